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

/*
 * Realm mediator for the API library models.
 * Maps a model class name to its Realm model class, throwing for unknown names.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Maps a model's simple class name to its class, such as "Post" to Post.class. The strings are
     * plain simple names, never package-qualified, so no two models here may share a simple name
     * even though they come from different packages. Matching uses String.equals, so it is exact
     * and case-sensitive: "post" or "Post " falls through to the exception. Every name costs one
     * comparison per branch it passes. There are 134 branches, so "KeyValue" and any unknown name
     * each take 134 equals calls.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name goes through the base-class check before the first equals call below, so the
        // comparisons only ever see a name that has already passed it.
        checkClassName(className);

        // Each string must match the simple name of the class its branch returns. Renaming a model
        // class without changing its string here makes that name throw instead of resolve. Strings
        // must also be unique. The first match wins, so a repeated string would leave the later
        // branch unreachable. Because every match is exact, branch order only affects how many
        // comparisons a lookup takes, not which class it returns.
        if (className.equals("Post")) {
            return Post.class;
        } else if (className.equals("PostUser")) {
            return PostUser.class;
        } else if (className.equals("PushSubscription")) {
            return PushSubscription.class;
        } else if (className.equals("RealmHashMapItem")) {
            return RealmHashMapItem.class;
        } else if (className.equals("RealmHashMap")) {
            return RealmHashMap.class;
        } else if (className.equals("VenueAddress")) {
            return VenueAddress.class;
        } else if (className.equals("Venue")) {
            return Venue.class;
        } else if (className.equals("SubVenue")) {
            return SubVenue.class;
        } else if (className.equals("StatType")) {
            return StatType.class;
        } else if (className.equals("StatsGamePlayer")) {
            return StatsGamePlayer.class;
        } else if (className.equals("MediaGalleryVideo")) {
            return MediaGalleryVideo.class;
        } else if (className.equals("StatsPlayer")) {
            return StatsPlayer.class;
        } else if (className.equals("UserThumbnail")) {
            return UserThumbnail.class;
        } else if (className.equals("News")) {
            return News.class;
        } else if (className.equals("StatModule")) {
            return StatModule.class;
        } else if (className.equals("MediaGalleryPhoto")) {
            return MediaGalleryPhoto.class;
        } else if (className.equals("Comment")) {
            return Comment.class;
        } else if (className.equals("StatsTeamCollection")) {
            return StatsTeamCollection.class;
        } else if (className.equals("League")) {
            return League.class;
        } else if (className.equals("MediaGallery")) {
            return MediaGallery.class;
        } else if (className.equals("Location")) {
            return Location.class;
        } else if (className.equals("NginOpponentTeam")) {
            return NginOpponentTeam.class;
        } else if (className.equals("Thumbnails")) {
            return Thumbnails.class;
        } else if (className.equals("CommentElement")) {
            return CommentElement.class;
        } else if (className.equals("AllStatsGamePlayer")) {
            return AllStatsGamePlayer.class;
        } else if (className.equals("GameTeamStats")) {
            return GameTeamStats.class;
        } else if (className.equals("StatsTeam")) {
            return StatsTeam.class;
        } else if (className.equals("StatsGamePlayerCollection")) {
            return StatsGamePlayerCollection.class;
        } else if (className.equals("PushLog")) {
            return PushLog.class;
        } else if (className.equals("TestObject")) {
            return TestObject.class;
        } else if (className.equals("TeamPermissions")) {
            return TeamPermissions.class;
        } else if (className.equals("EmailAddress")) {
            return EmailAddress.class;
        } else if (className.equals("RosterPlayerContact")) {
            return RosterPlayerContact.class;
        } else if (className.equals("TeamInstancePermission")) {
            return TeamInstancePermission.class;
        } else if (className.equals("FirebaseJwtToken")) {
            return FirebaseJwtToken.class;
        } else if (className.equals("Play")) {
            return Play.class;
        } else if (className.equals("ProfileImage")) {
            return ProfileImage.class;
        } else if (className.equals("FeatureInstance")) {
            return FeatureInstance.class;
        } else if (className.equals("TeamStanding")) {
            return TeamStanding.class;
        } else if (className.equals("Event2")) {
            return Event2.class;
        } else if (className.equals("AlertPreference")) {
            return AlertPreference.class;
        } else if (className.equals("ContactPreference")) {
            return ContactPreference.class;
        } else if (className.equals("RosterInvite")) {
            return RosterInvite.class;
        } else if (className.equals("RosteringPersona")) {
            return RosteringPersona.class;
        } else if (className.equals("S3SignedUrl")) {
            return S3SignedUrl.class;
        } else if (className.equals("Subseason2")) {
            return Subseason2.class;
        } else if (className.equals("PersonaListener")) {
            return PersonaListener.class;
        } else if (className.equals("ProviderLogin")) {
            return ProviderLogin.class;
        } else if (className.equals("TimingEvent")) {
            return TimingEvent.class;
        } else if (className.equals("StandingsElement")) {
            return StandingsElement.class;
        } else if (className.equals("FavoriteTeamSubseason")) {
            return FavoriteTeamSubseason.class;
        } else if (className.equals("AuthenticationToken")) {
            return AuthenticationToken.class;
        } else if (className.equals("TeamMessage")) {
            return TeamMessage.class;
        } else if (className.equals("TeamStandingsWithId")) {
            return TeamStandingsWithId.class;
        } else if (className.equals("FeedActivityModel")) {
            return FeedActivityModel.class;
        } else if (className.equals("ThumbnailSet")) {
            return ThumbnailSet.class;
        } else if (className.equals("User")) {
            return User.class;
        } else if (className.equals("TimeZone")) {
            return TimeZone.class;
        } else if (className.equals("Login")) {
            return Login.class;
        } else if (className.equals("UserPreference")) {
            return UserPreference.class;
        } else if (className.equals("FeedRefObject")) {
            return FeedRefObject.class;
        } else if (className.equals("SeasonPermissions")) {
            return SeasonPermissions.class;
        } else if (className.equals("FeedPostField")) {
            return FeedPostField.class;
        } else if (className.equals("Address")) {
            return Address.class;
        } else if (className.equals("UserContainer")) {
            return UserContainer.class;
        } else if (className.equals("EmptyResponse")) {
            return EmptyResponse.class;
        } else if (className.equals("EventTeamInstanceBag")) {
            return EventTeamInstanceBag.class;
        } else if (className.equals("RosterGuardian")) {
            return RosterGuardian.class;
        } else if (className.equals("Variable")) {
            return Variable.class;
        } else if (className.equals("Position")) {
            return Position.class;
        } else if (className.equals("UserProfile")) {
            return UserProfile.class;
        } else if (className.equals("EventInvitation")) {
            return EventInvitation.class;
        } else if (className.equals("GameTeam")) {
            return GameTeam.class;
        } else if (className.equals("UserInfo")) {
            return UserInfo.class;
        } else if (className.equals("ReleaseNote")) {
            return ReleaseNote.class;
        } else if (className.equals("UserStatus")) {
            return UserStatus.class;
        } else if (className.equals("RoleAssignment")) {
            return RoleAssignment.class;
        } else if (className.equals("Game")) {
            return Game.class;
        } else if (className.equals("Score")) {
            return Score.class;
        } else if (className.equals("EventInvitePersona")) {
            return EventInvitePersona.class;
        } else if (className.equals("EventTeamInvitation")) {
            return EventTeamInvitation.class;
        } else if (className.equals("Recur")) {
            return Recur.class;
        } else if (className.equals("Recipient")) {
            return Recipient.class;
        } else if (className.equals("GamePermissions")) {
            return GamePermissions.class;
        } else if (className.equals("IntervalScore")) {
            return IntervalScore.class;
        } else if (className.equals("PlayResult")) {
            return PlayResult.class;
        } else if (className.equals("RosterPlayer")) {
            return RosterPlayer.class;
        } else if (className.equals("League2")) {
            return League2.class;
        } else if (className.equals("OrphanInvite")) {
            return OrphanInvite.class;
        } else if (className.equals("FeedPoster")) {
            return FeedPoster.class;
        } else if (className.equals("NginTeam")) {
            return NginTeam.class;
        } else if (className.equals("Rsvp")) {
            return Rsvp.class;
        } else if (className.equals("PhoneNumber")) {
            return PhoneNumber.class;
        } else if (className.equals("Thumbnails2")) {
            return Thumbnails2.class;
        } else if (className.equals("StandingsModule")) {
            return StandingsModule.class;
        } else if (className.equals("EventTeam")) {
            return EventTeam.class;
        } else if (className.equals("Season2")) {
            return Season2.class;
        } else if (className.equals("Permissions")) {
            return Permissions.class;
        } else if (className.equals("FeedComment")) {
            return FeedComment.class;
        } else if (className.equals("GameDetail")) {
            return GameDetail.class;
        } else if (className.equals("Team")) {
            return Team.class;
        } else if (className.equals("Image")) {
            return Image.class;
        } else if (className.equals("EventSeries")) {
            return EventSeries.class;
        } else if (className.equals("RosterPersonaInvitation")) {
            return RosterPersonaInvitation.class;
        } else if (className.equals("EventWithLatLong")) {
            return EventWithLatLong.class;
        } else if (className.equals("BossSport")) {
            return BossSport.class;
        } else if (className.equals("Organization")) {
            return Organization.class;
        } else if (className.equals("TriggerRosterPersona")) {
            return TriggerRosterPersona.class;
        } else if (className.equals("TeamMenuItem")) {
            return TeamMenuItem.class;
        } else if (className.equals("MyTeam")) {
            return MyTeam.class;
        } else if (className.equals("RecurInfo")) {
            return RecurInfo.class;
        } else if (className.equals("SharedEvent")) {
            return SharedEvent.class;
        } else if (className.equals("PositionV3")) {
            return PositionV3.class;
        } else if (className.equals("RosterPersona")) {
            return RosterPersona.class;
        } else if (className.equals("TeamInvite")) {
            return TeamInvite.class;
        } else if (className.equals("Event")) {
            return Event.class;
        } else if (className.equals("OpponentTeam")) {
            return OpponentTeam.class;
        } else if (className.equals("EventPrincipal")) {
            return EventPrincipal.class;
        } else if (className.equals("OrgSport")) {
            return OrgSport.class;
        } else if (className.equals("Roster")) {
            return Roster.class;
        } else if (className.equals("GameDetailTeam")) {
            return GameDetailTeam.class;
        } else if (className.equals("ScheduledBy")) {
            return ScheduledBy.class;
        } else if (className.equals("OriginatorPermissions")) {
            return OriginatorPermissions.class;
        } else if (className.equals("ImageUrls")) {
            return ImageUrls.class;
        } else if (className.equals("Days")) {
            return Days.class;
        } else if (className.equals("EventAttendee")) {
            return EventAttendee.class;
        } else if (className.equals("OrgDetails")) {
            return OrgDetails.class;
        } else if (className.equals("UTD")) {
            return UTD.class;
        } else if (className.equals("Persona")) {
            return Persona.class;
        } else if (className.equals("EventInSeries")) {
            return EventInSeries.class;
        } else if (className.equals("Headshot")) {
            return Headshot.class;
        } else if (className.equals("PresignedAsset")) {
            return PresignedAsset.class;
        } else if (className.equals("WorldClockTimeStamp")) {
            return WorldClockTimeStamp.class;
        } else if (className.equals("KeyValue")) {
            return KeyValue.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }
}
