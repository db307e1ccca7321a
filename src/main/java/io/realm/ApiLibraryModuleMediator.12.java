package io.realm;

import com.brareno.android.core.api.realm.models.KeyValue;
import com.brareno.android.core.api.realm.models.RealmHashMap;
import com.brareno.android.core.api.realm.models.RealmHashMapItem;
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
import com.brareno.android.core.api.realm.models.v1.PostUser;
import com.brareno.android.core.api.realm.models.v1.PushSubscription;
import com.brareno.android.core.api.realm.models.v1.StatModule;
import com.brareno.android.core.api.realm.models.v1.StatType;
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayer;
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayerCollection;
import com.brareno.android.core.api.realm.models.v1.StatsPlayer;
import com.brareno.android.core.api.realm.models.v1.StatsTeam;
import com.brareno.android.core.api.realm.models.v1.StatsTeamCollection;
import com.brareno.android.core.api.realm.models.v1.Thumbnails;
import com.brareno.android.core.api.realm.models.v1.UserThumbnail;
import com.brareno.android.core.api.realm.models.v2.Address;
import com.brareno.android.core.api.realm.models.v2.AlertPreference;
import com.brareno.android.core.api.realm.models.v2.AuthenticationToken;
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
import com.brareno.android.core.api.realm.models.v2.FeedPostField;
import com.brareno.android.core.api.realm.models.v2.FeedPoster;
import com.brareno.android.core.api.realm.models.v2.FeedRefObject;
import com.brareno.android.core.api.realm.models.v2.FirebaseJwtToken;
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
import com.brareno.android.core.api.realm.models.v2.ProfileImage;
import com.brareno.android.core.api.realm.models.v2.ProviderLogin;
import com.brareno.android.core.api.realm.models.v2.Recipient;
import com.brareno.android.core.api.realm.models.v2.Recur;
import com.brareno.android.core.api.realm.models.v2.ReleaseNote;
import com.brareno.android.core.api.realm.models.v2.RoleAssignment;
import com.brareno.android.core.api.realm.models.v2.RosterGuardian;
import com.brareno.android.core.api.realm.models.v2.RosterInvite;
import com.brareno.android.core.api.realm.models.v2.RosterPlayer;
import com.brareno.android.core.api.realm.models.v2.RosterPlayerContact;
import com.brareno.android.core.api.realm.models.v2.RosteringPersona;
import com.brareno.android.core.api.realm.models.v2.Rsvp;
import com.brareno.android.core.api.realm.models.v2.S3SignedUrl;
import com.brareno.android.core.api.realm.models.v2.Score;
import com.brareno.android.core.api.realm.models.v2.Season2;
import com.brareno.android.core.api.realm.models.v2.SeasonPermissions;
import com.brareno.android.core.api.realm.models.v2.StandingsElement;
import com.brareno.android.core.api.realm.models.v2.StandingsModule;
import com.brareno.android.core.api.realm.models.v2.Subseason2;
import com.brareno.android.core.api.realm.models.v2.TeamInstancePermission;
import com.brareno.android.core.api.realm.models.v2.TeamMessage;
import com.brareno.android.core.api.realm.models.v2.TeamStanding;
import com.brareno.android.core.api.realm.models.v2.TeamStandingsWithId;
import com.brareno.android.core.api.realm.models.v2.ThumbnailSet;
import com.brareno.android.core.api.realm.models.v2.Thumbnails2;
import com.brareno.android.core.api.realm.models.v2.TimeZone;
import com.brareno.android.core.api.realm.models.v2.TimingEvent;
import com.brareno.android.core.api.realm.models.v2.User;
import com.brareno.android.core.api.realm.models.v2.UserContainer;
import com.brareno.android.core.api.realm.models.v2.UserInfo;
import com.brareno.android.core.api.realm.models.v2.UserPreference;
import com.brareno.android.core.api.realm.models.v2.UserProfile;
import com.brareno.android.core.api.realm.models.v2.UserStatus;
import com.brareno.android.core.api.realm.models.v2.Variable;
import com.brareno.android.core.api.realm.models.v3.BossSport;
import com.brareno.android.core.api.realm.models.v3.Days;
import com.brareno.android.core.api.realm.models.v3.Event;
import com.brareno.android.core.api.realm.models.v3.EventAttendee;
import com.brareno.android.core.api.realm.models.v3.EventInSeries;
import com.brareno.android.core.api.realm.models.v3.EventPrincipal;
import com.brareno.android.core.api.realm.models.v3.EventSeries;
import com.brareno.android.core.api.realm.models.v3.EventWithLatLong;
import com.brareno.android.core.api.realm.models.v3.GameDetail;
import com.brareno.android.core.api.realm.models.v3.GameDetailTeam;
import com.brareno.android.core.api.realm.models.v3.Headshot;
import com.brareno.android.core.api.realm.models.v3.Image;
import com.brareno.android.core.api.realm.models.v3.ImageUrls;
import com.brareno.android.core.api.realm.models.v3.MyTeam;
import com.brareno.android.core.api.realm.models.v3.OpponentTeam;
import com.brareno.android.core.api.realm.models.v3.OrgDetails;
import com.brareno.android.core.api.realm.models.v3.OrgSport;
import com.brareno.android.core.api.realm.models.v3.Organization;
import com.brareno.android.core.api.realm.models.v3.OriginatorPermissions;
import com.brareno.android.core.api.realm.models.v3.Persona;
import com.brareno.android.core.api.realm.models.v3.PositionV3;
import com.brareno.android.core.api.realm.models.v3.PresignedAsset;
import com.brareno.android.core.api.realm.models.v3.RecurInfo;
import com.brareno.android.core.api.realm.models.v3.Roster;
import com.brareno.android.core.api.realm.models.v3.RosterPersona;
import com.brareno.android.core.api.realm.models.v3.RosterPersonaInvitation;
import com.brareno.android.core.api.realm.models.v3.ScheduledBy;
import com.brareno.android.core.api.realm.models.v3.SharedEvent;
import com.brareno.android.core.api.realm.models.v3.Team;
import com.brareno.android.core.api.realm.models.v3.TeamInvite;
import com.brareno.android.core.api.realm.models.v3.TeamMenuItem;
import com.brareno.android.core.api.realm.models.v3.TriggerRosterPersona;
import com.brareno.android.core.api.realm.models.v3.UTD;
import com.brareno.android.core.api.retrofit.models.venues.SubVenue;
import com.brareno.android.core.api.retrofit.models.venues.Venue;
import com.brareno.android.core.api.retrofit.models.venues.VenueAddress;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * Realm consults this mediator for the model classes of the module. Every model class in the
 * module needs its own branch in isEmbedded, or lookups for it fail at runtime.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator{


    /**
     * Reports whether a model class is stored as an embedded Realm object. Embedded objects have
     * no independent existence: each is owned by exactly one parent object, is reached only
     * through that parent's field or list, and is removed together with it. A false answer means
     * the class is a normal top-level table that can be created, queried and deleted on its own.
     * The answer for a class must agree with how that class is declared, because Realm uses it to
     * choose how instances are created, copied and validated.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Matching uses equals on the Class object, so only the exact model class hits a branch. A
        // subclass of a model passes none of the tests and ends in the exception below. Each class
        // appears once in the chain, so the order of branches never changes a result. It only sets
        // how many comparisons a lookup costs, and classes near the end pay the most.
        if (clazz.equals(Post.class)) {
            return false;
        } else if (clazz.equals(PostUser.class)) {
            return false;
        } else if (clazz.equals(PushSubscription.class)) {
            return false;
        } else if (clazz.equals(RealmHashMapItem.class)) {
            return true;
        } else if (clazz.equals(RealmHashMap.class)) {
            return true;
        } else if (clazz.equals(VenueAddress.class)) {
            return true;
        } else if (clazz.equals(Venue.class)) {
            return false;
        } else if (clazz.equals(SubVenue.class)) {
            return false;
        } else if (clazz.equals(StatType.class)) {
            return false;
        } else if (clazz.equals(StatsGamePlayer.class)) {
            return false;
        } else if (clazz.equals(MediaGalleryVideo.class)) {
            return false;
        } else if (clazz.equals(StatsPlayer.class)) {
            return false;
        } else if (clazz.equals(UserThumbnail.class)) {
            return false;
        } else if (clazz.equals(News.class)) {
            return false;
        } else if (clazz.equals(StatModule.class)) {
            return false;
        } else if (clazz.equals(MediaGalleryPhoto.class)) {
            return false;
        } else if (clazz.equals(Comment.class)) {
            return false;
        } else if (clazz.equals(StatsTeamCollection.class)) {
            return false;
        } else if (clazz.equals(League.class)) {
            return false;
        } else if (clazz.equals(MediaGallery.class)) {
            return false;
        } else if (clazz.equals(Location.class)) {
            return false;
        } else if (clazz.equals(NginOpponentTeam.class)) {
            return false;
        } else if (clazz.equals(Thumbnails.class)) {
            return false;
        } else if (clazz.equals(CommentElement.class)) {
            return false;
        } else if (clazz.equals(AllStatsGamePlayer.class)) {
            return false;
        } else if (clazz.equals(GameTeamStats.class)) {
            return false;
        } else if (clazz.equals(StatsTeam.class)) {
            return false;
        } else if (clazz.equals(StatsGamePlayerCollection.class)) {
            return false;
        } else if (clazz.equals(PushLog.class)) {
            return false;
        } else if (clazz.equals(TestObject.class)) {
            return false;
        } else if (clazz.equals(TeamPermissions.class)) {
            return false;
        } else if (clazz.equals(EmailAddress.class)) {
            return false;
        } else if (clazz.equals(RosterPlayerContact.class)) {
            return false;
        } else if (clazz.equals(TeamInstancePermission.class)) {
            return false;
        } else if (clazz.equals(FirebaseJwtToken.class)) {
            return false;
        } else if (clazz.equals(Play.class)) {
            return false;
        } else if (clazz.equals(ProfileImage.class)) {
            return false;
        } else if (clazz.equals(FeatureInstance.class)) {
            return false;
        } else if (clazz.equals(TeamStanding.class)) {
            return false;
        } else if (clazz.equals(Event2.class)) {
            return false;
        } else if (clazz.equals(AlertPreference.class)) {
            return false;
        } else if (clazz.equals(ContactPreference.class)) {
            return false;
        } else if (clazz.equals(RosterInvite.class)) {
            return false;
        } else if (clazz.equals(RosteringPersona.class)) {
            return false;
        } else if (clazz.equals(S3SignedUrl.class)) {
            return false;
        } else if (clazz.equals(Subseason2.class)) {
            return false;
        } else if (clazz.equals(PersonaListener.class)) {
            return false;
        } else if (clazz.equals(ProviderLogin.class)) {
            return false;
        } else if (clazz.equals(TimingEvent.class)) {
            return false;
        } else if (clazz.equals(StandingsElement.class)) {
            return false;
        } else if (clazz.equals(FavoriteTeamSubseason.class)) {
            return false;
        } else if (clazz.equals(AuthenticationToken.class)) {
            return false;
        } else if (clazz.equals(TeamMessage.class)) {
            return false;
        } else if (clazz.equals(TeamStandingsWithId.class)) {
            return false;
        } else if (clazz.equals(FeedActivityModel.class)) {
            return false;
        } else if (clazz.equals(ThumbnailSet.class)) {
            return false;
        } else if (clazz.equals(User.class)) {
            return false;
        } else if (clazz.equals(TimeZone.class)) {
            return false;
        } else if (clazz.equals(Login.class)) {
            return false;
        } else if (clazz.equals(UserPreference.class)) {
            return false;
        } else if (clazz.equals(FeedRefObject.class)) {
            return false;
        } else if (clazz.equals(SeasonPermissions.class)) {
            return false;
        } else if (clazz.equals(FeedPostField.class)) {
            return false;
        } else if (clazz.equals(Address.class)) {
            return false;
        } else if (clazz.equals(UserContainer.class)) {
            return false;
        } else if (clazz.equals(EmptyResponse.class)) {
            return false;
        } else if (clazz.equals(EventTeamInstanceBag.class)) {
            return false;
        } else if (clazz.equals(RosterGuardian.class)) {
            return false;
        } else if (clazz.equals(Variable.class)) {
            return false;
        } else if (clazz.equals(Position.class)) {
            return false;
        } else if (clazz.equals(UserProfile.class)) {
            return false;
        } else if (clazz.equals(EventInvitation.class)) {
            return false;
        } else if (clazz.equals(GameTeam.class)) {
            return false;
        } else if (clazz.equals(UserInfo.class)) {
            return false;
        } else if (clazz.equals(ReleaseNote.class)) {
            return false;
        } else if (clazz.equals(UserStatus.class)) {
            return false;
        } else if (clazz.equals(RoleAssignment.class)) {
            return false;
        } else if (clazz.equals(Game.class)) {
            return false;
        } else if (clazz.equals(Score.class)) {
            return false;
        } else if (clazz.equals(EventInvitePersona.class)) {
            return false;
        } else if (clazz.equals(EventTeamInvitation.class)) {
            return false;
        } else if (clazz.equals(Recur.class)) {
            return false;
        } else if (clazz.equals(Recipient.class)) {
            return false;
        } else if (clazz.equals(GamePermissions.class)) {
            return false;
        } else if (clazz.equals(IntervalScore.class)) {
            return false;
        } else if (clazz.equals(PlayResult.class)) {
            return false;
        } else if (clazz.equals(RosterPlayer.class)) {
            return false;
        } else if (clazz.equals(League2.class)) {
            return false;
        } else if (clazz.equals(OrphanInvite.class)) {
            return false;
        } else if (clazz.equals(FeedPoster.class)) {
            return false;
        } else if (clazz.equals(NginTeam.class)) {
            return false;
        } else if (clazz.equals(Rsvp.class)) {
            return false;
        } else if (clazz.equals(PhoneNumber.class)) {
            return false;
        } else if (clazz.equals(Thumbnails2.class)) {
            return false;
        } else if (clazz.equals(StandingsModule.class)) {
            return false;
        } else if (clazz.equals(EventTeam.class)) {
            return false;
        } else if (clazz.equals(Season2.class)) {
            return false;
        } else if (clazz.equals(Permissions.class)) {
            return false;
        } else if (clazz.equals(FeedComment.class)) {
            return false;
        } else if (clazz.equals(GameDetail.class)) {
            return false;
        } else if (clazz.equals(Team.class)) {
            return false;
        } else if (clazz.equals(Image.class)) {
            return false;
        } else if (clazz.equals(EventSeries.class)) {
            return false;
        } else if (clazz.equals(RosterPersonaInvitation.class)) {
            return true;
        } else if (clazz.equals(EventWithLatLong.class)) {
            return false;
        } else if (clazz.equals(BossSport.class)) {
            return false;
        } else if (clazz.equals(Organization.class)) {
            return false;
        } else if (clazz.equals(TriggerRosterPersona.class)) {
            return false;
        } else if (clazz.equals(TeamMenuItem.class)) {
            return false;
        } else if (clazz.equals(MyTeam.class)) {
            return false;
        } else if (clazz.equals(RecurInfo.class)) {
            return false;
        } else if (clazz.equals(SharedEvent.class)) {
            return false;
        } else if (clazz.equals(PositionV3.class)) {
            return false;
        } else if (clazz.equals(RosterPersona.class)) {
            return false;
        } else if (clazz.equals(TeamInvite.class)) {
            return false;
        } else if (clazz.equals(Event.class)) {
            return false;
        } else if (clazz.equals(OpponentTeam.class)) {
            return false;
        } else if (clazz.equals(EventPrincipal.class)) {
            return false;
        } else if (clazz.equals(OrgSport.class)) {
            return false;
        } else if (clazz.equals(Roster.class)) {
            return false;
        } else if (clazz.equals(GameDetailTeam.class)) {
            return false;
        } else if (clazz.equals(ScheduledBy.class)) {
            return false;
        } else if (clazz.equals(OriginatorPermissions.class)) {
            return false;
        } else if (clazz.equals(ImageUrls.class)) {
            return false;
        } else if (clazz.equals(Days.class)) {
            return false;
        } else if (clazz.equals(EventAttendee.class)) {
            return false;
        } else if (clazz.equals(OrgDetails.class)) {
            return false;
        } else if (clazz.equals(UTD.class)) {
            return false;
        } else if (clazz.equals(Persona.class)) {
            return false;
        } else if (clazz.equals(EventInSeries.class)) {
            return false;
        } else if (clazz.equals(Headshot.class)) {
            return false;
        } else if (clazz.equals(PresignedAsset.class)) {
            return false;
        } else if (clazz.equals(WorldClockTimeStamp.class)) {
            return false;
        } else if (clazz.equals(KeyValue.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
