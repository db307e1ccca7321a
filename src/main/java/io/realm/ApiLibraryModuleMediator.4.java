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
 * This mediator answers Realm's name lookups for every model class in the module. Adding a model
 * class means adding a branch here; a class without one reaches the exception at the end of the
 * chain.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

    // Maps each known Realm model class to its simple name; any other class throws.
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass runs before any comparison, so a class it rejects never reaches the chain
        // below. Every branch after it calls clazz.equals, so clazz must be non-null by this point
        // or the first comparison would fail.
        checkClass(clazz);

        // Matching uses equals rather than isAssignableFrom, so only the exact model class is
        // recognised. A subclass of any listed model fails every branch and reaches the throw at
        // the end.
        if (clazz.equals(Post.class)) {
            return "Post";
        }
        if (clazz.equals(PostUser.class)) {
            return "PostUser";
        }
        if (clazz.equals(PushSubscription.class)) {
            return "PushSubscription";
        }
        if (clazz.equals(RealmHashMapItem.class)) {
            return "RealmHashMapItem";
        }
        if (clazz.equals(RealmHashMap.class)) {
            return "RealmHashMap";
        }
        // VenueAddress, Venue and SubVenue come from the retrofit venues package rather than the
        // realm models packages. They are still handled as Realm models here, so moving them out
        // of this chain would make their lookups throw.
        if (clazz.equals(VenueAddress.class)) {
            return "VenueAddress";
        }
        if (clazz.equals(Venue.class)) {
            return "Venue";
        }
        if (clazz.equals(SubVenue.class)) {
            return "SubVenue";
        }
        if (clazz.equals(StatType.class)) {
            return "StatType";
        }
        if (clazz.equals(StatsGamePlayer.class)) {
            return "StatsGamePlayer";
        }
        if (clazz.equals(MediaGalleryVideo.class)) {
            return "MediaGalleryVideo";
        }
        if (clazz.equals(StatsPlayer.class)) {
            return "StatsPlayer";
        }
        if (clazz.equals(UserThumbnail.class)) {
            return "UserThumbnail";
        }
        if (clazz.equals(News.class)) {
            return "News";
        }
        if (clazz.equals(StatModule.class)) {
            return "StatModule";
        }
        if (clazz.equals(MediaGalleryPhoto.class)) {
            return "MediaGalleryPhoto";
        }
        // The v1 Comment returns "Comment", and CommentElement and FeedComment keep their own full
        // names. Each string equals the class's simple name exactly, with no prefix or package
        // part.
        if (clazz.equals(Comment.class)) {
            return "Comment";
        }
        if (clazz.equals(StatsTeamCollection.class)) {
            return "StatsTeamCollection";
        }
        // The v1 League returns "League" and the v2 League2 returns "League2". The version
        // packages do not separate names here, so the digit suffix is what keeps them apart.
        if (clazz.equals(League.class)) {
            return "League";
        }
        if (clazz.equals(MediaGallery.class)) {
            return "MediaGallery";
        }
        if (clazz.equals(Location.class)) {
            return "Location";
        }
        if (clazz.equals(NginOpponentTeam.class)) {
            return "NginOpponentTeam";
        }
        // The v1 Thumbnails and the v2 Thumbnails2 stay distinct in the same way, through the
        // suffix in the class name.
        if (clazz.equals(Thumbnails.class)) {
            return "Thumbnails";
        }
        if (clazz.equals(CommentElement.class)) {
            return "CommentElement";
        }
        if (clazz.equals(AllStatsGamePlayer.class)) {
            return "AllStatsGamePlayer";
        }
        if (clazz.equals(GameTeamStats.class)) {
            return "GameTeamStats";
        }
        if (clazz.equals(StatsTeam.class)) {
            return "StatsTeam";
        }
        if (clazz.equals(StatsGamePlayerCollection.class)) {
            return "StatsGamePlayerCollection";
        }
        // PushLog, TestObject and TeamPermissions come from the local package, and they share the
        // same name space as the API models. None of their names may collide with a v1, v2 or v3
        // class.
        if (clazz.equals(PushLog.class)) {
            return "PushLog";
        }
        if (clazz.equals(TestObject.class)) {
            return "TestObject";
        }
        if (clazz.equals(TeamPermissions.class)) {
            return "TeamPermissions";
        }
        // From here the v2 classes begin, mixed in no particular order with one another. The
        // position of a branch carries no meaning beyond lookup cost.
        if (clazz.equals(EmailAddress.class)) {
            return "EmailAddress";
        }
        if (clazz.equals(RosterPlayerContact.class)) {
            return "RosterPlayerContact";
        }
        if (clazz.equals(TeamInstancePermission.class)) {
            return "TeamInstancePermission";
        }
        if (clazz.equals(FirebaseJwtToken.class)) {
            return "FirebaseJwtToken";
        }
        if (clazz.equals(Play.class)) {
            return "Play";
        }
        if (clazz.equals(ProfileImage.class)) {
            return "ProfileImage";
        }
        if (clazz.equals(FeatureInstance.class)) {
            return "FeatureInstance";
        }
        if (clazz.equals(TeamStanding.class)) {
            return "TeamStanding";
        }
        // Event2 and Event are different classes returning different strings. Each returned name
        // must stay unique across the v1, v2 and v3 packages, or two models would share one name.
        if (clazz.equals(Event2.class)) {
            return "Event2";
        }
        if (clazz.equals(AlertPreference.class)) {
            return "AlertPreference";
        }
        if (clazz.equals(ContactPreference.class)) {
            return "ContactPreference";
        }
        if (clazz.equals(RosterInvite.class)) {
            return "RosterInvite";
        }
        if (clazz.equals(RosteringPersona.class)) {
            return "RosteringPersona";
        }
        if (clazz.equals(S3SignedUrl.class)) {
            return "S3SignedUrl";
        }
        if (clazz.equals(Subseason2.class)) {
            return "Subseason2";
        }
        if (clazz.equals(PersonaListener.class)) {
            return "PersonaListener";
        }
        if (clazz.equals(ProviderLogin.class)) {
            return "ProviderLogin";
        }
        if (clazz.equals(TimingEvent.class)) {
            return "TimingEvent";
        }
        if (clazz.equals(StandingsElement.class)) {
            return "StandingsElement";
        }
        if (clazz.equals(FavoriteTeamSubseason.class)) {
            return "FavoriteTeamSubseason";
        }
        if (clazz.equals(AuthenticationToken.class)) {
            return "AuthenticationToken";
        }
        if (clazz.equals(TeamMessage.class)) {
            return "TeamMessage";
        }
        if (clazz.equals(TeamStandingsWithId.class)) {
            return "TeamStandingsWithId";
        }
        if (clazz.equals(FeedActivityModel.class)) {
            return "FeedActivityModel";
        }
        if (clazz.equals(ThumbnailSet.class)) {
            return "ThumbnailSet";
        }
        if (clazz.equals(User.class)) {
            return "User";
        }
        if (clazz.equals(TimeZone.class)) {
            return "TimeZone";
        }
        if (clazz.equals(Login.class)) {
            return "Login";
        }
        if (clazz.equals(UserPreference.class)) {
            return "UserPreference";
        }
        if (clazz.equals(FeedRefObject.class)) {
            return "FeedRefObject";
        }
        if (clazz.equals(SeasonPermissions.class)) {
            return "SeasonPermissions";
        }
        if (clazz.equals(FeedPostField.class)) {
            return "FeedPostField";
        }
        if (clazz.equals(Address.class)) {
            return "Address";
        }
        if (clazz.equals(UserContainer.class)) {
            return "UserContainer";
        }
        if (clazz.equals(EmptyResponse.class)) {
            return "EmptyResponse";
        }
        if (clazz.equals(EventTeamInstanceBag.class)) {
            return "EventTeamInstanceBag";
        }
        if (clazz.equals(RosterGuardian.class)) {
            return "RosterGuardian";
        }
        if (clazz.equals(Variable.class)) {
            return "Variable";
        }
        // The v2 Position returns "Position" and the v3 PositionV3 returns "PositionV3". A v3
        // class renamed to plain "Position" would clash with this entry.
        if (clazz.equals(Position.class)) {
            return "Position";
        }
        if (clazz.equals(UserProfile.class)) {
            return "UserProfile";
        }
        if (clazz.equals(EventInvitation.class)) {
            return "EventInvitation";
        }
        if (clazz.equals(GameTeam.class)) {
            return "GameTeam";
        }
        if (clazz.equals(UserInfo.class)) {
            return "UserInfo";
        }
        if (clazz.equals(ReleaseNote.class)) {
            return "ReleaseNote";
        }
        if (clazz.equals(UserStatus.class)) {
            return "UserStatus";
        }
        if (clazz.equals(RoleAssignment.class)) {
            return "RoleAssignment";
        }
        if (clazz.equals(Game.class)) {
            return "Game";
        }
        if (clazz.equals(Score.class)) {
            return "Score";
        }
        if (clazz.equals(EventInvitePersona.class)) {
            return "EventInvitePersona";
        }
        if (clazz.equals(EventTeamInvitation.class)) {
            return "EventTeamInvitation";
        }
        if (clazz.equals(Recur.class)) {
            return "Recur";
        }
        if (clazz.equals(Recipient.class)) {
            return "Recipient";
        }
        if (clazz.equals(GamePermissions.class)) {
            return "GamePermissions";
        }
        if (clazz.equals(IntervalScore.class)) {
            return "IntervalScore";
        }
        if (clazz.equals(PlayResult.class)) {
            return "PlayResult";
        }
        if (clazz.equals(RosterPlayer.class)) {
            return "RosterPlayer";
        }
        if (clazz.equals(League2.class)) {
            return "League2";
        }
        if (clazz.equals(OrphanInvite.class)) {
            return "OrphanInvite";
        }
        if (clazz.equals(FeedPoster.class)) {
            return "FeedPoster";
        }
        if (clazz.equals(NginTeam.class)) {
            return "NginTeam";
        }
        if (clazz.equals(Rsvp.class)) {
            return "Rsvp";
        }
        if (clazz.equals(PhoneNumber.class)) {
            return "PhoneNumber";
        }
        if (clazz.equals(Thumbnails2.class)) {
            return "Thumbnails2";
        }
        if (clazz.equals(StandingsModule.class)) {
            return "StandingsModule";
        }
        if (clazz.equals(EventTeam.class)) {
            return "EventTeam";
        }
        if (clazz.equals(Season2.class)) {
            return "Season2";
        }
        if (clazz.equals(Permissions.class)) {
            return "Permissions";
        }
        if (clazz.equals(FeedComment.class)) {
            return "FeedComment";
        }
        // From here the v3 classes begin. GameDetail and GameDetailTeam are matched separately,
        // since equals never treats one class as another.
        if (clazz.equals(GameDetail.class)) {
            return "GameDetail";
        }
        if (clazz.equals(Team.class)) {
            return "Team";
        }
        if (clazz.equals(Image.class)) {
            return "Image";
        }
        if (clazz.equals(EventSeries.class)) {
            return "EventSeries";
        }
        if (clazz.equals(RosterPersonaInvitation.class)) {
            return "RosterPersonaInvitation";
        }
        if (clazz.equals(EventWithLatLong.class)) {
            return "EventWithLatLong";
        }
        if (clazz.equals(BossSport.class)) {
            return "BossSport";
        }
        if (clazz.equals(Organization.class)) {
            return "Organization";
        }
        if (clazz.equals(TriggerRosterPersona.class)) {
            return "TriggerRosterPersona";
        }
        if (clazz.equals(TeamMenuItem.class)) {
            return "TeamMenuItem";
        }
        if (clazz.equals(MyTeam.class)) {
            return "MyTeam";
        }
        if (clazz.equals(RecurInfo.class)) {
            return "RecurInfo";
        }
        if (clazz.equals(SharedEvent.class)) {
            return "SharedEvent";
        }
        if (clazz.equals(PositionV3.class)) {
            return "PositionV3";
        }
        if (clazz.equals(RosterPersona.class)) {
            return "RosterPersona";
        }
        if (clazz.equals(TeamInvite.class)) {
            return "TeamInvite";
        }
        // The v3 Event takes the unsuffixed name "Event", while the v2 model is "Event2". The
        // version number in the package does not decide which class gets the plain name.
        if (clazz.equals(Event.class)) {
            return "Event";
        }
        if (clazz.equals(OpponentTeam.class)) {
            return "OpponentTeam";
        }
        if (clazz.equals(EventPrincipal.class)) {
            return "EventPrincipal";
        }
        if (clazz.equals(OrgSport.class)) {
            return "OrgSport";
        }
        if (clazz.equals(Roster.class)) {
            return "Roster";
        }
        if (clazz.equals(GameDetailTeam.class)) {
            return "GameDetailTeam";
        }
        if (clazz.equals(ScheduledBy.class)) {
            return "ScheduledBy";
        }
        if (clazz.equals(OriginatorPermissions.class)) {
            return "OriginatorPermissions";
        }
        if (clazz.equals(ImageUrls.class)) {
            return "ImageUrls";
        }
        if (clazz.equals(Days.class)) {
            return "Days";
        }
        if (clazz.equals(EventAttendee.class)) {
            return "EventAttendee";
        }
        if (clazz.equals(OrgDetails.class)) {
            return "OrgDetails";
        }
        // UTD returns its class name exactly as written, with the same casing, as every other
        // branch does.
        if (clazz.equals(UTD.class)) {
            return "UTD";
        }
        if (clazz.equals(Persona.class)) {
            return "Persona";
        }
        if (clazz.equals(EventInSeries.class)) {
            return "EventInSeries";
        }
        if (clazz.equals(Headshot.class)) {
            return "Headshot";
        }
        if (clazz.equals(PresignedAsset.class)) {
            return "PresignedAsset";
        }
        // WorldClockTimeStamp is the only class from the external package. It follows the same
        // rule: the exact class maps to its unqualified class name.
        if (clazz.equals(WorldClockTimeStamp.class)) {
            return "WorldClockTimeStamp";
        }
        // This is the last of 134 branches, so looking up KeyValue costs 134 equals calls, while
        // looking up Post costs one. Each class matches at most one branch, so reordering the
        // branches changes only that cost, never the result.
        if (clazz.equals(KeyValue.class)) {
            return "KeyValue";
        }
        // Any class that matched no branch ends here. The method therefore never returns null, and
        // callers may use the returned name without a null check.
        throw getMissingProxyClassException(clazz);
    }

}
