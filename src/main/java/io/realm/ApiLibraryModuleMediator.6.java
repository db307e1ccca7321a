package io.realm;
import com.brareno.android.core.api.realm.models.external.WorldClockTimeStamp;
import com.brareno.android.core.api.realm.models.local.PushLog;
import com.brareno.android.core.api.realm.models.local.TeamPermissions;
import com.brareno.android.core.api.realm.models.local.TestObject;
import com.brareno.android.core.api.realm.models.v1.AllStatsGamePlayer;
import com.brareno.android.core.api.realm.models.v1.Comment;
import com.brareno.android.core.api.realm.models.v1.CommentElement;
import com.brareno.android.core.api.realm.models.v1.GameTeamStats;
import com.brareno.android.core.api.realm.models.v1.League;
import com.brareno.android.core.api.realm.models.v1.Location;
import com.brareno.android.core.api.realm.models.v1.MediaGallery;
import com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto;
import com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo;
import com.brareno.android.core.api.realm.models.v1.News;
import com.brareno.android.core.api.realm.models.v1.NginOpponentTeam;
import com.brareno.android.core.api.realm.models.v1.Post;
import com.brareno.android.core.api.realm.models.v1.PushSubscription;
import com.brareno.android.core.api.realm.models.v1.StatModule;
import com.brareno.android.core.api.realm.models.v1.StatType;
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayer;
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayerCollection;
import com.brareno.android.core.api.realm.models.v1.StatsPlayer;
import com.brareno.android.core.api.realm.models.v1.StatsTeam;
import com.brareno.android.core.api.realm.models.v1.StatsTeamCollection;
import com.brareno.android.core.api.realm.models.v2.Address;
import com.brareno.android.core.api.realm.models.v2.AlertPreference;
import com.brareno.android.core.api.realm.models.v2.ContactPreference;
import com.brareno.android.core.api.realm.models.v2.EmailAddress;
import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.realm.models.v2.Event2;
import com.brareno.android.core.api.realm.models.v2.EventInvitation;
import com.brareno.android.core.api.realm.models.v2.EventInvitePersona;
import com.brareno.android.core.api.realm.models.v2.EventTeam;
import com.brareno.android.core.api.realm.models.v2.EventTeamInstanceBag;
import com.brareno.android.core.api.realm.models.v2.EventTeamInvitation;
import com.brareno.android.core.api.realm.models.v2.FavoriteTeamSubseason;
import com.brareno.android.core.api.realm.models.v2.FeatureInstance;
import com.brareno.android.core.api.realm.models.v2.FeedActivityModel;
import com.brareno.android.core.api.realm.models.v2.FeedComment;
import com.brareno.android.core.api.realm.models.v2.Game;
import com.brareno.android.core.api.realm.models.v2.GamePermissions;
import com.brareno.android.core.api.realm.models.v2.GameTeam;
import com.brareno.android.core.api.realm.models.v2.IntervalScore;
import com.brareno.android.core.api.realm.models.v2.League2;
import com.brareno.android.core.api.realm.models.v2.Login;
import com.brareno.android.core.api.realm.models.v2.NginTeam;
import com.brareno.android.core.api.realm.models.v2.OrphanInvite;
import com.brareno.android.core.api.realm.models.v2.Permissions;
import com.brareno.android.core.api.realm.models.v2.PersonaListener;
import com.brareno.android.core.api.realm.models.v2.PhoneNumber;
import com.brareno.android.core.api.realm.models.v2.Play;
import com.brareno.android.core.api.realm.models.v2.PlayResult;
import com.brareno.android.core.api.realm.models.v2.Position;
import com.brareno.android.core.api.realm.models.v2.ProviderLogin;
import com.brareno.android.core.api.realm.models.v2.Recipient;
import com.brareno.android.core.api.realm.models.v2.Recur;
import com.brareno.android.core.api.realm.models.v2.RoleAssignment;
import com.brareno.android.core.api.realm.models.v2.RosterGuardian;
import com.brareno.android.core.api.realm.models.v2.RosterInvite;
import com.brareno.android.core.api.realm.models.v2.RosterPlayer;
import com.brareno.android.core.api.realm.models.v2.RosterPlayerContact;
import com.brareno.android.core.api.realm.models.v2.RosteringPersona;
import com.brareno.android.core.api.realm.models.v2.Rsvp;
import com.brareno.android.core.api.realm.models.v2.Season2;
import com.brareno.android.core.api.realm.models.v2.SeasonPermissions;
import com.brareno.android.core.api.realm.models.v2.StandingsModule;
import com.brareno.android.core.api.realm.models.v2.Subseason2;
import com.brareno.android.core.api.realm.models.v2.TeamInstancePermission;
import com.brareno.android.core.api.realm.models.v2.TeamMessage;
import com.brareno.android.core.api.realm.models.v2.TeamStandingsWithId;
import com.brareno.android.core.api.realm.models.v2.User;
import com.brareno.android.core.api.realm.models.v2.UserContainer;
import com.brareno.android.core.api.realm.models.v2.UserInfo;
import com.brareno.android.core.api.realm.models.v2.UserProfile;
import com.brareno.android.core.api.realm.models.v2.Variable;
import com.brareno.android.core.api.realm.models.v3.BossSport;
import com.brareno.android.core.api.realm.models.v3.Event;
import com.brareno.android.core.api.realm.models.v3.EventAttendee;
import com.brareno.android.core.api.realm.models.v3.EventInSeries;
import com.brareno.android.core.api.realm.models.v3.EventSeries;
import com.brareno.android.core.api.realm.models.v3.EventWithLatLong;
import com.brareno.android.core.api.realm.models.v3.MyTeam;
import com.brareno.android.core.api.realm.models.v3.OpponentTeam;
import com.brareno.android.core.api.realm.models.v3.OrgDetails;
import com.brareno.android.core.api.realm.models.v3.OrgSport;
import com.brareno.android.core.api.realm.models.v3.Organization;
import com.brareno.android.core.api.realm.models.v3.Persona;
import com.brareno.android.core.api.realm.models.v3.PositionV3;
import com.brareno.android.core.api.realm.models.v3.Roster;
import com.brareno.android.core.api.realm.models.v3.RosterPersona;
import com.brareno.android.core.api.realm.models.v3.Team;
import com.brareno.android.core.api.realm.models.v3.TeamInvite;
import com.brareno.android.core.api.realm.models.v3.TeamMenuItem;
import com.brareno.android.core.api.realm.models.v3.UTD;
import com.brareno.android.core.api.retrofit.models.venues.SubVenue;
import com.brareno.android.core.api.retrofit.models.venues.Venue;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * Mediator for the model classes gathered in this Realm module. Each answer is fixed per class in
 * code, so a model added to the module needs a matching branch here. Without one,
 * hasPrimaryKeyImpl reports false for that model.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

    // True when the given class is, or extends, one of the models that declare a primary key.
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom matches the class itself and any subclass of it, so a Realm proxy or
        // other subclass of a listed model also gets true. Every branch returns true, so the order
        // of the 96 checks never changes the result; it only decides how many comparisons a call
        // makes. A null clazz makes this first call throw NullPointerException before any branch
        // is chosen.
        if (Post.class.isAssignableFrom(clazz)) {
            return true;
        } else if (PushSubscription.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Venue.class.isAssignableFrom(clazz)) {
            return true;
        } else if (SubVenue.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StatType.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StatsGamePlayer.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MediaGalleryVideo.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StatsPlayer.class.isAssignableFrom(clazz)) {
            return true;
        } else if (News.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StatModule.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MediaGalleryPhoto.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Comment.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StatsTeamCollection.class.isAssignableFrom(clazz)) {
            return true;
        } else if (League.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MediaGallery.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Location.class.isAssignableFrom(clazz)) {
            return true;
        } else if (NginOpponentTeam.class.isAssignableFrom(clazz)) {
            return true;
        } else if (CommentElement.class.isAssignableFrom(clazz)) {
            return true;
        } else if (AllStatsGamePlayer.class.isAssignableFrom(clazz)) {
            return true;
        } else if (GameTeamStats.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StatsTeam.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StatsGamePlayerCollection.class.isAssignableFrom(clazz)) {
            return true;
        } else if (PushLog.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TestObject.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TeamPermissions.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EmailAddress.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RosterPlayerContact.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TeamInstancePermission.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Play.class.isAssignableFrom(clazz)) {
            return true;
        } else if (FeatureInstance.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Event2.class.isAssignableFrom(clazz)) {
            return true;
        } else if (AlertPreference.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ContactPreference.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RosterInvite.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RosteringPersona.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Subseason2.class.isAssignableFrom(clazz)) {
            return true;
        } else if (PersonaListener.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ProviderLogin.class.isAssignableFrom(clazz)) {
            return true;
        } else if (FavoriteTeamSubseason.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TeamMessage.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TeamStandingsWithId.class.isAssignableFrom(clazz)) {
            return true;
        } else if (FeedActivityModel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (User.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Login.class.isAssignableFrom(clazz)) {
            return true;
        } else if (SeasonPermissions.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Address.class.isAssignableFrom(clazz)) {
            return true;
        } else if (UserContainer.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EmptyResponse.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventTeamInstanceBag.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RosterGuardian.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Variable.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Position.class.isAssignableFrom(clazz)) {
            return true;
        } else if (UserProfile.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventInvitation.class.isAssignableFrom(clazz)) {
            return true;
        } else if (GameTeam.class.isAssignableFrom(clazz)) {
            return true;
        } else if (UserInfo.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RoleAssignment.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Game.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventInvitePersona.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventTeamInvitation.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Recur.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Recipient.class.isAssignableFrom(clazz)) {
            return true;
        } else if (GamePermissions.class.isAssignableFrom(clazz)) {
            return true;
        } else if (IntervalScore.class.isAssignableFrom(clazz)) {
            return true;
        } else if (PlayResult.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RosterPlayer.class.isAssignableFrom(clazz)) {
            return true;
        } else if (League2.class.isAssignableFrom(clazz)) {
            return true;
        } else if (OrphanInvite.class.isAssignableFrom(clazz)) {
            return true;
        } else if (NginTeam.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Rsvp.class.isAssignableFrom(clazz)) {
            return true;
        } else if (PhoneNumber.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StandingsModule.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventTeam.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Season2.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Permissions.class.isAssignableFrom(clazz)) {
            return true;
        } else if (FeedComment.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Team.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventSeries.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventWithLatLong.class.isAssignableFrom(clazz)) {
            return true;
        } else if (BossSport.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Organization.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TeamMenuItem.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MyTeam.class.isAssignableFrom(clazz)) {
            return true;
        } else if (PositionV3.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RosterPersona.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TeamInvite.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Event.class.isAssignableFrom(clazz)) {
            return true;
        } else if (OpponentTeam.class.isAssignableFrom(clazz)) {
            return true;
        } else if (OrgSport.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Roster.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventAttendee.class.isAssignableFrom(clazz)) {
            return true;
        } else if (OrgDetails.class.isAssignableFrom(clazz)) {
            return true;
        } else if (UTD.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Persona.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventInSeries.class.isAssignableFrom(clazz)) {
            return true;
        } else if (WorldClockTimeStamp.class.isAssignableFrom(clazz)) {
            return true;
        } else {
            return false;
        }
    }
}
