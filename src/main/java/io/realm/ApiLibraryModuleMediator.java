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

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Marks this class as a Realm module. The module's model types are the ones collected in
 * MODEL_CLASSES below.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Every model type this module covers, one Class object each. The bound `? extends RealmModel`
     * is checked at compile time, so a class that does not implement RealmModel cannot be put into
     * this set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // The capacity of 134 equals the number of add calls that follow. A HashSet asked for 134
        // rounds up to a table of 256 buckets, which resizes only above 0.75 × 256 = 192 entries,
        // so filling it never triggers a rehash. Keep the number near the real count when models
        // are added or removed.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(134);
        // The order of these adds has no effect, because a HashSet keeps no insertion order.
        // Adding the same class twice is silently ignored rather than rejected, so a repeated line
        // would not show up as an error.
        modelClasses.add(Post.class);
        modelClasses.add(PostUser.class);
        modelClasses.add(PushSubscription.class);
        modelClasses.add(RealmHashMapItem.class);
        modelClasses.add(RealmHashMap.class);
        // The venue types come from the retrofit models package rather than the realm models
        // packages. They still have to satisfy the RealmModel bound to compile here.
        modelClasses.add(VenueAddress.class);
        modelClasses.add(Venue.class);
        modelClasses.add(SubVenue.class);
        modelClasses.add(StatType.class);
        modelClasses.add(StatsGamePlayer.class);
        modelClasses.add(MediaGalleryVideo.class);
        modelClasses.add(StatsPlayer.class);
        modelClasses.add(UserThumbnail.class);
        modelClasses.add(News.class);
        modelClasses.add(StatModule.class);
        modelClasses.add(MediaGalleryPhoto.class);
        modelClasses.add(Comment.class);
        modelClasses.add(StatsTeamCollection.class);
        modelClasses.add(League.class);
        modelClasses.add(MediaGallery.class);
        modelClasses.add(Location.class);
        modelClasses.add(NginOpponentTeam.class);
        modelClasses.add(Thumbnails.class);
        modelClasses.add(CommentElement.class);
        modelClasses.add(AllStatsGamePlayer.class);
        modelClasses.add(GameTeamStats.class);
        modelClasses.add(StatsTeam.class);
        modelClasses.add(StatsGamePlayerCollection.class);
        // PushLog, TestObject and TeamPermissions come from the local models package. They are
        // registered through the same set as the API-backed types and are not treated differently
        // by this class.
        modelClasses.add(PushLog.class);
        modelClasses.add(TestObject.class);
        modelClasses.add(TeamPermissions.class);
        modelClasses.add(EmailAddress.class);
        modelClasses.add(RosterPlayerContact.class);
        modelClasses.add(TeamInstancePermission.class);
        modelClasses.add(FirebaseJwtToken.class);
        modelClasses.add(Play.class);
        modelClasses.add(ProfileImage.class);
        modelClasses.add(FeatureInstance.class);
        modelClasses.add(TeamStanding.class);
        // Event2 (v2) and Event (v3) are different classes that share a base name. The set is
        // keyed on the Class object, so both are kept as separate entries. The same applies to
        // League/League2, Thumbnails/Thumbnails2, Position/PositionV3 and Team/NginTeam.
        modelClasses.add(Event2.class);
        modelClasses.add(AlertPreference.class);
        modelClasses.add(ContactPreference.class);
        modelClasses.add(RosterInvite.class);
        modelClasses.add(RosteringPersona.class);
        modelClasses.add(S3SignedUrl.class);
        modelClasses.add(Subseason2.class);
        modelClasses.add(PersonaListener.class);
        modelClasses.add(ProviderLogin.class);
        modelClasses.add(TimingEvent.class);
        modelClasses.add(StandingsElement.class);
        modelClasses.add(FavoriteTeamSubseason.class);
        modelClasses.add(AuthenticationToken.class);
        modelClasses.add(TeamMessage.class);
        modelClasses.add(TeamStandingsWithId.class);
        modelClasses.add(FeedActivityModel.class);
        modelClasses.add(ThumbnailSet.class);
        modelClasses.add(User.class);
        modelClasses.add(TimeZone.class);
        modelClasses.add(Login.class);
        modelClasses.add(UserPreference.class);
        modelClasses.add(FeedRefObject.class);
        modelClasses.add(SeasonPermissions.class);
        modelClasses.add(FeedPostField.class);
        modelClasses.add(Address.class);
        modelClasses.add(UserContainer.class);
        modelClasses.add(EmptyResponse.class);
        modelClasses.add(EventTeamInstanceBag.class);
        modelClasses.add(RosterGuardian.class);
        modelClasses.add(Variable.class);
        modelClasses.add(Position.class);
        modelClasses.add(UserProfile.class);
        modelClasses.add(EventInvitation.class);
        modelClasses.add(GameTeam.class);
        modelClasses.add(UserInfo.class);
        modelClasses.add(ReleaseNote.class);
        modelClasses.add(UserStatus.class);
        modelClasses.add(RoleAssignment.class);
        modelClasses.add(Game.class);
        modelClasses.add(Score.class);
        modelClasses.add(EventInvitePersona.class);
        modelClasses.add(EventTeamInvitation.class);
        modelClasses.add(Recur.class);
        modelClasses.add(Recipient.class);
        modelClasses.add(GamePermissions.class);
        modelClasses.add(IntervalScore.class);
        modelClasses.add(PlayResult.class);
        modelClasses.add(RosterPlayer.class);
        modelClasses.add(League2.class);
        modelClasses.add(OrphanInvite.class);
        modelClasses.add(FeedPoster.class);
        modelClasses.add(NginTeam.class);
        modelClasses.add(Rsvp.class);
        modelClasses.add(PhoneNumber.class);
        modelClasses.add(Thumbnails2.class);
        modelClasses.add(StandingsModule.class);
        modelClasses.add(EventTeam.class);
        modelClasses.add(Season2.class);
        modelClasses.add(Permissions.class);
        modelClasses.add(FeedComment.class);
        modelClasses.add(GameDetail.class);
        modelClasses.add(Team.class);
        modelClasses.add(Image.class);
        modelClasses.add(EventSeries.class);
        modelClasses.add(RosterPersonaInvitation.class);
        modelClasses.add(EventWithLatLong.class);
        modelClasses.add(BossSport.class);
        modelClasses.add(Organization.class);
        modelClasses.add(TriggerRosterPersona.class);
        modelClasses.add(TeamMenuItem.class);
        modelClasses.add(MyTeam.class);
        modelClasses.add(RecurInfo.class);
        modelClasses.add(SharedEvent.class);
        modelClasses.add(PositionV3.class);
        modelClasses.add(RosterPersona.class);
        modelClasses.add(TeamInvite.class);
        modelClasses.add(Event.class);
        modelClasses.add(OpponentTeam.class);
        modelClasses.add(EventPrincipal.class);
        modelClasses.add(OrgSport.class);
        modelClasses.add(Roster.class);
        modelClasses.add(GameDetailTeam.class);
        modelClasses.add(ScheduledBy.class);
        modelClasses.add(OriginatorPermissions.class);
        modelClasses.add(ImageUrls.class);
        modelClasses.add(Days.class);
        modelClasses.add(EventAttendee.class);
        modelClasses.add(OrgDetails.class);
        modelClasses.add(UTD.class);
        modelClasses.add(Persona.class);
        modelClasses.add(EventInSeries.class);
        modelClasses.add(Headshot.class);
        modelClasses.add(PresignedAsset.class);
        // WorldClockTimeStamp is the only type taken from the external models package.
        modelClasses.add(WorldClockTimeStamp.class);
        modelClasses.add(KeyValue.class);
        // Wrapped so that callers cannot add or remove model types. The wrapper's add and remove
        // throw UnsupportedOperationException. No reference to the backing HashSet leaves this
        // block, so the contents stay fixed once class initialisation has finished.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

}
