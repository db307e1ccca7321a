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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Marks this class as a Realm module. The module's model types are the ones collected in
 * MODEL_CLASSES below.
 * <p>
 * Realm's mediator for the API library models: each method below dispatches on the exact model
 * class to that class's generated proxy (named after the model's full package path, dots turned
 * into underscores, plus "RealmProxy"). A model added to the module needs a branch in every
 * chain, or it reaches the exception at the end of that chain.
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

    /**
     * Builds the class-to-schema map from scratch on every call. Each call runs all 134 proxy
     * getExpectedObjectSchemaInfo methods and returns a new map, so callers may change the result
     * without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 134 equals the number of puts below. HashMap rounds 134 up to a 256-slot
        // table with a resize threshold of 192 (256 × 0.75), so all 134 entries go in without a
        // rehash. When adding or removing a model, keep this number in step with the entry count.
        // If it falls below the count, the map still works but may resize while it is being
        // filled.
        final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(134);
        // Keys are Class objects, so putting the same class twice would silently keep only the
        // second value, and the count would no longer match the capacity. HashMap does not keep
        // insertion order, so reordering these lines changes nothing about how the map iterates.
        map.put(Post.class, com_brareno_android_core_api_realm_models_v1_PostRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostUser.class, com_brareno_android_core_api_realm_models_v1_PostUserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PushSubscription.class, com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        // RealmHashMapItem and RealmHashMap live in the models root package rather than a
        // versioned subpackage. Their proxy names therefore have no v1/v2/v3 segment.
        map.put(RealmHashMapItem.class, com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmHashMap.class, com_brareno_android_core_api_realm_models_RealmHashMapRealmProxy.getExpectedObjectSchemaInfo());
        // These venue types come from the retrofit models package, not the realm models package.
        // They are still registered here, so they are stored like the other models, and their
        // proxies carry the retrofit package path in their names.
        map.put(VenueAddress.class, com_brareno_android_core_api_retrofit_models_venues_VenueAddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Venue.class, com_brareno_android_core_api_retrofit_models_venues_VenueRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SubVenue.class, com_brareno_android_core_api_retrofit_models_venues_SubVenueRealmProxy.getExpectedObjectSchemaInfo());
        // From here through GameTeamStats and its neighbours, the v1 models are registered. Their
        // proxies all share the "realm_models_v1_" path segment.
        map.put(StatType.class, com_brareno_android_core_api_realm_models_v1_StatTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StatsGamePlayer.class, com_brareno_android_core_api_realm_models_v1_StatsGamePlayerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediaGalleryVideo.class, com_brareno_android_core_api_realm_models_v1_MediaGalleryVideoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StatsPlayer.class, com_brareno_android_core_api_realm_models_v1_StatsPlayerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserThumbnail.class, com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(News.class, com_brareno_android_core_api_realm_models_v1_NewsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StatModule.class, com_brareno_android_core_api_realm_models_v1_StatModuleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediaGalleryPhoto.class, com_brareno_android_core_api_realm_models_v1_MediaGalleryPhotoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Comment.class, com_brareno_android_core_api_realm_models_v1_CommentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StatsTeamCollection.class, com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxy.getExpectedObjectSchemaInfo());
        // League (v1) and League2 (v2) are separate classes with separate proxies. The numeric
        // suffix keeps their simple names distinct. By default, Realm derives the stored class
        // name from the simple class name, so two models with the same simple name in one schema
        // would clash.
        map.put(League.class, com_brareno_android_core_api_realm_models_v1_LeagueRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediaGallery.class, com_brareno_android_core_api_realm_models_v1_MediaGalleryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Location.class, com_brareno_android_core_api_realm_models_v1_LocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NginOpponentTeam.class, com_brareno_android_core_api_realm_models_v1_NginOpponentTeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Thumbnails.class, com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommentElement.class, com_brareno_android_core_api_realm_models_v1_CommentElementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AllStatsGamePlayer.class, com_brareno_android_core_api_realm_models_v1_AllStatsGamePlayerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameTeamStats.class, com_brareno_android_core_api_realm_models_v1_GameTeamStatsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StatsTeam.class, com_brareno_android_core_api_realm_models_v1_StatsTeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StatsGamePlayerCollection.class, com_brareno_android_core_api_realm_models_v1_StatsGamePlayerCollectionRealmProxy.getExpectedObjectSchemaInfo());
        // The "local" models, PushLog, TestObject and TeamPermissions, are registered alongside
        // the API models and use proxies under the local package path.
        map.put(PushLog.class, com_brareno_android_core_api_realm_models_local_PushLogRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TestObject.class, com_brareno_android_core_api_realm_models_local_TestObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamPermissions.class, com_brareno_android_core_api_realm_models_local_TeamPermissionsRealmProxy.getExpectedObjectSchemaInfo());
        // The v2 models start here. Event2, League2, Season2, Subseason2 and Thumbnails2 keep
        // their numeric suffixes so their simple names differ from the v1 and v3 types with
        // similar names.
        map.put(EmailAddress.class, com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RosterPlayerContact.class, com_brareno_android_core_api_realm_models_v2_RosterPlayerContactRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamInstancePermission.class, com_brareno_android_core_api_realm_models_v2_TeamInstancePermissionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FirebaseJwtToken.class, com_brareno_android_core_api_realm_models_v2_FirebaseJwtTokenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Play.class, com_brareno_android_core_api_realm_models_v2_PlayRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProfileImage.class, com_brareno_android_core_api_realm_models_v2_ProfileImageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeatureInstance.class, com_brareno_android_core_api_realm_models_v2_FeatureInstanceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamStanding.class, com_brareno_android_core_api_realm_models_v2_TeamStandingRealmProxy.getExpectedObjectSchemaInfo());
        // Event2 (v2) and Event (v3, registered further down) are distinct keys with distinct
        // proxies. Renaming either one to share a simple name would run into the default naming
        // clash described above.
        map.put(Event2.class, com_brareno_android_core_api_realm_models_v2_Event2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(AlertPreference.class, com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContactPreference.class, com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RosterInvite.class, com_brareno_android_core_api_realm_models_v2_RosterInviteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RosteringPersona.class, com_brareno_android_core_api_realm_models_v2_RosteringPersonaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(S3SignedUrl.class, com_brareno_android_core_api_realm_models_v2_S3SignedUrlRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Subseason2.class, com_brareno_android_core_api_realm_models_v2_Subseason2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(PersonaListener.class, com_brareno_android_core_api_realm_models_v2_PersonaListenerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProviderLogin.class, com_brareno_android_core_api_realm_models_v2_ProviderLoginRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TimingEvent.class, com_brareno_android_core_api_realm_models_v2_TimingEventRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StandingsElement.class, com_brareno_android_core_api_realm_models_v2_StandingsElementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteTeamSubseason.class, com_brareno_android_core_api_realm_models_v2_FavoriteTeamSubseasonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AuthenticationToken.class, com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamMessage.class, com_brareno_android_core_api_realm_models_v2_TeamMessageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamStandingsWithId.class, com_brareno_android_core_api_realm_models_v2_TeamStandingsWithIdRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeedActivityModel.class, com_brareno_android_core_api_realm_models_v2_FeedActivityModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ThumbnailSet.class, com_brareno_android_core_api_realm_models_v2_ThumbnailSetRealmProxy.getExpectedObjectSchemaInfo());
        map.put(User.class, com_brareno_android_core_api_realm_models_v2_UserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TimeZone.class, com_brareno_android_core_api_realm_models_v2_TimeZoneRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Login.class, com_brareno_android_core_api_realm_models_v2_LoginRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserPreference.class, com_brareno_android_core_api_realm_models_v2_UserPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeedRefObject.class, com_brareno_android_core_api_realm_models_v2_FeedRefObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SeasonPermissions.class, com_brareno_android_core_api_realm_models_v2_SeasonPermissionsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeedPostField.class, com_brareno_android_core_api_realm_models_v2_FeedPostFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Address.class, com_brareno_android_core_api_realm_models_v2_AddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserContainer.class, com_brareno_android_core_api_realm_models_v2_UserContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EmptyResponse.class, com_brareno_android_core_api_realm_models_v2_EmptyResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventTeamInstanceBag.class, com_brareno_android_core_api_realm_models_v2_EventTeamInstanceBagRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RosterGuardian.class, com_brareno_android_core_api_realm_models_v2_RosterGuardianRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Variable.class, com_brareno_android_core_api_realm_models_v2_VariableRealmProxy.getExpectedObjectSchemaInfo());
        // Position (v2) and PositionV3 (v3) are both registered. Each needs its own entry because
        // the keys are different Class objects.
        map.put(Position.class, com_brareno_android_core_api_realm_models_v2_PositionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserProfile.class, com_brareno_android_core_api_realm_models_v2_UserProfileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventInvitation.class, com_brareno_android_core_api_realm_models_v2_EventInvitationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameTeam.class, com_brareno_android_core_api_realm_models_v2_GameTeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserInfo.class, com_brareno_android_core_api_realm_models_v2_UserInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReleaseNote.class, com_brareno_android_core_api_realm_models_v2_ReleaseNoteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserStatus.class, com_brareno_android_core_api_realm_models_v2_UserStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RoleAssignment.class, com_brareno_android_core_api_realm_models_v2_RoleAssignmentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Game.class, com_brareno_android_core_api_realm_models_v2_GameRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Score.class, com_brareno_android_core_api_realm_models_v2_ScoreRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventInvitePersona.class, com_brareno_android_core_api_realm_models_v2_EventInvitePersonaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventTeamInvitation.class, com_brareno_android_core_api_realm_models_v2_EventTeamInvitationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Recur.class, com_brareno_android_core_api_realm_models_v2_RecurRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Recipient.class, com_brareno_android_core_api_realm_models_v2_RecipientRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GamePermissions.class, com_brareno_android_core_api_realm_models_v2_GamePermissionsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IntervalScore.class, com_brareno_android_core_api_realm_models_v2_IntervalScoreRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayResult.class, com_brareno_android_core_api_realm_models_v2_PlayResultRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RosterPlayer.class, com_brareno_android_core_api_realm_models_v2_RosterPlayerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(League2.class, com_brareno_android_core_api_realm_models_v2_League2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrphanInvite.class, com_brareno_android_core_api_realm_models_v2_OrphanInviteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeedPoster.class, com_brareno_android_core_api_realm_models_v2_FeedPosterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NginTeam.class, com_brareno_android_core_api_realm_models_v2_NginTeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Rsvp.class, com_brareno_android_core_api_realm_models_v2_RsvpRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PhoneNumber.class, com_brareno_android_core_api_realm_models_v2_PhoneNumberRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Thumbnails2.class, com_brareno_android_core_api_realm_models_v2_Thumbnails2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(StandingsModule.class, com_brareno_android_core_api_realm_models_v2_StandingsModuleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventTeam.class, com_brareno_android_core_api_realm_models_v2_EventTeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Season2.class, com_brareno_android_core_api_realm_models_v2_Season2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(Permissions.class, com_brareno_android_core_api_realm_models_v2_PermissionsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeedComment.class, com_brareno_android_core_api_realm_models_v2_FeedCommentRealmProxy.getExpectedObjectSchemaInfo());
        // The v3 models start here. Their proxies all sit under the "realm_models_v3_" path
        // segment.
        map.put(GameDetail.class, com_brareno_android_core_api_realm_models_v3_GameDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Team.class, com_brareno_android_core_api_realm_models_v3_TeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Image.class, com_brareno_android_core_api_realm_models_v3_ImageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventSeries.class, com_brareno_android_core_api_realm_models_v3_EventSeriesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RosterPersonaInvitation.class, com_brareno_android_core_api_realm_models_v3_RosterPersonaInvitationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventWithLatLong.class, com_brareno_android_core_api_realm_models_v3_EventWithLatLongRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BossSport.class, com_brareno_android_core_api_realm_models_v3_BossSportRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Organization.class, com_brareno_android_core_api_realm_models_v3_OrganizationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TriggerRosterPersona.class, com_brareno_android_core_api_realm_models_v3_TriggerRosterPersonaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamMenuItem.class, com_brareno_android_core_api_realm_models_v3_TeamMenuItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MyTeam.class, com_brareno_android_core_api_realm_models_v3_MyTeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RecurInfo.class, com_brareno_android_core_api_realm_models_v3_RecurInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SharedEvent.class, com_brareno_android_core_api_realm_models_v3_SharedEventRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PositionV3.class, com_brareno_android_core_api_realm_models_v3_PositionV3RealmProxy.getExpectedObjectSchemaInfo());
        map.put(RosterPersona.class, com_brareno_android_core_api_realm_models_v3_RosterPersonaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamInvite.class, com_brareno_android_core_api_realm_models_v3_TeamInviteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Event.class, com_brareno_android_core_api_realm_models_v3_EventRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpponentTeam.class, com_brareno_android_core_api_realm_models_v3_OpponentTeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventPrincipal.class, com_brareno_android_core_api_realm_models_v3_EventPrincipalRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrgSport.class, com_brareno_android_core_api_realm_models_v3_OrgSportRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Roster.class, com_brareno_android_core_api_realm_models_v3_RosterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GameDetailTeam.class, com_brareno_android_core_api_realm_models_v3_GameDetailTeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ScheduledBy.class, com_brareno_android_core_api_realm_models_v3_ScheduledByRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OriginatorPermissions.class, com_brareno_android_core_api_realm_models_v3_OriginatorPermissionsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ImageUrls.class, com_brareno_android_core_api_realm_models_v3_ImageUrlsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Days.class, com_brareno_android_core_api_realm_models_v3_DaysRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventAttendee.class, com_brareno_android_core_api_realm_models_v3_EventAttendeeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrgDetails.class, com_brareno_android_core_api_realm_models_v3_OrgDetailsRealmProxy.getExpectedObjectSchemaInfo());
        // UTD is registered under its name as it stands. Its proxy name follows the same
        // package-path pattern as every other entry.
        map.put(UTD.class, com_brareno_android_core_api_realm_models_v3_UTDRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Persona.class, com_brareno_android_core_api_realm_models_v3_PersonaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventInSeries.class, com_brareno_android_core_api_realm_models_v3_EventInSeriesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Headshot.class, com_brareno_android_core_api_realm_models_v3_HeadshotRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PresignedAsset.class, com_brareno_android_core_api_realm_models_v3_PresignedAssetRealmProxy.getExpectedObjectSchemaInfo());
        // WorldClockTimeStamp comes from the "external" models package, so its proxy name carries
        // that segment.
        map.put(WorldClockTimeStamp.class, com_brareno_android_core_api_realm_models_external_WorldClockTimeStampRealmProxy.getExpectedObjectSchemaInfo());
        // KeyValue, like RealmHashMap, lives in the models root package and has no version segment
        // in its proxy name.
        map.put(KeyValue.class, com_brareno_android_core_api_realm_models_KeyValueRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map always holds exactly the 134 classes put above. A model left out here
        // has no expected schema entry from this mediator.
        return map;
    }

    /**
     * Maps a model class to the column info its proxy builds from the given schema info. At most
     * one branch matches any class, and the method never returns null: a listed class gets its
     * proxy's info and any other class throws. Matching uses Class.equals, which compares class
     * identity. A subclass of a listed model, or a proxy class itself, therefore does not match
     * its parent's branch and falls through to the exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validation happens here, before any branch dereferences clazz. A null clazz that reached
        // the chain would fail at the very first equals call instead.
        checkClass(clazz);

        // Branches are tested top to bottom and the first match returns. Because each class
        // appears once, the order never changes the result; it only sets the cost. The chain holds
        // 134 branches, so Post is found after one equals call while KeyValue, at the end, takes
        // 134. A class listed twice would leave the later branch unreachable.
        if (clazz.equals(Post.class)) {
            // Each branch pairs a model with the proxy whose name spells that model's full package
            // and simple name with dots turned into underscores, here v1 Post. Every proxy returns
            // a ColumnInfo, so pairing a model with another model's proxy would still compile but
            // hand back column info that describes a different class.
            return com_brareno_android_core_api_realm_models_v1_PostRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PostUser.class)) {
            return com_brareno_android_core_api_realm_models_v1_PostUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PushSubscription.class)) {
            return com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmHashMapItem.class)) {
            // RealmHashMapItem and RealmHashMap are separate model classes with separate branches.
            // Testing the item first has no effect on where the map class lands, since equals
            // never matches across the two.
            return com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmHashMap.class)) {
            return com_brareno_android_core_api_realm_models_RealmHashMapRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VenueAddress.class)) {
            // The three venue models sit under the retrofit models package rather than realm
            // models. Their proxy names carry that package, so moving any of these classes also
            // renames the proxy its branch must call.
            return com_brareno_android_core_api_retrofit_models_venues_VenueAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Venue.class)) {
            return com_brareno_android_core_api_retrofit_models_venues_VenueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubVenue.class)) {
            return com_brareno_android_core_api_retrofit_models_venues_SubVenueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatType.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatsGamePlayer.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsGamePlayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaGalleryVideo.class)) {
            return com_brareno_android_core_api_realm_models_v1_MediaGalleryVideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatsPlayer.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsPlayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserThumbnail.class)) {
            return com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(News.class)) {
            return com_brareno_android_core_api_realm_models_v1_NewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatModule.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatModuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaGalleryPhoto.class)) {
            return com_brareno_android_core_api_realm_models_v1_MediaGalleryPhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Comment.class)) {
            return com_brareno_android_core_api_realm_models_v1_CommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatsTeamCollection.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(League.class)) {
            // League here is the v1 model; League2 further down is the v2 model with its own
            // proxy. Java allows only one single-type import per simple name, so these distinct
            // names are what let both be imported and named plainly in this file. Giving them the
            // same simple name would force a fully qualified name into one of the branches. The
            // same holds for Thumbnails and Thumbnails2, Position and PositionV3, and Event and
            // Event2.
            return com_brareno_android_core_api_realm_models_v1_LeagueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaGallery.class)) {
            return com_brareno_android_core_api_realm_models_v1_MediaGalleryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Location.class)) {
            return com_brareno_android_core_api_realm_models_v1_LocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NginOpponentTeam.class)) {
            return com_brareno_android_core_api_realm_models_v1_NginOpponentTeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Thumbnails.class)) {
            // v1 Thumbnails; Thumbnails2 below is the v2 class and maps to the v2 proxy, never to
            // this one.
            return com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommentElement.class)) {
            return com_brareno_android_core_api_realm_models_v1_CommentElementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AllStatsGamePlayer.class)) {
            return com_brareno_android_core_api_realm_models_v1_AllStatsGamePlayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameTeamStats.class)) {
            return com_brareno_android_core_api_realm_models_v1_GameTeamStatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatsTeam.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsTeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatsGamePlayerCollection.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsGamePlayerCollectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PushLog.class)) {
            // The three models from the local package go through the same lookup as the versioned
            // API models. Being local does not exempt them from needing a branch and a proxy whose
            // name carries the local package segment.
            return com_brareno_android_core_api_realm_models_local_PushLogRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TestObject.class)) {
            return com_brareno_android_core_api_realm_models_local_TestObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamPermissions.class)) {
            return com_brareno_android_core_api_realm_models_local_TeamPermissionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EmailAddress.class)) {
            return com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RosterPlayerContact.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterPlayerContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamInstancePermission.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamInstancePermissionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FirebaseJwtToken.class)) {
            return com_brareno_android_core_api_realm_models_v2_FirebaseJwtTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Play.class)) {
            return com_brareno_android_core_api_realm_models_v2_PlayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProfileImage.class)) {
            return com_brareno_android_core_api_realm_models_v2_ProfileImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeatureInstance.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeatureInstanceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamStanding.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamStandingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Event2.class)) {
            // Event2 is the v2 model. The v3 Event further down is a different class with its own
            // proxy, and a lookup for either one never reaches the other's branch.
            return com_brareno_android_core_api_realm_models_v2_Event2RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AlertPreference.class)) {
            return com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContactPreference.class)) {
            return com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RosterInvite.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterInviteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RosteringPersona.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosteringPersonaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(S3SignedUrl.class)) {
            return com_brareno_android_core_api_realm_models_v2_S3SignedUrlRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Subseason2.class)) {
            // Subseason2 and Season2 are v2 models, and no unsuffixed Season or Subseason appears
            // anywhere in this chain.
            return com_brareno_android_core_api_realm_models_v2_Subseason2RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PersonaListener.class)) {
            return com_brareno_android_core_api_realm_models_v2_PersonaListenerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProviderLogin.class)) {
            return com_brareno_android_core_api_realm_models_v2_ProviderLoginRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimingEvent.class)) {
            return com_brareno_android_core_api_realm_models_v2_TimingEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StandingsElement.class)) {
            return com_brareno_android_core_api_realm_models_v2_StandingsElementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteTeamSubseason.class)) {
            return com_brareno_android_core_api_realm_models_v2_FavoriteTeamSubseasonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AuthenticationToken.class)) {
            return com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamMessage.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamStandingsWithId.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamStandingsWithIdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedActivityModel.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedActivityModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ThumbnailSet.class)) {
            return com_brareno_android_core_api_realm_models_v2_ThumbnailSetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(User.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimeZone.class)) {
            return com_brareno_android_core_api_realm_models_v2_TimeZoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Login.class)) {
            return com_brareno_android_core_api_realm_models_v2_LoginRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserPreference.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserPreferenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedRefObject.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedRefObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SeasonPermissions.class)) {
            return com_brareno_android_core_api_realm_models_v2_SeasonPermissionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedPostField.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedPostFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Address.class)) {
            return com_brareno_android_core_api_realm_models_v2_AddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserContainer.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EmptyResponse.class)) {
            return com_brareno_android_core_api_realm_models_v2_EmptyResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventTeamInstanceBag.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventTeamInstanceBagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RosterGuardian.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterGuardianRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Variable.class)) {
            return com_brareno_android_core_api_realm_models_v2_VariableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Position.class)) {
            // Position is the v2 model; PositionV3 below is the v3 class with a separate proxy and
            // a separate branch.
            return com_brareno_android_core_api_realm_models_v2_PositionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserProfile.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventInvitation.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventInvitationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameTeam.class)) {
            return com_brareno_android_core_api_realm_models_v2_GameTeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserInfo.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReleaseNote.class)) {
            return com_brareno_android_core_api_realm_models_v2_ReleaseNoteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserStatus.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RoleAssignment.class)) {
            return com_brareno_android_core_api_realm_models_v2_RoleAssignmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Game.class)) {
            return com_brareno_android_core_api_realm_models_v2_GameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Score.class)) {
            return com_brareno_android_core_api_realm_models_v2_ScoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventInvitePersona.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventInvitePersonaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventTeamInvitation.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventTeamInvitationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Recur.class)) {
            return com_brareno_android_core_api_realm_models_v2_RecurRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Recipient.class)) {
            return com_brareno_android_core_api_realm_models_v2_RecipientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GamePermissions.class)) {
            return com_brareno_android_core_api_realm_models_v2_GamePermissionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IntervalScore.class)) {
            return com_brareno_android_core_api_realm_models_v2_IntervalScoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayResult.class)) {
            return com_brareno_android_core_api_realm_models_v2_PlayResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RosterPlayer.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterPlayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(League2.class)) {
            // League2 maps to the v2 proxy and shares nothing with the v1 League branch beyond the
            // similar name.
            return com_brareno_android_core_api_realm_models_v2_League2RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrphanInvite.class)) {
            return com_brareno_android_core_api_realm_models_v2_OrphanInviteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedPoster.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedPosterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NginTeam.class)) {
            return com_brareno_android_core_api_realm_models_v2_NginTeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Rsvp.class)) {
            return com_brareno_android_core_api_realm_models_v2_RsvpRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PhoneNumber.class)) {
            return com_brareno_android_core_api_realm_models_v2_PhoneNumberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Thumbnails2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Thumbnails2RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StandingsModule.class)) {
            return com_brareno_android_core_api_realm_models_v2_StandingsModuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventTeam.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventTeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Season2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Season2RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Permissions.class)) {
            return com_brareno_android_core_api_realm_models_v2_PermissionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedComment.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedCommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameDetail.class)) {
            // The v3 models start here. Their proxy names carry the v3 segment, which separates
            // them from same-topic v1 and v2 classes such as the v2 Game above.
            return com_brareno_android_core_api_realm_models_v3_GameDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Team.class)) {
            return com_brareno_android_core_api_realm_models_v3_TeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Image.class)) {
            return com_brareno_android_core_api_realm_models_v3_ImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventSeries.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventSeriesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RosterPersonaInvitation.class)) {
            return com_brareno_android_core_api_realm_models_v3_RosterPersonaInvitationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventWithLatLong.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventWithLatLongRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BossSport.class)) {
            return com_brareno_android_core_api_realm_models_v3_BossSportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Organization.class)) {
            return com_brareno_android_core_api_realm_models_v3_OrganizationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TriggerRosterPersona.class)) {
            return com_brareno_android_core_api_realm_models_v3_TriggerRosterPersonaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamMenuItem.class)) {
            return com_brareno_android_core_api_realm_models_v3_TeamMenuItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MyTeam.class)) {
            return com_brareno_android_core_api_realm_models_v3_MyTeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecurInfo.class)) {
            return com_brareno_android_core_api_realm_models_v3_RecurInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SharedEvent.class)) {
            return com_brareno_android_core_api_realm_models_v3_SharedEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PositionV3.class)) {
            // PositionV3 is the v3 counterpart listed separately from v2 Position. A caller that
            // passes Position.class never matches this branch.
            return com_brareno_android_core_api_realm_models_v3_PositionV3RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RosterPersona.class)) {
            return com_brareno_android_core_api_realm_models_v3_RosterPersonaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamInvite.class)) {
            return com_brareno_android_core_api_realm_models_v3_TeamInviteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Event.class)) {
            // v3 Event; see the Event2 branch above for how the two differ in package and proxy.
            return com_brareno_android_core_api_realm_models_v3_EventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OpponentTeam.class)) {
            return com_brareno_android_core_api_realm_models_v3_OpponentTeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventPrincipal.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventPrincipalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrgSport.class)) {
            return com_brareno_android_core_api_realm_models_v3_OrgSportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Roster.class)) {
            return com_brareno_android_core_api_realm_models_v3_RosterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameDetailTeam.class)) {
            return com_brareno_android_core_api_realm_models_v3_GameDetailTeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ScheduledBy.class)) {
            return com_brareno_android_core_api_realm_models_v3_ScheduledByRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OriginatorPermissions.class)) {
            return com_brareno_android_core_api_realm_models_v3_OriginatorPermissionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ImageUrls.class)) {
            return com_brareno_android_core_api_realm_models_v3_ImageUrlsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Days.class)) {
            return com_brareno_android_core_api_realm_models_v3_DaysRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventAttendee.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventAttendeeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrgDetails.class)) {
            return com_brareno_android_core_api_realm_models_v3_OrgDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UTD.class)) {
            return com_brareno_android_core_api_realm_models_v3_UTDRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Persona.class)) {
            return com_brareno_android_core_api_realm_models_v3_PersonaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventInSeries.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventInSeriesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Headshot.class)) {
            return com_brareno_android_core_api_realm_models_v3_HeadshotRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PresignedAsset.class)) {
            return com_brareno_android_core_api_realm_models_v3_PresignedAssetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorldClockTimeStamp.class)) {
            // WorldClockTimeStamp comes from the external package, and its proxy name carries that
            // segment where the other models carry a version.
            return com_brareno_android_core_api_realm_models_external_WorldClockTimeStampRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KeyValue.class)) {
            // KeyValue sits at the root models package, as do RealmHashMap and RealmHashMapItem,
            // so its proxy name has no version segment. As the last branch, reaching it costs 134
            // equals calls, the most of any class here.
            return com_brareno_android_core_api_realm_models_KeyValueRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Every class not listed above lands here, including a class that implements
            // RealmModel but has no branch. The exception is thrown rather than null returned, so
            // callers never receive a null ColumnInfo and an unregistered model fails at lookup
            // time.
            throw getMissingProxyClassException(clazz);
        }
    }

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

    /**
     * Creates the generated Realm proxy for the given model class, bound to the given realm, row and column info.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from BaseRealm.objectContext, which Realm holds per thread, so it is
        // shared by every proxy built on this thread. It has to be filled before any proxy
        // constructor below runs, because a new proxy takes its realm, row and column info from
        // it. A proxy built with the context still empty would have no row to read from.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object and cast here. A non-BaseRealm argument throws
            // ClassCastException before set runs, and the finally block still clears the context.
            // The other arguments are passed on unchanged.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This check sits inside the try, after the context is set. If it throws, the finally
            // block still clears what was just stored.
            checkClass(clazz);

            // Matching uses Class.equals, not isAssignableFrom, so only the exact model class
            // matches. A subclass of any model here falls through every branch to the exception at
            // the end. Because every match is exact and each class appears once, the order of the
            // branches does not change the result. It only changes cost: the chain has 134
            // branches, so Post is found after 1 comparison and KeyValue only after all 134.
            if (clazz.equals(com.brareno.android.core.api.realm.models.v1.Post.class)) {
                // Each proxy name is the model's fully qualified name with dots replaced by
                // underscores, plus "RealmProxy". Here
                // com.brareno.android.core.api.realm.models.v1.Post maps to
                // io.realm.com_brareno_android_core_api_realm_models_v1_PostRealmProxy.
                // clazz.cast checks the type at run time, so a proxy that is not a subtype of
                // clazz fails with ClassCastException here, not at the caller.
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_PostRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.PostUser.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_PostUserRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.PushSubscription.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.RealmHashMapItem.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.RealmHashMap.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_RealmHashMapRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.retrofit.models.venues.VenueAddress.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_retrofit_models_venues_VenueAddressRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.retrofit.models.venues.Venue.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_retrofit_models_venues_VenueRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.retrofit.models.venues.SubVenue.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_retrofit_models_venues_SubVenueRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatType.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_StatTypeRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatsGamePlayer.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_StatsGamePlayerRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_MediaGalleryVideoRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatsPlayer.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_StatsPlayerRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.UserThumbnail.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.News.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_NewsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatModule.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_StatModuleRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_MediaGalleryPhotoRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.Comment.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_CommentRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatsTeamCollection.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.League.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_LeagueRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.MediaGallery.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_MediaGalleryRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.Location.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_LocationRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.NginOpponentTeam.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_NginOpponentTeamRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.Thumbnails.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.CommentElement.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_CommentElementRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.AllStatsGamePlayer.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_AllStatsGamePlayerRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.GameTeamStats.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_GameTeamStatsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatsTeam.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_StatsTeamRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatsGamePlayerCollection.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v1_StatsGamePlayerCollectionRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.local.PushLog.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_local_PushLogRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.local.TestObject.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_local_TestObjectRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.local.TeamPermissions.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_local_TeamPermissionsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.EmailAddress.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.RosterPlayerContact.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_RosterPlayerContactRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.TeamInstancePermission.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_TeamInstancePermissionRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FirebaseJwtToken.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_FirebaseJwtTokenRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Play.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_PlayRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.ProfileImage.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_ProfileImageRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FeatureInstance.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_FeatureInstanceRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.TeamStanding.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_TeamStandingRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Event2.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_Event2RealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.AlertPreference.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.ContactPreference.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.RosterInvite.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_RosterInviteRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.RosteringPersona.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_RosteringPersonaRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.S3SignedUrl.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_S3SignedUrlRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Subseason2.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_Subseason2RealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.PersonaListener.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_PersonaListenerRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.ProviderLogin.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_ProviderLoginRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.TimingEvent.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_TimingEventRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.StandingsElement.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_StandingsElementRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FavoriteTeamSubseason.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_FavoriteTeamSubseasonRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.AuthenticationToken.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.TeamMessage.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_TeamMessageRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.TeamStandingsWithId.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_TeamStandingsWithIdRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FeedActivityModel.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_FeedActivityModelRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.ThumbnailSet.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_ThumbnailSetRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.User.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_UserRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.TimeZone.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_TimeZoneRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Login.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_LoginRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.UserPreference.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_UserPreferenceRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FeedRefObject.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_FeedRefObjectRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.SeasonPermissions.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_SeasonPermissionsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FeedPostField.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_FeedPostFieldRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Address.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_AddressRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.UserContainer.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_UserContainerRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.EmptyResponse.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_EmptyResponseRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.EventTeamInstanceBag.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_EventTeamInstanceBagRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.RosterGuardian.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_RosterGuardianRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Variable.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_VariableRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Position.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_PositionRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.UserProfile.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_UserProfileRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.EventInvitation.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_EventInvitationRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.GameTeam.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_GameTeamRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.UserInfo.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_UserInfoRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.ReleaseNote.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_ReleaseNoteRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.UserStatus.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_UserStatusRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.RoleAssignment.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_RoleAssignmentRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Game.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_GameRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Score.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_ScoreRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.EventInvitePersona.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_EventInvitePersonaRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.EventTeamInvitation.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_EventTeamInvitationRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Recur.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_RecurRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Recipient.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_RecipientRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.GamePermissions.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_GamePermissionsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.IntervalScore.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_IntervalScoreRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.PlayResult.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_PlayResultRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.RosterPlayer.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_RosterPlayerRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.League2.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_League2RealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.OrphanInvite.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_OrphanInviteRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FeedPoster.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_FeedPosterRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.NginTeam.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_NginTeamRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Rsvp.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_RsvpRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.PhoneNumber.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_PhoneNumberRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Thumbnails2.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_Thumbnails2RealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.StandingsModule.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_StandingsModuleRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.EventTeam.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_EventTeamRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Season2.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_Season2RealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Permissions.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_PermissionsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FeedComment.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v2_FeedCommentRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.GameDetail.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_GameDetailRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.Team.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_TeamRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.Image.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_ImageRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.EventSeries.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_EventSeriesRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.RosterPersonaInvitation.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_RosterPersonaInvitationRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.EventWithLatLong.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_EventWithLatLongRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.BossSport.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_BossSportRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.Organization.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_OrganizationRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.TriggerRosterPersona.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_TriggerRosterPersonaRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.TeamMenuItem.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_TeamMenuItemRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.MyTeam.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_MyTeamRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.RecurInfo.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_RecurInfoRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.SharedEvent.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_SharedEventRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.PositionV3.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_PositionV3RealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.RosterPersona.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_RosterPersonaRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.TeamInvite.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_TeamInviteRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.Event.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_EventRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.OpponentTeam.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_OpponentTeamRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.EventPrincipal.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_EventPrincipalRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.OrgSport.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_OrgSportRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.Roster.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_RosterRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.GameDetailTeam.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_GameDetailTeamRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.ScheduledBy.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_ScheduledByRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.OriginatorPermissions.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_OriginatorPermissionsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.ImageUrls.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_ImageUrlsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.Days.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_DaysRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.EventAttendee.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_EventAttendeeRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.OrgDetails.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_OrgDetailsRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.UTD.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_UTDRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.Persona.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_PersonaRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.EventInSeries.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_EventInSeriesRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.Headshot.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_HeadshotRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.v3.PresignedAsset.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_v3_PresignedAssetRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.external.WorldClockTimeStamp.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_external_WorldClockTimeStampRealmProxy());
            } else if (clazz.equals(com.brareno.android.core.api.realm.models.KeyValue.class)) {
                return clazz.cast(new io.realm.com_brareno_android_core_api_realm_models_KeyValueRealmProxy());
            } else {
                // The exception is thrown after the context was set, so cleanup depends on the
                // finally block, not on this branch.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    /**
     * Returns the shared set instance itself, not a copy built per call. Every caller sees the
     * same object, so callers must not modify it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies or updates a model object into the given Realm through the generated proxy for its
     * exact model class. The realm, update, cache and flags arguments are passed unchanged to the
     * proxy, which decides what update means. Every proxy call made during one copy gets the same
     * cache map. The result is the proxy's return value, cast back to the caller's type E.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a generated proxy subclass, so one step up the class
        // hierarchy recovers the model class the branches test for. A plain unmanaged object is
        // matched by its own class. A null obj fails the instanceof test and then throws
        // NullPointerException on getClass(), before any branch is tried.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // Each branch uses equals, not instanceof, so only exact classes match. A subclass of a
        // listed model that is not listed itself falls through to the exception, even though it
        // would pass a cast to its parent. Because the matches are exact and no two branches name
        // the same class, branch order never changes which proxy is picked. It only changes how
        // many comparisons run first.
        if (clazz.equals(Post.class)) {
            // Every branch follows this pattern. The proxy class name is the model's fully
            // qualified name with dots replaced by underscores, plus "RealmProxy". For example,
            // com.brareno.android.core.api.realm.models.v1.Post becomes
            // com_brareno_android_core_api_realm_models_v1_PostRealmProxy. The column info comes
            // from this realm's schema on every call and is cast to that proxy's own ColumnInfo
            // type. clazz.cast checks the returned object against the model class at runtime,
            // while the cast to E is unchecked.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_PostRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_PostRealmProxy.PostColumnInfo) realm.getSchema().getColumnInfo(Post.class), (Post) obj, update, cache, flags));
        } else if (clazz.equals(PostUser.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_PostUserRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_PostUserRealmProxy.PostUserColumnInfo) realm.getSchema().getColumnInfo(PostUser.class), (PostUser) obj, update, cache, flags));
        } else if (clazz.equals(PushSubscription.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxy.PushSubscriptionColumnInfo) realm.getSchema().getColumnInfo(PushSubscription.class), (PushSubscription) obj, update, cache, flags));
        } else if (clazz.equals(RealmHashMapItem.class)) {
            // RealmHashMapItem and RealmHashMap are separate model classes, so each is matched
            // exactly and sent to its own proxy.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxy.RealmHashMapItemColumnInfo) realm.getSchema().getColumnInfo(RealmHashMapItem.class), (RealmHashMapItem) obj, update, cache, flags));
        } else if (clazz.equals(RealmHashMap.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_RealmHashMapRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_RealmHashMapRealmProxy.RealmHashMapColumnInfo) realm.getSchema().getColumnInfo(RealmHashMap.class), (RealmHashMap) obj, update, cache, flags));
        } else if (clazz.equals(VenueAddress.class)) {
            // The venue classes live in a retrofit models package, not under realm.models. They
            // are still routed here by exact class, and their proxy names carry the retrofit
            // package path in the same underscore form.
            return (E) clazz.cast(com_brareno_android_core_api_retrofit_models_venues_VenueAddressRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_retrofit_models_venues_VenueAddressRealmProxy.VenueAddressColumnInfo) realm.getSchema().getColumnInfo(VenueAddress.class), (VenueAddress) obj, update, cache, flags));
        } else if (clazz.equals(Venue.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_retrofit_models_venues_VenueRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_retrofit_models_venues_VenueRealmProxy.VenueColumnInfo) realm.getSchema().getColumnInfo(Venue.class), (Venue) obj, update, cache, flags));
        } else if (clazz.equals(SubVenue.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_retrofit_models_venues_SubVenueRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_retrofit_models_venues_SubVenueRealmProxy.SubVenueColumnInfo) realm.getSchema().getColumnInfo(SubVenue.class), (SubVenue) obj, update, cache, flags));
        } else if (clazz.equals(StatType.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatTypeRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_StatTypeRealmProxy.StatTypeColumnInfo) realm.getSchema().getColumnInfo(StatType.class), (StatType) obj, update, cache, flags));
        } else if (clazz.equals(StatsGamePlayer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsGamePlayerRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_StatsGamePlayerRealmProxy.StatsGamePlayerColumnInfo) realm.getSchema().getColumnInfo(StatsGamePlayer.class), (StatsGamePlayer) obj, update, cache, flags));
        } else if (clazz.equals(MediaGalleryVideo.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_MediaGalleryVideoRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_MediaGalleryVideoRealmProxy.MediaGalleryVideoColumnInfo) realm.getSchema().getColumnInfo(MediaGalleryVideo.class), (MediaGalleryVideo) obj, update, cache, flags));
        } else if (clazz.equals(StatsPlayer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsPlayerRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_StatsPlayerRealmProxy.StatsPlayerColumnInfo) realm.getSchema().getColumnInfo(StatsPlayer.class), (StatsPlayer) obj, update, cache, flags));
        } else if (clazz.equals(UserThumbnail.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxy.UserThumbnailColumnInfo) realm.getSchema().getColumnInfo(UserThumbnail.class), (UserThumbnail) obj, update, cache, flags));
        } else if (clazz.equals(News.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_NewsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_NewsRealmProxy.NewsColumnInfo) realm.getSchema().getColumnInfo(News.class), (News) obj, update, cache, flags));
        } else if (clazz.equals(StatModule.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatModuleRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_StatModuleRealmProxy.StatModuleColumnInfo) realm.getSchema().getColumnInfo(StatModule.class), (StatModule) obj, update, cache, flags));
        } else if (clazz.equals(MediaGalleryPhoto.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_MediaGalleryPhotoRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_MediaGalleryPhotoRealmProxy.MediaGalleryPhotoColumnInfo) realm.getSchema().getColumnInfo(MediaGalleryPhoto.class), (MediaGalleryPhoto) obj, update, cache, flags));
        } else if (clazz.equals(Comment.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_CommentRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_CommentRealmProxy.CommentColumnInfo) realm.getSchema().getColumnInfo(Comment.class), (Comment) obj, update, cache, flags));
        } else if (clazz.equals(StatsTeamCollection.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxy.StatsTeamCollectionColumnInfo) realm.getSchema().getColumnInfo(StatsTeamCollection.class), (StatsTeamCollection) obj, update, cache, flags));
        } else if (clazz.equals(League.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_LeagueRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_LeagueRealmProxy.LeagueColumnInfo) realm.getSchema().getColumnInfo(League.class), (League) obj, update, cache, flags));
        } else if (clazz.equals(MediaGallery.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_MediaGalleryRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_MediaGalleryRealmProxy.MediaGalleryColumnInfo) realm.getSchema().getColumnInfo(MediaGallery.class), (MediaGallery) obj, update, cache, flags));
        } else if (clazz.equals(Location.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_LocationRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), (Location) obj, update, cache, flags));
        } else if (clazz.equals(NginOpponentTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_NginOpponentTeamRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_NginOpponentTeamRealmProxy.NginOpponentTeamColumnInfo) realm.getSchema().getColumnInfo(NginOpponentTeam.class), (NginOpponentTeam) obj, update, cache, flags));
        } else if (clazz.equals(Thumbnails.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxy.ThumbnailsColumnInfo) realm.getSchema().getColumnInfo(Thumbnails.class), (Thumbnails) obj, update, cache, flags));
        } else if (clazz.equals(CommentElement.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_CommentElementRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_CommentElementRealmProxy.CommentElementColumnInfo) realm.getSchema().getColumnInfo(CommentElement.class), (CommentElement) obj, update, cache, flags));
        } else if (clazz.equals(AllStatsGamePlayer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_AllStatsGamePlayerRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_AllStatsGamePlayerRealmProxy.AllStatsGamePlayerColumnInfo) realm.getSchema().getColumnInfo(AllStatsGamePlayer.class), (AllStatsGamePlayer) obj, update, cache, flags));
        } else if (clazz.equals(GameTeamStats.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_GameTeamStatsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_GameTeamStatsRealmProxy.GameTeamStatsColumnInfo) realm.getSchema().getColumnInfo(GameTeamStats.class), (GameTeamStats) obj, update, cache, flags));
        } else if (clazz.equals(StatsTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsTeamRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_StatsTeamRealmProxy.StatsTeamColumnInfo) realm.getSchema().getColumnInfo(StatsTeam.class), (StatsTeam) obj, update, cache, flags));
        } else if (clazz.equals(StatsGamePlayerCollection.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsGamePlayerCollectionRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v1_StatsGamePlayerCollectionRealmProxy.StatsGamePlayerCollectionColumnInfo) realm.getSchema().getColumnInfo(StatsGamePlayerCollection.class), (StatsGamePlayerCollection) obj, update, cache, flags));
        } else if (clazz.equals(PushLog.class)) {
            // Classes from the local package are dispatched the same way as the API models.
            // Nothing in this chain treats them differently.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_local_PushLogRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_local_PushLogRealmProxy.PushLogColumnInfo) realm.getSchema().getColumnInfo(PushLog.class), (PushLog) obj, update, cache, flags));
        } else if (clazz.equals(TestObject.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_local_TestObjectRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_local_TestObjectRealmProxy.TestObjectColumnInfo) realm.getSchema().getColumnInfo(TestObject.class), (TestObject) obj, update, cache, flags));
        } else if (clazz.equals(TeamPermissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_local_TeamPermissionsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_local_TeamPermissionsRealmProxy.TeamPermissionsColumnInfo) realm.getSchema().getColumnInfo(TeamPermissions.class), (TeamPermissions) obj, update, cache, flags));
        } else if (clazz.equals(EmailAddress.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxy.EmailAddressColumnInfo) realm.getSchema().getColumnInfo(EmailAddress.class), (EmailAddress) obj, update, cache, flags));
        } else if (clazz.equals(RosterPlayerContact.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosterPlayerContactRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_RosterPlayerContactRealmProxy.RosterPlayerContactColumnInfo) realm.getSchema().getColumnInfo(RosterPlayerContact.class), (RosterPlayerContact) obj, update, cache, flags));
        } else if (clazz.equals(TeamInstancePermission.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TeamInstancePermissionRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_TeamInstancePermissionRealmProxy.TeamInstancePermissionColumnInfo) realm.getSchema().getColumnInfo(TeamInstancePermission.class), (TeamInstancePermission) obj, update, cache, flags));
        } else if (clazz.equals(FirebaseJwtToken.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FirebaseJwtTokenRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_FirebaseJwtTokenRealmProxy.FirebaseJwtTokenColumnInfo) realm.getSchema().getColumnInfo(FirebaseJwtToken.class), (FirebaseJwtToken) obj, update, cache, flags));
        } else if (clazz.equals(Play.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PlayRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_PlayRealmProxy.PlayColumnInfo) realm.getSchema().getColumnInfo(Play.class), (Play) obj, update, cache, flags));
        } else if (clazz.equals(ProfileImage.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ProfileImageRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_ProfileImageRealmProxy.ProfileImageColumnInfo) realm.getSchema().getColumnInfo(ProfileImage.class), (ProfileImage) obj, update, cache, flags));
        } else if (clazz.equals(FeatureInstance.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeatureInstanceRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_FeatureInstanceRealmProxy.FeatureInstanceColumnInfo) realm.getSchema().getColumnInfo(FeatureInstance.class), (FeatureInstance) obj, update, cache, flags));
        } else if (clazz.equals(TeamStanding.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TeamStandingRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_TeamStandingRealmProxy.TeamStandingColumnInfo) realm.getSchema().getColumnInfo(TeamStanding.class), (TeamStanding) obj, update, cache, flags));
        } else if (clazz.equals(Event2.class)) {
            // Event2 and the v3 Event further down are distinct classes. Each matches only its own
            // branch and reaches only its own proxy, so changing one never affects the other.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_Event2RealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_Event2RealmProxy.Event2ColumnInfo) realm.getSchema().getColumnInfo(Event2.class), (Event2) obj, update, cache, flags));
        } else if (clazz.equals(AlertPreference.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxy.AlertPreferenceColumnInfo) realm.getSchema().getColumnInfo(AlertPreference.class), (AlertPreference) obj, update, cache, flags));
        } else if (clazz.equals(ContactPreference.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxy.ContactPreferenceColumnInfo) realm.getSchema().getColumnInfo(ContactPreference.class), (ContactPreference) obj, update, cache, flags));
        } else if (clazz.equals(RosterInvite.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosterInviteRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_RosterInviteRealmProxy.RosterInviteColumnInfo) realm.getSchema().getColumnInfo(RosterInvite.class), (RosterInvite) obj, update, cache, flags));
        } else if (clazz.equals(RosteringPersona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosteringPersonaRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_RosteringPersonaRealmProxy.RosteringPersonaColumnInfo) realm.getSchema().getColumnInfo(RosteringPersona.class), (RosteringPersona) obj, update, cache, flags));
        } else if (clazz.equals(S3SignedUrl.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_S3SignedUrlRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_S3SignedUrlRealmProxy.S3SignedUrlColumnInfo) realm.getSchema().getColumnInfo(S3SignedUrl.class), (S3SignedUrl) obj, update, cache, flags));
        } else if (clazz.equals(Subseason2.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_Subseason2RealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_Subseason2RealmProxy.Subseason2ColumnInfo) realm.getSchema().getColumnInfo(Subseason2.class), (Subseason2) obj, update, cache, flags));
        } else if (clazz.equals(PersonaListener.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PersonaListenerRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_PersonaListenerRealmProxy.PersonaListenerColumnInfo) realm.getSchema().getColumnInfo(PersonaListener.class), (PersonaListener) obj, update, cache, flags));
        } else if (clazz.equals(ProviderLogin.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ProviderLoginRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_ProviderLoginRealmProxy.ProviderLoginColumnInfo) realm.getSchema().getColumnInfo(ProviderLogin.class), (ProviderLogin) obj, update, cache, flags));
        } else if (clazz.equals(TimingEvent.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TimingEventRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_TimingEventRealmProxy.TimingEventColumnInfo) realm.getSchema().getColumnInfo(TimingEvent.class), (TimingEvent) obj, update, cache, flags));
        } else if (clazz.equals(StandingsElement.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_StandingsElementRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_StandingsElementRealmProxy.StandingsElementColumnInfo) realm.getSchema().getColumnInfo(StandingsElement.class), (StandingsElement) obj, update, cache, flags));
        } else if (clazz.equals(FavoriteTeamSubseason.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FavoriteTeamSubseasonRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_FavoriteTeamSubseasonRealmProxy.FavoriteTeamSubseasonColumnInfo) realm.getSchema().getColumnInfo(FavoriteTeamSubseason.class), (FavoriteTeamSubseason) obj, update, cache, flags));
        } else if (clazz.equals(AuthenticationToken.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxy.AuthenticationTokenColumnInfo) realm.getSchema().getColumnInfo(AuthenticationToken.class), (AuthenticationToken) obj, update, cache, flags));
        } else if (clazz.equals(TeamMessage.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TeamMessageRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_TeamMessageRealmProxy.TeamMessageColumnInfo) realm.getSchema().getColumnInfo(TeamMessage.class), (TeamMessage) obj, update, cache, flags));
        } else if (clazz.equals(TeamStandingsWithId.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TeamStandingsWithIdRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_TeamStandingsWithIdRealmProxy.TeamStandingsWithIdColumnInfo) realm.getSchema().getColumnInfo(TeamStandingsWithId.class), (TeamStandingsWithId) obj, update, cache, flags));
        } else if (clazz.equals(FeedActivityModel.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedActivityModelRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_FeedActivityModelRealmProxy.FeedActivityModelColumnInfo) realm.getSchema().getColumnInfo(FeedActivityModel.class), (FeedActivityModel) obj, update, cache, flags));
        } else if (clazz.equals(ThumbnailSet.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ThumbnailSetRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_ThumbnailSetRealmProxy.ThumbnailSetColumnInfo) realm.getSchema().getColumnInfo(ThumbnailSet.class), (ThumbnailSet) obj, update, cache, flags));
        } else if (clazz.equals(User.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) obj, update, cache, flags));
        } else if (clazz.equals(TimeZone.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TimeZoneRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_TimeZoneRealmProxy.TimeZoneColumnInfo) realm.getSchema().getColumnInfo(TimeZone.class), (TimeZone) obj, update, cache, flags));
        } else if (clazz.equals(Login.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_LoginRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_LoginRealmProxy.LoginColumnInfo) realm.getSchema().getColumnInfo(Login.class), (Login) obj, update, cache, flags));
        } else if (clazz.equals(UserPreference.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserPreferenceRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_UserPreferenceRealmProxy.UserPreferenceColumnInfo) realm.getSchema().getColumnInfo(UserPreference.class), (UserPreference) obj, update, cache, flags));
        } else if (clazz.equals(FeedRefObject.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedRefObjectRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_FeedRefObjectRealmProxy.FeedRefObjectColumnInfo) realm.getSchema().getColumnInfo(FeedRefObject.class), (FeedRefObject) obj, update, cache, flags));
        } else if (clazz.equals(SeasonPermissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_SeasonPermissionsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_SeasonPermissionsRealmProxy.SeasonPermissionsColumnInfo) realm.getSchema().getColumnInfo(SeasonPermissions.class), (SeasonPermissions) obj, update, cache, flags));
        } else if (clazz.equals(FeedPostField.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedPostFieldRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_FeedPostFieldRealmProxy.FeedPostFieldColumnInfo) realm.getSchema().getColumnInfo(FeedPostField.class), (FeedPostField) obj, update, cache, flags));
        } else if (clazz.equals(Address.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_AddressRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_AddressRealmProxy.AddressColumnInfo) realm.getSchema().getColumnInfo(Address.class), (Address) obj, update, cache, flags));
        } else if (clazz.equals(UserContainer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserContainerRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_UserContainerRealmProxy.UserContainerColumnInfo) realm.getSchema().getColumnInfo(UserContainer.class), (UserContainer) obj, update, cache, flags));
        } else if (clazz.equals(EmptyResponse.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EmptyResponseRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_EmptyResponseRealmProxy.EmptyResponseColumnInfo) realm.getSchema().getColumnInfo(EmptyResponse.class), (EmptyResponse) obj, update, cache, flags));
        } else if (clazz.equals(EventTeamInstanceBag.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventTeamInstanceBagRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_EventTeamInstanceBagRealmProxy.EventTeamInstanceBagColumnInfo) realm.getSchema().getColumnInfo(EventTeamInstanceBag.class), (EventTeamInstanceBag) obj, update, cache, flags));
        } else if (clazz.equals(RosterGuardian.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosterGuardianRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_RosterGuardianRealmProxy.RosterGuardianColumnInfo) realm.getSchema().getColumnInfo(RosterGuardian.class), (RosterGuardian) obj, update, cache, flags));
        } else if (clazz.equals(Variable.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_VariableRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_VariableRealmProxy.VariableColumnInfo) realm.getSchema().getColumnInfo(Variable.class), (Variable) obj, update, cache, flags));
        } else if (clazz.equals(Position.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PositionRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_PositionRealmProxy.PositionColumnInfo) realm.getSchema().getColumnInfo(Position.class), (Position) obj, update, cache, flags));
        } else if (clazz.equals(UserProfile.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserProfileRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_UserProfileRealmProxy.UserProfileColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class), (UserProfile) obj, update, cache, flags));
        } else if (clazz.equals(EventInvitation.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventInvitationRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_EventInvitationRealmProxy.EventInvitationColumnInfo) realm.getSchema().getColumnInfo(EventInvitation.class), (EventInvitation) obj, update, cache, flags));
        } else if (clazz.equals(GameTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_GameTeamRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_GameTeamRealmProxy.GameTeamColumnInfo) realm.getSchema().getColumnInfo(GameTeam.class), (GameTeam) obj, update, cache, flags));
        } else if (clazz.equals(UserInfo.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserInfoRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_UserInfoRealmProxy.UserInfoColumnInfo) realm.getSchema().getColumnInfo(UserInfo.class), (UserInfo) obj, update, cache, flags));
        } else if (clazz.equals(ReleaseNote.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ReleaseNoteRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_ReleaseNoteRealmProxy.ReleaseNoteColumnInfo) realm.getSchema().getColumnInfo(ReleaseNote.class), (ReleaseNote) obj, update, cache, flags));
        } else if (clazz.equals(UserStatus.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserStatusRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_UserStatusRealmProxy.UserStatusColumnInfo) realm.getSchema().getColumnInfo(UserStatus.class), (UserStatus) obj, update, cache, flags));
        } else if (clazz.equals(RoleAssignment.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RoleAssignmentRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_RoleAssignmentRealmProxy.RoleAssignmentColumnInfo) realm.getSchema().getColumnInfo(RoleAssignment.class), (RoleAssignment) obj, update, cache, flags));
        } else if (clazz.equals(Game.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_GameRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_GameRealmProxy.GameColumnInfo) realm.getSchema().getColumnInfo(Game.class), (Game) obj, update, cache, flags));
        } else if (clazz.equals(Score.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ScoreRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_ScoreRealmProxy.ScoreColumnInfo) realm.getSchema().getColumnInfo(Score.class), (Score) obj, update, cache, flags));
        } else if (clazz.equals(EventInvitePersona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventInvitePersonaRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_EventInvitePersonaRealmProxy.EventInvitePersonaColumnInfo) realm.getSchema().getColumnInfo(EventInvitePersona.class), (EventInvitePersona) obj, update, cache, flags));
        } else if (clazz.equals(EventTeamInvitation.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventTeamInvitationRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_EventTeamInvitationRealmProxy.EventTeamInvitationColumnInfo) realm.getSchema().getColumnInfo(EventTeamInvitation.class), (EventTeamInvitation) obj, update, cache, flags));
        } else if (clazz.equals(Recur.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RecurRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_RecurRealmProxy.RecurColumnInfo) realm.getSchema().getColumnInfo(Recur.class), (Recur) obj, update, cache, flags));
        } else if (clazz.equals(Recipient.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RecipientRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_RecipientRealmProxy.RecipientColumnInfo) realm.getSchema().getColumnInfo(Recipient.class), (Recipient) obj, update, cache, flags));
        } else if (clazz.equals(GamePermissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_GamePermissionsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_GamePermissionsRealmProxy.GamePermissionsColumnInfo) realm.getSchema().getColumnInfo(GamePermissions.class), (GamePermissions) obj, update, cache, flags));
        } else if (clazz.equals(IntervalScore.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_IntervalScoreRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_IntervalScoreRealmProxy.IntervalScoreColumnInfo) realm.getSchema().getColumnInfo(IntervalScore.class), (IntervalScore) obj, update, cache, flags));
        } else if (clazz.equals(PlayResult.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PlayResultRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_PlayResultRealmProxy.PlayResultColumnInfo) realm.getSchema().getColumnInfo(PlayResult.class), (PlayResult) obj, update, cache, flags));
        } else if (clazz.equals(RosterPlayer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosterPlayerRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_RosterPlayerRealmProxy.RosterPlayerColumnInfo) realm.getSchema().getColumnInfo(RosterPlayer.class), (RosterPlayer) obj, update, cache, flags));
        } else if (clazz.equals(League2.class)) {
            // League2 sits alongside the v1 League branch above. The two are distinct classes with
            // distinct proxies and column info types.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_League2RealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_League2RealmProxy.League2ColumnInfo) realm.getSchema().getColumnInfo(League2.class), (League2) obj, update, cache, flags));
        } else if (clazz.equals(OrphanInvite.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_OrphanInviteRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_OrphanInviteRealmProxy.OrphanInviteColumnInfo) realm.getSchema().getColumnInfo(OrphanInvite.class), (OrphanInvite) obj, update, cache, flags));
        } else if (clazz.equals(FeedPoster.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedPosterRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_FeedPosterRealmProxy.FeedPosterColumnInfo) realm.getSchema().getColumnInfo(FeedPoster.class), (FeedPoster) obj, update, cache, flags));
        } else if (clazz.equals(NginTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_NginTeamRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_NginTeamRealmProxy.NginTeamColumnInfo) realm.getSchema().getColumnInfo(NginTeam.class), (NginTeam) obj, update, cache, flags));
        } else if (clazz.equals(Rsvp.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RsvpRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_RsvpRealmProxy.RsvpColumnInfo) realm.getSchema().getColumnInfo(Rsvp.class), (Rsvp) obj, update, cache, flags));
        } else if (clazz.equals(PhoneNumber.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PhoneNumberRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_PhoneNumberRealmProxy.PhoneNumberColumnInfo) realm.getSchema().getColumnInfo(PhoneNumber.class), (PhoneNumber) obj, update, cache, flags));
        } else if (clazz.equals(Thumbnails2.class)) {
            // Thumbnails2 and the v1 Thumbnails are matched separately, as are ThumbnailSet and
            // UserThumbnail. A proxy for one is never used for another.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_Thumbnails2RealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_Thumbnails2RealmProxy.Thumbnails2ColumnInfo) realm.getSchema().getColumnInfo(Thumbnails2.class), (Thumbnails2) obj, update, cache, flags));
        } else if (clazz.equals(StandingsModule.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_StandingsModuleRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_StandingsModuleRealmProxy.StandingsModuleColumnInfo) realm.getSchema().getColumnInfo(StandingsModule.class), (StandingsModule) obj, update, cache, flags));
        } else if (clazz.equals(EventTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventTeamRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_EventTeamRealmProxy.EventTeamColumnInfo) realm.getSchema().getColumnInfo(EventTeam.class), (EventTeam) obj, update, cache, flags));
        } else if (clazz.equals(Season2.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_Season2RealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_Season2RealmProxy.Season2ColumnInfo) realm.getSchema().getColumnInfo(Season2.class), (Season2) obj, update, cache, flags));
        } else if (clazz.equals(Permissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PermissionsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_PermissionsRealmProxy.PermissionsColumnInfo) realm.getSchema().getColumnInfo(Permissions.class), (Permissions) obj, update, cache, flags));
        } else if (clazz.equals(FeedComment.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedCommentRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v2_FeedCommentRealmProxy.FeedCommentColumnInfo) realm.getSchema().getColumnInfo(FeedComment.class), (FeedComment) obj, update, cache, flags));
        } else if (clazz.equals(GameDetail.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_GameDetailRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_GameDetailRealmProxy.GameDetailColumnInfo) realm.getSchema().getColumnInfo(GameDetail.class), (GameDetail) obj, update, cache, flags));
        } else if (clazz.equals(Team.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_TeamRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_TeamRealmProxy.TeamColumnInfo) realm.getSchema().getColumnInfo(Team.class), (Team) obj, update, cache, flags));
        } else if (clazz.equals(Image.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_ImageRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), (Image) obj, update, cache, flags));
        } else if (clazz.equals(EventSeries.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventSeriesRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_EventSeriesRealmProxy.EventSeriesColumnInfo) realm.getSchema().getColumnInfo(EventSeries.class), (EventSeries) obj, update, cache, flags));
        } else if (clazz.equals(RosterPersonaInvitation.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_RosterPersonaInvitationRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_RosterPersonaInvitationRealmProxy.RosterPersonaInvitationColumnInfo) realm.getSchema().getColumnInfo(RosterPersonaInvitation.class), (RosterPersonaInvitation) obj, update, cache, flags));
        } else if (clazz.equals(EventWithLatLong.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventWithLatLongRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_EventWithLatLongRealmProxy.EventWithLatLongColumnInfo) realm.getSchema().getColumnInfo(EventWithLatLong.class), (EventWithLatLong) obj, update, cache, flags));
        } else if (clazz.equals(BossSport.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_BossSportRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_BossSportRealmProxy.BossSportColumnInfo) realm.getSchema().getColumnInfo(BossSport.class), (BossSport) obj, update, cache, flags));
        } else if (clazz.equals(Organization.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OrganizationRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_OrganizationRealmProxy.OrganizationColumnInfo) realm.getSchema().getColumnInfo(Organization.class), (Organization) obj, update, cache, flags));
        } else if (clazz.equals(TriggerRosterPersona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_TriggerRosterPersonaRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_TriggerRosterPersonaRealmProxy.TriggerRosterPersonaColumnInfo) realm.getSchema().getColumnInfo(TriggerRosterPersona.class), (TriggerRosterPersona) obj, update, cache, flags));
        } else if (clazz.equals(TeamMenuItem.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_TeamMenuItemRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_TeamMenuItemRealmProxy.TeamMenuItemColumnInfo) realm.getSchema().getColumnInfo(TeamMenuItem.class), (TeamMenuItem) obj, update, cache, flags));
        } else if (clazz.equals(MyTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_MyTeamRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_MyTeamRealmProxy.MyTeamColumnInfo) realm.getSchema().getColumnInfo(MyTeam.class), (MyTeam) obj, update, cache, flags));
        } else if (clazz.equals(RecurInfo.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_RecurInfoRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_RecurInfoRealmProxy.RecurInfoColumnInfo) realm.getSchema().getColumnInfo(RecurInfo.class), (RecurInfo) obj, update, cache, flags));
        } else if (clazz.equals(SharedEvent.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_SharedEventRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_SharedEventRealmProxy.SharedEventColumnInfo) realm.getSchema().getColumnInfo(SharedEvent.class), (SharedEvent) obj, update, cache, flags));
        } else if (clazz.equals(PositionV3.class)) {
            // PositionV3 has its own branch apart from the v2 Position. A Position object never
            // reaches the PositionV3 proxy.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_PositionV3RealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_PositionV3RealmProxy.PositionV3ColumnInfo) realm.getSchema().getColumnInfo(PositionV3.class), (PositionV3) obj, update, cache, flags));
        } else if (clazz.equals(RosterPersona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_RosterPersonaRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_RosterPersonaRealmProxy.RosterPersonaColumnInfo) realm.getSchema().getColumnInfo(RosterPersona.class), (RosterPersona) obj, update, cache, flags));
        } else if (clazz.equals(TeamInvite.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_TeamInviteRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_TeamInviteRealmProxy.TeamInviteColumnInfo) realm.getSchema().getColumnInfo(TeamInvite.class), (TeamInvite) obj, update, cache, flags));
        } else if (clazz.equals(Event.class)) {
            // This is the v3 Event, imported without a version suffix. The v2 class is Event2.
            // Both names must stay paired with their own proxy when either class is renamed or
            // moved.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_EventRealmProxy.EventColumnInfo) realm.getSchema().getColumnInfo(Event.class), (Event) obj, update, cache, flags));
        } else if (clazz.equals(OpponentTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OpponentTeamRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_OpponentTeamRealmProxy.OpponentTeamColumnInfo) realm.getSchema().getColumnInfo(OpponentTeam.class), (OpponentTeam) obj, update, cache, flags));
        } else if (clazz.equals(EventPrincipal.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventPrincipalRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_EventPrincipalRealmProxy.EventPrincipalColumnInfo) realm.getSchema().getColumnInfo(EventPrincipal.class), (EventPrincipal) obj, update, cache, flags));
        } else if (clazz.equals(OrgSport.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OrgSportRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_OrgSportRealmProxy.OrgSportColumnInfo) realm.getSchema().getColumnInfo(OrgSport.class), (OrgSport) obj, update, cache, flags));
        } else if (clazz.equals(Roster.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_RosterRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_RosterRealmProxy.RosterColumnInfo) realm.getSchema().getColumnInfo(Roster.class), (Roster) obj, update, cache, flags));
        } else if (clazz.equals(GameDetailTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_GameDetailTeamRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_GameDetailTeamRealmProxy.GameDetailTeamColumnInfo) realm.getSchema().getColumnInfo(GameDetailTeam.class), (GameDetailTeam) obj, update, cache, flags));
        } else if (clazz.equals(ScheduledBy.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_ScheduledByRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_ScheduledByRealmProxy.ScheduledByColumnInfo) realm.getSchema().getColumnInfo(ScheduledBy.class), (ScheduledBy) obj, update, cache, flags));
        } else if (clazz.equals(OriginatorPermissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OriginatorPermissionsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_OriginatorPermissionsRealmProxy.OriginatorPermissionsColumnInfo) realm.getSchema().getColumnInfo(OriginatorPermissions.class), (OriginatorPermissions) obj, update, cache, flags));
        } else if (clazz.equals(ImageUrls.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_ImageUrlsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_ImageUrlsRealmProxy.ImageUrlsColumnInfo) realm.getSchema().getColumnInfo(ImageUrls.class), (ImageUrls) obj, update, cache, flags));
        } else if (clazz.equals(Days.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_DaysRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_DaysRealmProxy.DaysColumnInfo) realm.getSchema().getColumnInfo(Days.class), (Days) obj, update, cache, flags));
        } else if (clazz.equals(EventAttendee.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventAttendeeRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_EventAttendeeRealmProxy.EventAttendeeColumnInfo) realm.getSchema().getColumnInfo(EventAttendee.class), (EventAttendee) obj, update, cache, flags));
        } else if (clazz.equals(OrgDetails.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OrgDetailsRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_OrgDetailsRealmProxy.OrgDetailsColumnInfo) realm.getSchema().getColumnInfo(OrgDetails.class), (OrgDetails) obj, update, cache, flags));
        } else if (clazz.equals(UTD.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_UTDRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_UTDRealmProxy.UTDColumnInfo) realm.getSchema().getColumnInfo(UTD.class), (UTD) obj, update, cache, flags));
        } else if (clazz.equals(Persona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_PersonaRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_PersonaRealmProxy.PersonaColumnInfo) realm.getSchema().getColumnInfo(Persona.class), (Persona) obj, update, cache, flags));
        } else if (clazz.equals(EventInSeries.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventInSeriesRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_EventInSeriesRealmProxy.EventInSeriesColumnInfo) realm.getSchema().getColumnInfo(EventInSeries.class), (EventInSeries) obj, update, cache, flags));
        } else if (clazz.equals(Headshot.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_HeadshotRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_HeadshotRealmProxy.HeadshotColumnInfo) realm.getSchema().getColumnInfo(Headshot.class), (Headshot) obj, update, cache, flags));
        } else if (clazz.equals(PresignedAsset.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_PresignedAssetRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_v3_PresignedAssetRealmProxy.PresignedAssetColumnInfo) realm.getSchema().getColumnInfo(PresignedAsset.class), (PresignedAsset) obj, update, cache, flags));
        } else if (clazz.equals(WorldClockTimeStamp.class)) {
            // WorldClockTimeStamp comes from the external package, which is reflected in its
            // proxy's name.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_external_WorldClockTimeStampRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_external_WorldClockTimeStampRealmProxy.WorldClockTimeStampColumnInfo) realm.getSchema().getColumnInfo(WorldClockTimeStamp.class), (WorldClockTimeStamp) obj, update, cache, flags));
        } else if (clazz.equals(KeyValue.class)) {
            // KeyValue is the last of the 134 branches, so it is reached only after 133 failed
            // comparisons. Appending a new model below it keeps every existing branch unchanged.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_KeyValueRealmProxy.copyOrUpdate(realm, (com_brareno_android_core_api_realm_models_KeyValueRealmProxy.KeyValueColumnInfo) realm.getSchema().getColumnInfo(KeyValue.class), (KeyValue) obj, update, cache, flags));
        } else {
            // Reached for any non-null class without a branch above. This includes classes of
            // another module, unlisted subclasses of listed models, and proxies more than one
            // level below their model class. Nothing is written to the Realm in this case.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one unmanaged or managed model object through its generated proxy and returns
     * whatever that proxy's insert returns. The cache map is passed on unchanged to every proxy
     * call, so a single map serves a whole chain of nested inserts started from one call. Embedded
     * model types are rejected here rather than written. A class this module does not list ends in
     * the exception from getMissingProxyClassException, not in a silent no-op.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A RealmObjectProxy is a generated subclass of the model, so its own class would match
        // none of the branches below. Stepping up one superclass gives back the model class. Any
        // other object is matched on its exact runtime class. A plain Java subclass of a model,
        // one that is not a proxy, therefore matches no branch and falls through to the final
        // exception.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        // Every branch compares with equals on one exact class, so at most one branch can match
        // and the order of the chain does not change the result. Each cast matches the class just
        // tested, and a proxy is a subclass of that model, so the cast succeeds for both plain and
        // proxy objects. When a model is added to the module, it needs a branch here whose class
        // test, cast and proxy name all refer to that same model.
        if (clazz.equals(Post.class)) {
            return com_brareno_android_core_api_realm_models_v1_PostRealmProxy.insert(realm, (Post) object, cache);
        } else if (clazz.equals(PostUser.class)) {
            return com_brareno_android_core_api_realm_models_v1_PostUserRealmProxy.insert(realm, (PostUser) object, cache);
        } else if (clazz.equals(PushSubscription.class)) {
            return com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxy.insert(realm, (PushSubscription) object, cache);
        } else if (clazz.equals(RealmHashMapItem.class)) {
            // RealmHashMapItem is embedded and is refused on its own, whether the caller passes a
            // plain instance or a proxy. The message says it can be stored only while attached to
            // a parent object.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(RealmHashMap.class)) {
            // RealmHashMap is embedded as well and gets the same refusal as RealmHashMapItem.
            // Passing one directly always throws IllegalArgumentException and never reaches a
            // proxy.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(VenueAddress.class)) {
            // VenueAddress is embedded and refused here. Venue and SubVenue, from the same venues
            // package, are inserted directly just below. Only the address type is barred from a
            // direct insert.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(Venue.class)) {
            // Venue is a standalone model, unlike VenueAddress above, so it goes to its own proxy.
            return com_brareno_android_core_api_retrofit_models_venues_VenueRealmProxy.insert(realm, (Venue) object, cache);
        } else if (clazz.equals(SubVenue.class)) {
            return com_brareno_android_core_api_retrofit_models_venues_SubVenueRealmProxy.insert(realm, (SubVenue) object, cache);
        } else if (clazz.equals(StatType.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatTypeRealmProxy.insert(realm, (StatType) object, cache);
        } else if (clazz.equals(StatsGamePlayer.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsGamePlayerRealmProxy.insert(realm, (StatsGamePlayer) object, cache);
        } else if (clazz.equals(MediaGalleryVideo.class)) {
            return com_brareno_android_core_api_realm_models_v1_MediaGalleryVideoRealmProxy.insert(realm, (MediaGalleryVideo) object, cache);
        } else if (clazz.equals(StatsPlayer.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsPlayerRealmProxy.insert(realm, (StatsPlayer) object, cache);
        } else if (clazz.equals(UserThumbnail.class)) {
            return com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxy.insert(realm, (UserThumbnail) object, cache);
        } else if (clazz.equals(News.class)) {
            return com_brareno_android_core_api_realm_models_v1_NewsRealmProxy.insert(realm, (News) object, cache);
        } else if (clazz.equals(StatModule.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatModuleRealmProxy.insert(realm, (StatModule) object, cache);
        } else if (clazz.equals(MediaGalleryPhoto.class)) {
            return com_brareno_android_core_api_realm_models_v1_MediaGalleryPhotoRealmProxy.insert(realm, (MediaGalleryPhoto) object, cache);
        } else if (clazz.equals(Comment.class)) {
            return com_brareno_android_core_api_realm_models_v1_CommentRealmProxy.insert(realm, (Comment) object, cache);
        } else if (clazz.equals(StatsTeamCollection.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxy.insert(realm, (StatsTeamCollection) object, cache);
        } else if (clazz.equals(League.class)) {
            return com_brareno_android_core_api_realm_models_v1_LeagueRealmProxy.insert(realm, (League) object, cache);
        } else if (clazz.equals(MediaGallery.class)) {
            return com_brareno_android_core_api_realm_models_v1_MediaGalleryRealmProxy.insert(realm, (MediaGallery) object, cache);
        } else if (clazz.equals(Location.class)) {
            return com_brareno_android_core_api_realm_models_v1_LocationRealmProxy.insert(realm, (Location) object, cache);
        } else if (clazz.equals(NginOpponentTeam.class)) {
            return com_brareno_android_core_api_realm_models_v1_NginOpponentTeamRealmProxy.insert(realm, (NginOpponentTeam) object, cache);
        } else if (clazz.equals(Thumbnails.class)) {
            return com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxy.insert(realm, (Thumbnails) object, cache);
        } else if (clazz.equals(CommentElement.class)) {
            return com_brareno_android_core_api_realm_models_v1_CommentElementRealmProxy.insert(realm, (CommentElement) object, cache);
        } else if (clazz.equals(AllStatsGamePlayer.class)) {
            return com_brareno_android_core_api_realm_models_v1_AllStatsGamePlayerRealmProxy.insert(realm, (AllStatsGamePlayer) object, cache);
        } else if (clazz.equals(GameTeamStats.class)) {
            return com_brareno_android_core_api_realm_models_v1_GameTeamStatsRealmProxy.insert(realm, (GameTeamStats) object, cache);
        } else if (clazz.equals(StatsTeam.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsTeamRealmProxy.insert(realm, (StatsTeam) object, cache);
        } else if (clazz.equals(StatsGamePlayerCollection.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsGamePlayerCollectionRealmProxy.insert(realm, (StatsGamePlayerCollection) object, cache);
        } else if (clazz.equals(PushLog.class)) {
            // Models from the local package share this chain with the v1, v2 and v3 API models.
            // They are dispatched to their proxies in exactly the same way.
            return com_brareno_android_core_api_realm_models_local_PushLogRealmProxy.insert(realm, (PushLog) object, cache);
        } else if (clazz.equals(TestObject.class)) {
            return com_brareno_android_core_api_realm_models_local_TestObjectRealmProxy.insert(realm, (TestObject) object, cache);
        } else if (clazz.equals(TeamPermissions.class)) {
            return com_brareno_android_core_api_realm_models_local_TeamPermissionsRealmProxy.insert(realm, (TeamPermissions) object, cache);
        } else if (clazz.equals(EmailAddress.class)) {
            return com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxy.insert(realm, (EmailAddress) object, cache);
        } else if (clazz.equals(RosterPlayerContact.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterPlayerContactRealmProxy.insert(realm, (RosterPlayerContact) object, cache);
        } else if (clazz.equals(TeamInstancePermission.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamInstancePermissionRealmProxy.insert(realm, (TeamInstancePermission) object, cache);
        } else if (clazz.equals(FirebaseJwtToken.class)) {
            return com_brareno_android_core_api_realm_models_v2_FirebaseJwtTokenRealmProxy.insert(realm, (FirebaseJwtToken) object, cache);
        } else if (clazz.equals(Play.class)) {
            return com_brareno_android_core_api_realm_models_v2_PlayRealmProxy.insert(realm, (Play) object, cache);
        } else if (clazz.equals(ProfileImage.class)) {
            return com_brareno_android_core_api_realm_models_v2_ProfileImageRealmProxy.insert(realm, (ProfileImage) object, cache);
        } else if (clazz.equals(FeatureInstance.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeatureInstanceRealmProxy.insert(realm, (FeatureInstance) object, cache);
        } else if (clazz.equals(TeamStanding.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamStandingRealmProxy.insert(realm, (TeamStanding) object, cache);
        } else if (clazz.equals(Event2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Event2RealmProxy.insert(realm, (Event2) object, cache);
        } else if (clazz.equals(AlertPreference.class)) {
            return com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxy.insert(realm, (AlertPreference) object, cache);
        } else if (clazz.equals(ContactPreference.class)) {
            return com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxy.insert(realm, (ContactPreference) object, cache);
        } else if (clazz.equals(RosterInvite.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterInviteRealmProxy.insert(realm, (RosterInvite) object, cache);
        } else if (clazz.equals(RosteringPersona.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosteringPersonaRealmProxy.insert(realm, (RosteringPersona) object, cache);
        } else if (clazz.equals(S3SignedUrl.class)) {
            return com_brareno_android_core_api_realm_models_v2_S3SignedUrlRealmProxy.insert(realm, (S3SignedUrl) object, cache);
        } else if (clazz.equals(Subseason2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Subseason2RealmProxy.insert(realm, (Subseason2) object, cache);
        } else if (clazz.equals(PersonaListener.class)) {
            return com_brareno_android_core_api_realm_models_v2_PersonaListenerRealmProxy.insert(realm, (PersonaListener) object, cache);
        } else if (clazz.equals(ProviderLogin.class)) {
            return com_brareno_android_core_api_realm_models_v2_ProviderLoginRealmProxy.insert(realm, (ProviderLogin) object, cache);
        } else if (clazz.equals(TimingEvent.class)) {
            return com_brareno_android_core_api_realm_models_v2_TimingEventRealmProxy.insert(realm, (TimingEvent) object, cache);
        } else if (clazz.equals(StandingsElement.class)) {
            return com_brareno_android_core_api_realm_models_v2_StandingsElementRealmProxy.insert(realm, (StandingsElement) object, cache);
        } else if (clazz.equals(FavoriteTeamSubseason.class)) {
            return com_brareno_android_core_api_realm_models_v2_FavoriteTeamSubseasonRealmProxy.insert(realm, (FavoriteTeamSubseason) object, cache);
        } else if (clazz.equals(AuthenticationToken.class)) {
            return com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxy.insert(realm, (AuthenticationToken) object, cache);
        } else if (clazz.equals(TeamMessage.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamMessageRealmProxy.insert(realm, (TeamMessage) object, cache);
        } else if (clazz.equals(TeamStandingsWithId.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamStandingsWithIdRealmProxy.insert(realm, (TeamStandingsWithId) object, cache);
        } else if (clazz.equals(FeedActivityModel.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedActivityModelRealmProxy.insert(realm, (FeedActivityModel) object, cache);
        } else if (clazz.equals(ThumbnailSet.class)) {
            return com_brareno_android_core_api_realm_models_v2_ThumbnailSetRealmProxy.insert(realm, (ThumbnailSet) object, cache);
        } else if (clazz.equals(User.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(TimeZone.class)) {
            return com_brareno_android_core_api_realm_models_v2_TimeZoneRealmProxy.insert(realm, (TimeZone) object, cache);
        } else if (clazz.equals(Login.class)) {
            return com_brareno_android_core_api_realm_models_v2_LoginRealmProxy.insert(realm, (Login) object, cache);
        } else if (clazz.equals(UserPreference.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserPreferenceRealmProxy.insert(realm, (UserPreference) object, cache);
        } else if (clazz.equals(FeedRefObject.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedRefObjectRealmProxy.insert(realm, (FeedRefObject) object, cache);
        } else if (clazz.equals(SeasonPermissions.class)) {
            return com_brareno_android_core_api_realm_models_v2_SeasonPermissionsRealmProxy.insert(realm, (SeasonPermissions) object, cache);
        } else if (clazz.equals(FeedPostField.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedPostFieldRealmProxy.insert(realm, (FeedPostField) object, cache);
        } else if (clazz.equals(Address.class)) {
            return com_brareno_android_core_api_realm_models_v2_AddressRealmProxy.insert(realm, (Address) object, cache);
        } else if (clazz.equals(UserContainer.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserContainerRealmProxy.insert(realm, (UserContainer) object, cache);
        } else if (clazz.equals(EmptyResponse.class)) {
            return com_brareno_android_core_api_realm_models_v2_EmptyResponseRealmProxy.insert(realm, (EmptyResponse) object, cache);
        } else if (clazz.equals(EventTeamInstanceBag.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventTeamInstanceBagRealmProxy.insert(realm, (EventTeamInstanceBag) object, cache);
        } else if (clazz.equals(RosterGuardian.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterGuardianRealmProxy.insert(realm, (RosterGuardian) object, cache);
        } else if (clazz.equals(Variable.class)) {
            return com_brareno_android_core_api_realm_models_v2_VariableRealmProxy.insert(realm, (Variable) object, cache);
        } else if (clazz.equals(Position.class)) {
            return com_brareno_android_core_api_realm_models_v2_PositionRealmProxy.insert(realm, (Position) object, cache);
        } else if (clazz.equals(UserProfile.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserProfileRealmProxy.insert(realm, (UserProfile) object, cache);
        } else if (clazz.equals(EventInvitation.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventInvitationRealmProxy.insert(realm, (EventInvitation) object, cache);
        } else if (clazz.equals(GameTeam.class)) {
            return com_brareno_android_core_api_realm_models_v2_GameTeamRealmProxy.insert(realm, (GameTeam) object, cache);
        } else if (clazz.equals(UserInfo.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserInfoRealmProxy.insert(realm, (UserInfo) object, cache);
        } else if (clazz.equals(ReleaseNote.class)) {
            return com_brareno_android_core_api_realm_models_v2_ReleaseNoteRealmProxy.insert(realm, (ReleaseNote) object, cache);
        } else if (clazz.equals(UserStatus.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserStatusRealmProxy.insert(realm, (UserStatus) object, cache);
        } else if (clazz.equals(RoleAssignment.class)) {
            return com_brareno_android_core_api_realm_models_v2_RoleAssignmentRealmProxy.insert(realm, (RoleAssignment) object, cache);
        } else if (clazz.equals(Game.class)) {
            return com_brareno_android_core_api_realm_models_v2_GameRealmProxy.insert(realm, (Game) object, cache);
        } else if (clazz.equals(Score.class)) {
            return com_brareno_android_core_api_realm_models_v2_ScoreRealmProxy.insert(realm, (Score) object, cache);
        } else if (clazz.equals(EventInvitePersona.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventInvitePersonaRealmProxy.insert(realm, (EventInvitePersona) object, cache);
        } else if (clazz.equals(EventTeamInvitation.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventTeamInvitationRealmProxy.insert(realm, (EventTeamInvitation) object, cache);
        } else if (clazz.equals(Recur.class)) {
            return com_brareno_android_core_api_realm_models_v2_RecurRealmProxy.insert(realm, (Recur) object, cache);
        } else if (clazz.equals(Recipient.class)) {
            return com_brareno_android_core_api_realm_models_v2_RecipientRealmProxy.insert(realm, (Recipient) object, cache);
        } else if (clazz.equals(GamePermissions.class)) {
            return com_brareno_android_core_api_realm_models_v2_GamePermissionsRealmProxy.insert(realm, (GamePermissions) object, cache);
        } else if (clazz.equals(IntervalScore.class)) {
            return com_brareno_android_core_api_realm_models_v2_IntervalScoreRealmProxy.insert(realm, (IntervalScore) object, cache);
        } else if (clazz.equals(PlayResult.class)) {
            return com_brareno_android_core_api_realm_models_v2_PlayResultRealmProxy.insert(realm, (PlayResult) object, cache);
        } else if (clazz.equals(RosterPlayer.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterPlayerRealmProxy.insert(realm, (RosterPlayer) object, cache);
        } else if (clazz.equals(League2.class)) {
            return com_brareno_android_core_api_realm_models_v2_League2RealmProxy.insert(realm, (League2) object, cache);
        } else if (clazz.equals(OrphanInvite.class)) {
            return com_brareno_android_core_api_realm_models_v2_OrphanInviteRealmProxy.insert(realm, (OrphanInvite) object, cache);
        } else if (clazz.equals(FeedPoster.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedPosterRealmProxy.insert(realm, (FeedPoster) object, cache);
        } else if (clazz.equals(NginTeam.class)) {
            return com_brareno_android_core_api_realm_models_v2_NginTeamRealmProxy.insert(realm, (NginTeam) object, cache);
        } else if (clazz.equals(Rsvp.class)) {
            return com_brareno_android_core_api_realm_models_v2_RsvpRealmProxy.insert(realm, (Rsvp) object, cache);
        } else if (clazz.equals(PhoneNumber.class)) {
            return com_brareno_android_core_api_realm_models_v2_PhoneNumberRealmProxy.insert(realm, (PhoneNumber) object, cache);
        } else if (clazz.equals(Thumbnails2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Thumbnails2RealmProxy.insert(realm, (Thumbnails2) object, cache);
        } else if (clazz.equals(StandingsModule.class)) {
            return com_brareno_android_core_api_realm_models_v2_StandingsModuleRealmProxy.insert(realm, (StandingsModule) object, cache);
        } else if (clazz.equals(EventTeam.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventTeamRealmProxy.insert(realm, (EventTeam) object, cache);
        } else if (clazz.equals(Season2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Season2RealmProxy.insert(realm, (Season2) object, cache);
        } else if (clazz.equals(Permissions.class)) {
            return com_brareno_android_core_api_realm_models_v2_PermissionsRealmProxy.insert(realm, (Permissions) object, cache);
        } else if (clazz.equals(FeedComment.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedCommentRealmProxy.insert(realm, (FeedComment) object, cache);
        } else if (clazz.equals(GameDetail.class)) {
            return com_brareno_android_core_api_realm_models_v3_GameDetailRealmProxy.insert(realm, (GameDetail) object, cache);
        } else if (clazz.equals(Team.class)) {
            return com_brareno_android_core_api_realm_models_v3_TeamRealmProxy.insert(realm, (Team) object, cache);
        } else if (clazz.equals(Image.class)) {
            return com_brareno_android_core_api_realm_models_v3_ImageRealmProxy.insert(realm, (Image) object, cache);
        } else if (clazz.equals(EventSeries.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventSeriesRealmProxy.insert(realm, (EventSeries) object, cache);
        } else if (clazz.equals(RosterPersonaInvitation.class)) {
            // RosterPersonaInvitation is the only embedded type among the v3 models. Like the
            // other embedded types, it is refused even though the other v3 classes around it
            // insert normally.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(EventWithLatLong.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventWithLatLongRealmProxy.insert(realm, (EventWithLatLong) object, cache);
        } else if (clazz.equals(BossSport.class)) {
            return com_brareno_android_core_api_realm_models_v3_BossSportRealmProxy.insert(realm, (BossSport) object, cache);
        } else if (clazz.equals(Organization.class)) {
            return com_brareno_android_core_api_realm_models_v3_OrganizationRealmProxy.insert(realm, (Organization) object, cache);
        } else if (clazz.equals(TriggerRosterPersona.class)) {
            return com_brareno_android_core_api_realm_models_v3_TriggerRosterPersonaRealmProxy.insert(realm, (TriggerRosterPersona) object, cache);
        } else if (clazz.equals(TeamMenuItem.class)) {
            return com_brareno_android_core_api_realm_models_v3_TeamMenuItemRealmProxy.insert(realm, (TeamMenuItem) object, cache);
        } else if (clazz.equals(MyTeam.class)) {
            return com_brareno_android_core_api_realm_models_v3_MyTeamRealmProxy.insert(realm, (MyTeam) object, cache);
        } else if (clazz.equals(RecurInfo.class)) {
            // The fully qualified cast names the same imported v3 RecurInfo tested on this line,
            // so it behaves like the short-name casts in the other branches.
            return com_brareno_android_core_api_realm_models_v3_RecurInfoRealmProxy.insert(realm, (com.brareno.android.core.api.realm.models.v3.RecurInfo) object, cache);
        } else if (clazz.equals(SharedEvent.class)) {
            // As with RecurInfo, the qualified name is the imported v3 SharedEvent, so nothing
            // differs from the other branches.
            return com_brareno_android_core_api_realm_models_v3_SharedEventRealmProxy.insert(realm, (com.brareno.android.core.api.realm.models.v3.SharedEvent) object, cache);
        } else if (clazz.equals(PositionV3.class)) {
            return com_brareno_android_core_api_realm_models_v3_PositionV3RealmProxy.insert(realm, (PositionV3) object, cache);
        } else if (clazz.equals(RosterPersona.class)) {
            return com_brareno_android_core_api_realm_models_v3_RosterPersonaRealmProxy.insert(realm, (RosterPersona) object, cache);
        } else if (clazz.equals(TeamInvite.class)) {
            return com_brareno_android_core_api_realm_models_v3_TeamInviteRealmProxy.insert(realm, (TeamInvite) object, cache);
        } else if (clazz.equals(Event.class)) {
            // Event here is the v3 class. Event2 from v2 has its own branch earlier and its own
            // proxy, so the two are never confused by an equals test.
            return com_brareno_android_core_api_realm_models_v3_EventRealmProxy.insert(realm, (Event) object, cache);
        } else if (clazz.equals(OpponentTeam.class)) {
            return com_brareno_android_core_api_realm_models_v3_OpponentTeamRealmProxy.insert(realm, (OpponentTeam) object, cache);
        } else if (clazz.equals(EventPrincipal.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventPrincipalRealmProxy.insert(realm, (EventPrincipal) object, cache);
        } else if (clazz.equals(OrgSport.class)) {
            return com_brareno_android_core_api_realm_models_v3_OrgSportRealmProxy.insert(realm, (OrgSport) object, cache);
        } else if (clazz.equals(Roster.class)) {
            return com_brareno_android_core_api_realm_models_v3_RosterRealmProxy.insert(realm, (Roster) object, cache);
        } else if (clazz.equals(GameDetailTeam.class)) {
            return com_brareno_android_core_api_realm_models_v3_GameDetailTeamRealmProxy.insert(realm, (GameDetailTeam) object, cache);
        } else if (clazz.equals(ScheduledBy.class)) {
            return com_brareno_android_core_api_realm_models_v3_ScheduledByRealmProxy.insert(realm, (ScheduledBy) object, cache);
        } else if (clazz.equals(OriginatorPermissions.class)) {
            return com_brareno_android_core_api_realm_models_v3_OriginatorPermissionsRealmProxy.insert(realm, (OriginatorPermissions) object, cache);
        } else if (clazz.equals(ImageUrls.class)) {
            return com_brareno_android_core_api_realm_models_v3_ImageUrlsRealmProxy.insert(realm, (ImageUrls) object, cache);
        } else if (clazz.equals(Days.class)) {
            return com_brareno_android_core_api_realm_models_v3_DaysRealmProxy.insert(realm, (Days) object, cache);
        } else if (clazz.equals(EventAttendee.class)) {
            // The qualified cast resolves to the imported v3 EventAttendee, the same class tested
            // on this line.
            return com_brareno_android_core_api_realm_models_v3_EventAttendeeRealmProxy.insert(realm, (com.brareno.android.core.api.realm.models.v3.EventAttendee) object, cache);
        } else if (clazz.equals(OrgDetails.class)) {
            return com_brareno_android_core_api_realm_models_v3_OrgDetailsRealmProxy.insert(realm, (OrgDetails) object, cache);
        } else if (clazz.equals(UTD.class)) {
            // The qualified cast resolves to the imported v3 UTD, the same class tested on this
            // line.
            return com_brareno_android_core_api_realm_models_v3_UTDRealmProxy.insert(realm, (com.brareno.android.core.api.realm.models.v3.UTD) object, cache);
        } else if (clazz.equals(Persona.class)) {
            return com_brareno_android_core_api_realm_models_v3_PersonaRealmProxy.insert(realm, (Persona) object, cache);
        } else if (clazz.equals(EventInSeries.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventInSeriesRealmProxy.insert(realm, (EventInSeries) object, cache);
        } else if (clazz.equals(Headshot.class)) {
            return com_brareno_android_core_api_realm_models_v3_HeadshotRealmProxy.insert(realm, (Headshot) object, cache);
        } else if (clazz.equals(PresignedAsset.class)) {
            return com_brareno_android_core_api_realm_models_v3_PresignedAssetRealmProxy.insert(realm, (PresignedAsset) object, cache);
        } else if (clazz.equals(WorldClockTimeStamp.class)) {
            // WorldClockTimeStamp from the external package is the last of the package-specific
            // models. It dispatches like any other non-embedded model.
            return com_brareno_android_core_api_realm_models_external_WorldClockTimeStampRealmProxy.insert(realm, (WorldClockTimeStamp) object, cache);
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.KeyValue.class)) {
            return com_brareno_android_core_api_realm_models_KeyValueRealmProxy.insert(realm, (KeyValue) object, cache);
        } else {
            // Reached for any class this module does not list, including non-proxy subclasses of
            // listed models. The exception comes from getMissingProxyClassException and is thrown
            // instead of returning a value, so a caller never receives a result for an unknown
            // type.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the proxy generated for its exact model class and returns the long
     * that proxy returns. The cache map is passed unchanged to whichever proxy is chosen, so every
     * object written for one caller shares the same map. A null realmObject fails with a
     * NullPointerException at the class lookup before any branch runs. Embedded types and unknown
     * classes throw, so no value is returned for them.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel realmObject, Map<RealmModel, Long> cache) {
        // A managed object is an instance of its generated proxy, which extends the model class,
        // so its own class would match none of the branches below. Stepping up one level recovers
        // the model class, while an unmanaged object is used as is. Example: an object read from a
        // Realm as Post is a com_brareno_android_core_api_realm_models_v1_PostRealmProxy, and
        // getSuperclass() gives Post.class.
        Class clazz = (realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass();
        // Every branch compares classes with equals, not instanceof, so each model matches exactly
        // one branch and the order of the branches does not change the result. A plain subclass of
        // a model that is not a proxy matches nothing here and ends at the final exception.
        if (clazz.equals(Post.class)) {
            // The cast cannot fail, because this branch runs only when the class, or the
            // superclass of a proxy, is exactly Post. A proxy instance still casts because it
            // extends Post. Proxy names are the model's package with dots turned into underscores,
            // then the simple name, then RealmProxy. So
            // com.brareno.android.core.api.realm.models.v1.Post maps to
            // com_brareno_android_core_api_realm_models_v1_PostRealmProxy.
            return com_brareno_android_core_api_realm_models_v1_PostRealmProxy.insertOrUpdate(realm, (Post) realmObject, cache);
        } else if (clazz.equals(PostUser.class)) {
            return com_brareno_android_core_api_realm_models_v1_PostUserRealmProxy.insertOrUpdate(realm, (PostUser) realmObject, cache);
        } else if (clazz.equals(PushSubscription.class)) {
            return com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxy.insertOrUpdate(realm, (PushSubscription) realmObject, cache);
        } else if (clazz.equals(RealmHashMapItem.class)) {
            // RealmHashMapItem is embedded, so it is refused on its own and no proxy is called. It
            // is stored only by writing the object that holds it.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(RealmHashMap.class)) {
            // RealmHashMap is embedded as well, while KeyValue further down is written on its own.
            // Turning either type into the other kind means changing which branch throws and which
            // one calls a proxy.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(VenueAddress.class)) {
            // VenueAddress is embedded while Venue and SubVenue beside it are not. A VenueAddress
            // passed here directly always throws and must be saved through the object that holds
            // it.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(Venue.class)) {
            // The venue models live in the retrofit venues package rather than in realm.models.
            // Their proxy names carry that package, so the prefix here differs from the other
            // branches.
            return com_brareno_android_core_api_retrofit_models_venues_VenueRealmProxy.insertOrUpdate(realm, (Venue) realmObject, cache);
        } else if (clazz.equals(SubVenue.class)) {
            return com_brareno_android_core_api_retrofit_models_venues_SubVenueRealmProxy.insertOrUpdate(realm, (SubVenue) realmObject, cache);
        } else if (clazz.equals(StatType.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatTypeRealmProxy.insertOrUpdate(realm, (StatType) realmObject, cache);
        } else if (clazz.equals(StatsGamePlayer.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsGamePlayerRealmProxy.insertOrUpdate(realm, (StatsGamePlayer) realmObject, cache);
        } else if (clazz.equals(MediaGalleryVideo.class)) {
            return com_brareno_android_core_api_realm_models_v1_MediaGalleryVideoRealmProxy.insertOrUpdate(realm, (MediaGalleryVideo) realmObject, cache);
        } else if (clazz.equals(StatsPlayer.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsPlayerRealmProxy.insertOrUpdate(realm, (StatsPlayer) realmObject, cache);
        } else if (clazz.equals(UserThumbnail.class)) {
            return com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxy.insertOrUpdate(realm, (UserThumbnail) realmObject, cache);
        } else if (clazz.equals(News.class)) {
            return com_brareno_android_core_api_realm_models_v1_NewsRealmProxy.insertOrUpdate(realm, (News) realmObject, cache);
        } else if (clazz.equals(StatModule.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatModuleRealmProxy.insertOrUpdate(realm, (StatModule) realmObject, cache);
        } else if (clazz.equals(MediaGalleryPhoto.class)) {
            return com_brareno_android_core_api_realm_models_v1_MediaGalleryPhotoRealmProxy.insertOrUpdate(realm, (MediaGalleryPhoto) realmObject, cache);
        } else if (clazz.equals(Comment.class)) {
            return com_brareno_android_core_api_realm_models_v1_CommentRealmProxy.insertOrUpdate(realm, (Comment) realmObject, cache);
        } else if (clazz.equals(StatsTeamCollection.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxy.insertOrUpdate(realm, (StatsTeamCollection) realmObject, cache);
        } else if (clazz.equals(League.class)) {
            return com_brareno_android_core_api_realm_models_v1_LeagueRealmProxy.insertOrUpdate(realm, (League) realmObject, cache);
        } else if (clazz.equals(MediaGallery.class)) {
            return com_brareno_android_core_api_realm_models_v1_MediaGalleryRealmProxy.insertOrUpdate(realm, (MediaGallery) realmObject, cache);
        } else if (clazz.equals(Location.class)) {
            // Location is the v1 model imported above, not a platform location class, and the
            // equals check matches only that model.
            return com_brareno_android_core_api_realm_models_v1_LocationRealmProxy.insertOrUpdate(realm, (Location) realmObject, cache);
        } else if (clazz.equals(NginOpponentTeam.class)) {
            return com_brareno_android_core_api_realm_models_v1_NginOpponentTeamRealmProxy.insertOrUpdate(realm, (NginOpponentTeam) realmObject, cache);
        } else if (clazz.equals(Thumbnails.class)) {
            return com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxy.insertOrUpdate(realm, (Thumbnails) realmObject, cache);
        } else if (clazz.equals(CommentElement.class)) {
            return com_brareno_android_core_api_realm_models_v1_CommentElementRealmProxy.insertOrUpdate(realm, (CommentElement) realmObject, cache);
        } else if (clazz.equals(AllStatsGamePlayer.class)) {
            return com_brareno_android_core_api_realm_models_v1_AllStatsGamePlayerRealmProxy.insertOrUpdate(realm, (AllStatsGamePlayer) realmObject, cache);
        } else if (clazz.equals(GameTeamStats.class)) {
            return com_brareno_android_core_api_realm_models_v1_GameTeamStatsRealmProxy.insertOrUpdate(realm, (GameTeamStats) realmObject, cache);
        } else if (clazz.equals(StatsTeam.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsTeamRealmProxy.insertOrUpdate(realm, (StatsTeam) realmObject, cache);
        } else if (clazz.equals(StatsGamePlayerCollection.class)) {
            return com_brareno_android_core_api_realm_models_v1_StatsGamePlayerCollectionRealmProxy.insertOrUpdate(realm, (StatsGamePlayerCollection) realmObject, cache);
        } else if (clazz.equals(PushLog.class)) {
            // These are models from the local package, whose proxy prefix ends in models_local
            // instead of a version segment. Moving a model between packages renames its proxy, and
            // this branch would then have to call the new name.
            return com_brareno_android_core_api_realm_models_local_PushLogRealmProxy.insertOrUpdate(realm, (PushLog) realmObject, cache);
        } else if (clazz.equals(TestObject.class)) {
            return com_brareno_android_core_api_realm_models_local_TestObjectRealmProxy.insertOrUpdate(realm, (TestObject) realmObject, cache);
        } else if (clazz.equals(TeamPermissions.class)) {
            return com_brareno_android_core_api_realm_models_local_TeamPermissionsRealmProxy.insertOrUpdate(realm, (TeamPermissions) realmObject, cache);
        } else if (clazz.equals(EmailAddress.class)) {
            // From here on come the v2 models. Several share a base name with models in other
            // packages, such as Event2 and Event, League2 and League, Thumbnails2 and Thumbnails,
            // and Position and PositionV3. Each is a separate class with its own branch and its
            // own proxy.
            return com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxy.insertOrUpdate(realm, (EmailAddress) realmObject, cache);
        } else if (clazz.equals(RosterPlayerContact.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterPlayerContactRealmProxy.insertOrUpdate(realm, (RosterPlayerContact) realmObject, cache);
        } else if (clazz.equals(TeamInstancePermission.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamInstancePermissionRealmProxy.insertOrUpdate(realm, (TeamInstancePermission) realmObject, cache);
        } else if (clazz.equals(FirebaseJwtToken.class)) {
            return com_brareno_android_core_api_realm_models_v2_FirebaseJwtTokenRealmProxy.insertOrUpdate(realm, (FirebaseJwtToken) realmObject, cache);
        } else if (clazz.equals(Play.class)) {
            return com_brareno_android_core_api_realm_models_v2_PlayRealmProxy.insertOrUpdate(realm, (Play) realmObject, cache);
        } else if (clazz.equals(ProfileImage.class)) {
            return com_brareno_android_core_api_realm_models_v2_ProfileImageRealmProxy.insertOrUpdate(realm, (ProfileImage) realmObject, cache);
        } else if (clazz.equals(FeatureInstance.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeatureInstanceRealmProxy.insertOrUpdate(realm, (FeatureInstance) realmObject, cache);
        } else if (clazz.equals(TeamStanding.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamStandingRealmProxy.insertOrUpdate(realm, (TeamStanding) realmObject, cache);
        } else if (clazz.equals(Event2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Event2RealmProxy.insertOrUpdate(realm, (Event2) realmObject, cache);
        } else if (clazz.equals(AlertPreference.class)) {
            return com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxy.insertOrUpdate(realm, (AlertPreference) realmObject, cache);
        } else if (clazz.equals(ContactPreference.class)) {
            return com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxy.insertOrUpdate(realm, (ContactPreference) realmObject, cache);
        } else if (clazz.equals(RosterInvite.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterInviteRealmProxy.insertOrUpdate(realm, (RosterInvite) realmObject, cache);
        } else if (clazz.equals(RosteringPersona.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosteringPersonaRealmProxy.insertOrUpdate(realm, (RosteringPersona) realmObject, cache);
        } else if (clazz.equals(S3SignedUrl.class)) {
            return com_brareno_android_core_api_realm_models_v2_S3SignedUrlRealmProxy.insertOrUpdate(realm, (S3SignedUrl) realmObject, cache);
        } else if (clazz.equals(Subseason2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Subseason2RealmProxy.insertOrUpdate(realm, (Subseason2) realmObject, cache);
        } else if (clazz.equals(PersonaListener.class)) {
            return com_brareno_android_core_api_realm_models_v2_PersonaListenerRealmProxy.insertOrUpdate(realm, (PersonaListener) realmObject, cache);
        } else if (clazz.equals(ProviderLogin.class)) {
            return com_brareno_android_core_api_realm_models_v2_ProviderLoginRealmProxy.insertOrUpdate(realm, (ProviderLogin) realmObject, cache);
        } else if (clazz.equals(TimingEvent.class)) {
            return com_brareno_android_core_api_realm_models_v2_TimingEventRealmProxy.insertOrUpdate(realm, (TimingEvent) realmObject, cache);
        } else if (clazz.equals(StandingsElement.class)) {
            return com_brareno_android_core_api_realm_models_v2_StandingsElementRealmProxy.insertOrUpdate(realm, (StandingsElement) realmObject, cache);
        } else if (clazz.equals(FavoriteTeamSubseason.class)) {
            return com_brareno_android_core_api_realm_models_v2_FavoriteTeamSubseasonRealmProxy.insertOrUpdate(realm, (FavoriteTeamSubseason) realmObject, cache);
        } else if (clazz.equals(AuthenticationToken.class)) {
            return com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxy.insertOrUpdate(realm, (AuthenticationToken) realmObject, cache);
        } else if (clazz.equals(TeamMessage.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamMessageRealmProxy.insertOrUpdate(realm, (TeamMessage) realmObject, cache);
        } else if (clazz.equals(TeamStandingsWithId.class)) {
            return com_brareno_android_core_api_realm_models_v2_TeamStandingsWithIdRealmProxy.insertOrUpdate(realm, (TeamStandingsWithId) realmObject, cache);
        } else if (clazz.equals(FeedActivityModel.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedActivityModelRealmProxy.insertOrUpdate(realm, (FeedActivityModel) realmObject, cache);
        } else if (clazz.equals(ThumbnailSet.class)) {
            return com_brareno_android_core_api_realm_models_v2_ThumbnailSetRealmProxy.insertOrUpdate(realm, (ThumbnailSet) realmObject, cache);
        } else if (clazz.equals(User.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserRealmProxy.insertOrUpdate(realm, (User) realmObject, cache);
        } else if (clazz.equals(TimeZone.class)) {
            // TimeZone is the v2 model imported above. java.util.TimeZone is not imported, so this
            // check never matches the platform class.
            return com_brareno_android_core_api_realm_models_v2_TimeZoneRealmProxy.insertOrUpdate(realm, (TimeZone) realmObject, cache);
        } else if (clazz.equals(Login.class)) {
            return com_brareno_android_core_api_realm_models_v2_LoginRealmProxy.insertOrUpdate(realm, (Login) realmObject, cache);
        } else if (clazz.equals(UserPreference.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserPreferenceRealmProxy.insertOrUpdate(realm, (UserPreference) realmObject, cache);
        } else if (clazz.equals(FeedRefObject.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedRefObjectRealmProxy.insertOrUpdate(realm, (FeedRefObject) realmObject, cache);
        } else if (clazz.equals(SeasonPermissions.class)) {
            return com_brareno_android_core_api_realm_models_v2_SeasonPermissionsRealmProxy.insertOrUpdate(realm, (SeasonPermissions) realmObject, cache);
        } else if (clazz.equals(FeedPostField.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedPostFieldRealmProxy.insertOrUpdate(realm, (FeedPostField) realmObject, cache);
        } else if (clazz.equals(Address.class)) {
            return com_brareno_android_core_api_realm_models_v2_AddressRealmProxy.insertOrUpdate(realm, (Address) realmObject, cache);
        } else if (clazz.equals(UserContainer.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserContainerRealmProxy.insertOrUpdate(realm, (UserContainer) realmObject, cache);
        } else if (clazz.equals(EmptyResponse.class)) {
            return com_brareno_android_core_api_realm_models_v2_EmptyResponseRealmProxy.insertOrUpdate(realm, (EmptyResponse) realmObject, cache);
        } else if (clazz.equals(EventTeamInstanceBag.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventTeamInstanceBagRealmProxy.insertOrUpdate(realm, (EventTeamInstanceBag) realmObject, cache);
        } else if (clazz.equals(RosterGuardian.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterGuardianRealmProxy.insertOrUpdate(realm, (RosterGuardian) realmObject, cache);
        } else if (clazz.equals(Variable.class)) {
            return com_brareno_android_core_api_realm_models_v2_VariableRealmProxy.insertOrUpdate(realm, (Variable) realmObject, cache);
        } else if (clazz.equals(Position.class)) {
            // Position is the v2 model. The v3 counterpart PositionV3 has its own branch further
            // down and is never routed here.
            return com_brareno_android_core_api_realm_models_v2_PositionRealmProxy.insertOrUpdate(realm, (Position) realmObject, cache);
        } else if (clazz.equals(UserProfile.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserProfileRealmProxy.insertOrUpdate(realm, (UserProfile) realmObject, cache);
        } else if (clazz.equals(EventInvitation.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventInvitationRealmProxy.insertOrUpdate(realm, (EventInvitation) realmObject, cache);
        } else if (clazz.equals(GameTeam.class)) {
            return com_brareno_android_core_api_realm_models_v2_GameTeamRealmProxy.insertOrUpdate(realm, (GameTeam) realmObject, cache);
        } else if (clazz.equals(UserInfo.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserInfoRealmProxy.insertOrUpdate(realm, (UserInfo) realmObject, cache);
        } else if (clazz.equals(ReleaseNote.class)) {
            return com_brareno_android_core_api_realm_models_v2_ReleaseNoteRealmProxy.insertOrUpdate(realm, (ReleaseNote) realmObject, cache);
        } else if (clazz.equals(UserStatus.class)) {
            return com_brareno_android_core_api_realm_models_v2_UserStatusRealmProxy.insertOrUpdate(realm, (UserStatus) realmObject, cache);
        } else if (clazz.equals(RoleAssignment.class)) {
            return com_brareno_android_core_api_realm_models_v2_RoleAssignmentRealmProxy.insertOrUpdate(realm, (RoleAssignment) realmObject, cache);
        } else if (clazz.equals(Game.class)) {
            return com_brareno_android_core_api_realm_models_v2_GameRealmProxy.insertOrUpdate(realm, (Game) realmObject, cache);
        } else if (clazz.equals(Score.class)) {
            return com_brareno_android_core_api_realm_models_v2_ScoreRealmProxy.insertOrUpdate(realm, (Score) realmObject, cache);
        } else if (clazz.equals(EventInvitePersona.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventInvitePersonaRealmProxy.insertOrUpdate(realm, (EventInvitePersona) realmObject, cache);
        } else if (clazz.equals(EventTeamInvitation.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventTeamInvitationRealmProxy.insertOrUpdate(realm, (EventTeamInvitation) realmObject, cache);
        } else if (clazz.equals(Recur.class)) {
            return com_brareno_android_core_api_realm_models_v2_RecurRealmProxy.insertOrUpdate(realm, (Recur) realmObject, cache);
        } else if (clazz.equals(Recipient.class)) {
            return com_brareno_android_core_api_realm_models_v2_RecipientRealmProxy.insertOrUpdate(realm, (Recipient) realmObject, cache);
        } else if (clazz.equals(GamePermissions.class)) {
            return com_brareno_android_core_api_realm_models_v2_GamePermissionsRealmProxy.insertOrUpdate(realm, (GamePermissions) realmObject, cache);
        } else if (clazz.equals(IntervalScore.class)) {
            return com_brareno_android_core_api_realm_models_v2_IntervalScoreRealmProxy.insertOrUpdate(realm, (IntervalScore) realmObject, cache);
        } else if (clazz.equals(PlayResult.class)) {
            return com_brareno_android_core_api_realm_models_v2_PlayResultRealmProxy.insertOrUpdate(realm, (PlayResult) realmObject, cache);
        } else if (clazz.equals(RosterPlayer.class)) {
            return com_brareno_android_core_api_realm_models_v2_RosterPlayerRealmProxy.insertOrUpdate(realm, (RosterPlayer) realmObject, cache);
        } else if (clazz.equals(League2.class)) {
            return com_brareno_android_core_api_realm_models_v2_League2RealmProxy.insertOrUpdate(realm, (League2) realmObject, cache);
        } else if (clazz.equals(OrphanInvite.class)) {
            return com_brareno_android_core_api_realm_models_v2_OrphanInviteRealmProxy.insertOrUpdate(realm, (OrphanInvite) realmObject, cache);
        } else if (clazz.equals(FeedPoster.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedPosterRealmProxy.insertOrUpdate(realm, (FeedPoster) realmObject, cache);
        } else if (clazz.equals(NginTeam.class)) {
            return com_brareno_android_core_api_realm_models_v2_NginTeamRealmProxy.insertOrUpdate(realm, (NginTeam) realmObject, cache);
        } else if (clazz.equals(Rsvp.class)) {
            return com_brareno_android_core_api_realm_models_v2_RsvpRealmProxy.insertOrUpdate(realm, (Rsvp) realmObject, cache);
        } else if (clazz.equals(PhoneNumber.class)) {
            return com_brareno_android_core_api_realm_models_v2_PhoneNumberRealmProxy.insertOrUpdate(realm, (PhoneNumber) realmObject, cache);
        } else if (clazz.equals(Thumbnails2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Thumbnails2RealmProxy.insertOrUpdate(realm, (Thumbnails2) realmObject, cache);
        } else if (clazz.equals(StandingsModule.class)) {
            return com_brareno_android_core_api_realm_models_v2_StandingsModuleRealmProxy.insertOrUpdate(realm, (StandingsModule) realmObject, cache);
        } else if (clazz.equals(EventTeam.class)) {
            return com_brareno_android_core_api_realm_models_v2_EventTeamRealmProxy.insertOrUpdate(realm, (EventTeam) realmObject, cache);
        } else if (clazz.equals(Season2.class)) {
            return com_brareno_android_core_api_realm_models_v2_Season2RealmProxy.insertOrUpdate(realm, (Season2) realmObject, cache);
        } else if (clazz.equals(Permissions.class)) {
            return com_brareno_android_core_api_realm_models_v2_PermissionsRealmProxy.insertOrUpdate(realm, (Permissions) realmObject, cache);
        } else if (clazz.equals(FeedComment.class)) {
            return com_brareno_android_core_api_realm_models_v2_FeedCommentRealmProxy.insertOrUpdate(realm, (FeedComment) realmObject, cache);
        } else if (clazz.equals(GameDetail.class)) {
            // From here on come the v3 models. Event (v3) and Event2 (v2) are different classes
            // that go to different proxies, and passing one where the other is expected is not
            // converted.
            return com_brareno_android_core_api_realm_models_v3_GameDetailRealmProxy.insertOrUpdate(realm, (GameDetail) realmObject, cache);
        } else if (clazz.equals(Team.class)) {
            return com_brareno_android_core_api_realm_models_v3_TeamRealmProxy.insertOrUpdate(realm, (Team) realmObject, cache);
        } else if (clazz.equals(Image.class)) {
            return com_brareno_android_core_api_realm_models_v3_ImageRealmProxy.insertOrUpdate(realm, (Image) realmObject, cache);
        } else if (clazz.equals(EventSeries.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventSeriesRealmProxy.insertOrUpdate(realm, (EventSeries) realmObject, cache);
        } else if (clazz.equals(RosterPersonaInvitation.class)) {
            // RosterPersonaInvitation is embedded, unlike RosterPersona and TriggerRosterPersona,
            // which are written on their own. It has to be stored through the object that holds
            // it.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(EventWithLatLong.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventWithLatLongRealmProxy.insertOrUpdate(realm, (EventWithLatLong) realmObject, cache);
        } else if (clazz.equals(BossSport.class)) {
            return com_brareno_android_core_api_realm_models_v3_BossSportRealmProxy.insertOrUpdate(realm, (BossSport) realmObject, cache);
        } else if (clazz.equals(Organization.class)) {
            return com_brareno_android_core_api_realm_models_v3_OrganizationRealmProxy.insertOrUpdate(realm, (Organization) realmObject, cache);
        } else if (clazz.equals(TriggerRosterPersona.class)) {
            return com_brareno_android_core_api_realm_models_v3_TriggerRosterPersonaRealmProxy.insertOrUpdate(realm, (TriggerRosterPersona) realmObject, cache);
        } else if (clazz.equals(TeamMenuItem.class)) {
            return com_brareno_android_core_api_realm_models_v3_TeamMenuItemRealmProxy.insertOrUpdate(realm, (TeamMenuItem) realmObject, cache);
        } else if (clazz.equals(MyTeam.class)) {
            return com_brareno_android_core_api_realm_models_v3_MyTeamRealmProxy.insertOrUpdate(realm, (MyTeam) realmObject, cache);
        } else if (clazz.equals(RecurInfo.class)) {
            return com_brareno_android_core_api_realm_models_v3_RecurInfoRealmProxy.insertOrUpdate(realm, (RecurInfo) realmObject, cache);
        } else if (clazz.equals(SharedEvent.class)) {
            return com_brareno_android_core_api_realm_models_v3_SharedEventRealmProxy.insertOrUpdate(realm, (SharedEvent) realmObject, cache);
        } else if (clazz.equals(PositionV3.class)) {
            return com_brareno_android_core_api_realm_models_v3_PositionV3RealmProxy.insertOrUpdate(realm, (PositionV3) realmObject, cache);
        } else if (clazz.equals(RosterPersona.class)) {
            return com_brareno_android_core_api_realm_models_v3_RosterPersonaRealmProxy.insertOrUpdate(realm, (RosterPersona) realmObject, cache);
        } else if (clazz.equals(TeamInvite.class)) {
            return com_brareno_android_core_api_realm_models_v3_TeamInviteRealmProxy.insertOrUpdate(realm, (TeamInvite) realmObject, cache);
        } else if (clazz.equals(Event.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventRealmProxy.insertOrUpdate(realm, (Event) realmObject, cache);
        } else if (clazz.equals(OpponentTeam.class)) {
            return com_brareno_android_core_api_realm_models_v3_OpponentTeamRealmProxy.insertOrUpdate(realm, (OpponentTeam) realmObject, cache);
        } else if (clazz.equals(EventPrincipal.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventPrincipalRealmProxy.insertOrUpdate(realm, (EventPrincipal) realmObject, cache);
        } else if (clazz.equals(OrgSport.class)) {
            return com_brareno_android_core_api_realm_models_v3_OrgSportRealmProxy.insertOrUpdate(realm, (OrgSport) realmObject, cache);
        } else if (clazz.equals(Roster.class)) {
            return com_brareno_android_core_api_realm_models_v3_RosterRealmProxy.insertOrUpdate(realm, (Roster) realmObject, cache);
        } else if (clazz.equals(GameDetailTeam.class)) {
            return com_brareno_android_core_api_realm_models_v3_GameDetailTeamRealmProxy.insertOrUpdate(realm, (GameDetailTeam) realmObject, cache);
        } else if (clazz.equals(ScheduledBy.class)) {
            return com_brareno_android_core_api_realm_models_v3_ScheduledByRealmProxy.insertOrUpdate(realm, (ScheduledBy) realmObject, cache);
        } else if (clazz.equals(OriginatorPermissions.class)) {
            return com_brareno_android_core_api_realm_models_v3_OriginatorPermissionsRealmProxy.insertOrUpdate(realm, (OriginatorPermissions) realmObject, cache);
        } else if (clazz.equals(ImageUrls.class)) {
            return com_brareno_android_core_api_realm_models_v3_ImageUrlsRealmProxy.insertOrUpdate(realm, (ImageUrls) realmObject, cache);
        } else if (clazz.equals(Days.class)) {
            return com_brareno_android_core_api_realm_models_v3_DaysRealmProxy.insertOrUpdate(realm, (Days) realmObject, cache);
        } else if (clazz.equals(EventAttendee.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventAttendeeRealmProxy.insertOrUpdate(realm, (EventAttendee) realmObject, cache);
        } else if (clazz.equals(OrgDetails.class)) {
            return com_brareno_android_core_api_realm_models_v3_OrgDetailsRealmProxy.insertOrUpdate(realm, (OrgDetails) realmObject, cache);
        } else if (clazz.equals(UTD.class)) {
            return com_brareno_android_core_api_realm_models_v3_UTDRealmProxy.insertOrUpdate(realm, (UTD) realmObject, cache);
        } else if (clazz.equals(Persona.class)) {
            return com_brareno_android_core_api_realm_models_v3_PersonaRealmProxy.insertOrUpdate(realm, (Persona) realmObject, cache);
        } else if (clazz.equals(EventInSeries.class)) {
            return com_brareno_android_core_api_realm_models_v3_EventInSeriesRealmProxy.insertOrUpdate(realm, (EventInSeries) realmObject, cache);
        } else if (clazz.equals(Headshot.class)) {
            return com_brareno_android_core_api_realm_models_v3_HeadshotRealmProxy.insertOrUpdate(realm, (Headshot) realmObject, cache);
        } else if (clazz.equals(PresignedAsset.class)) {
            return com_brareno_android_core_api_realm_models_v3_PresignedAssetRealmProxy.insertOrUpdate(realm, (PresignedAsset) realmObject, cache);
        } else if (clazz.equals(WorldClockTimeStamp.class)) {
            // WorldClockTimeStamp is the only model from the external package, so its proxy prefix
            // ends in models_external.
            return com_brareno_android_core_api_realm_models_external_WorldClockTimeStampRealmProxy.insertOrUpdate(realm, (WorldClockTimeStamp) realmObject, cache);
        } else if (clazz.equals(KeyValue.class)) {
            // KeyValue sits directly in the models package, so its proxy prefix has no subpackage
            // segment after models.
            return com_brareno_android_core_api_realm_models_KeyValueRealmProxy.insertOrUpdate(realm, (KeyValue) realmObject, cache);
        } else {
            // This is reached for any class without a branch above, including a model that was
            // added without a matching branch here. The exception comes from the base mediator and
            // is thrown before any proxy runs, so nothing is written and no value is returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Looks up the model's superclass and delegates the copy to the matching
     * generated proxy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Realm hands out managed objects as instances of a proxy subclass of the model, so going
        // one level up from the runtime class yields the model class that the branches below test
        // for. realmObject must not be null, since getClass would throw a NullPointerException
        // before any branch runs. If the runtime class is the model class itself, its superclass
        // is whatever the model extends. No branch lists that class, so such an object ends at the
        // exception at the bottom of the chain.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Each test uses equals rather than isAssignableFrom, so any class matches at most one
        // branch. Reordering the branches changes only how many comparisons run, never which proxy
        // is picked. With 134 branches, Post matches on the first comparison and KeyValue only on
        // the 134th.
        if (clazz.equals(Post.class)) {
            // Each branch passes 0 as the starting depth, making the argument object the top level
            // that maxDepth is counted from. The caller's maxDepth and cache are forwarded
            // unchanged, so nested objects copied during this one call share the same cache.
            // clazz.cast checks at run time that the returned copy is an instance of the model
            // class and throws ClassCastException if it is not. The (E) cast is unchecked and only
            // satisfies the compiler.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_PostRealmProxy.createDetachedCopy((Post) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostUser.class)) {
            // Casting realmObject to the model type cannot fail inside a matched branch. equals
            // has just shown that the model type is the direct superclass of the object's runtime
            // class.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_PostUserRealmProxy.createDetachedCopy((PostUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PushSubscription.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxy.createDetachedCopy((PushSubscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmHashMapItem.class)) {
            // Each proxy class name is the model's package with dots replaced by underscores,
            // followed by the simple name and "RealmProxy". For example,
            // ...realm.models.RealmHashMapItem becomes
            // com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxy. Because the
            // package is part of the name, models that share a simple name in different packages
            // cannot collide.
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxy.createDetachedCopy((RealmHashMapItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmHashMap.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_RealmHashMapRealmProxy.createDetachedCopy((RealmHashMap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VenueAddress.class)) {
            // The venue classes live in a retrofit models package rather than the realm models
            // packages. They are still copied here because only membership in this chain matters,
            // not where the class is declared.
            return (E) clazz.cast(com_brareno_android_core_api_retrofit_models_venues_VenueAddressRealmProxy.createDetachedCopy((VenueAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Venue.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_retrofit_models_venues_VenueRealmProxy.createDetachedCopy((Venue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubVenue.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_retrofit_models_venues_SubVenueRealmProxy.createDetachedCopy((SubVenue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StatType.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatTypeRealmProxy.createDetachedCopy((StatType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StatsGamePlayer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsGamePlayerRealmProxy.createDetachedCopy((StatsGamePlayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaGalleryVideo.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_MediaGalleryVideoRealmProxy.createDetachedCopy((MediaGalleryVideo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StatsPlayer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsPlayerRealmProxy.createDetachedCopy((StatsPlayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserThumbnail.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxy.createDetachedCopy((UserThumbnail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(News.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_NewsRealmProxy.createDetachedCopy((News) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StatModule.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatModuleRealmProxy.createDetachedCopy((StatModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaGalleryPhoto.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_MediaGalleryPhotoRealmProxy.createDetachedCopy((MediaGalleryPhoto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Comment.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_CommentRealmProxy.createDetachedCopy((Comment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StatsTeamCollection.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxy.createDetachedCopy((StatsTeamCollection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(League.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_LeagueRealmProxy.createDetachedCopy((League) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaGallery.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_MediaGalleryRealmProxy.createDetachedCopy((MediaGallery) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_LocationRealmProxy.createDetachedCopy((Location) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NginOpponentTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_NginOpponentTeamRealmProxy.createDetachedCopy((NginOpponentTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Thumbnails.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxy.createDetachedCopy((Thumbnails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommentElement.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_CommentElementRealmProxy.createDetachedCopy((CommentElement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AllStatsGamePlayer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_AllStatsGamePlayerRealmProxy.createDetachedCopy((AllStatsGamePlayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameTeamStats.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_GameTeamStatsRealmProxy.createDetachedCopy((GameTeamStats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StatsTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsTeamRealmProxy.createDetachedCopy((StatsTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StatsGamePlayerCollection.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v1_StatsGamePlayerCollectionRealmProxy.createDetachedCopy((StatsGamePlayerCollection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PushLog.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_local_PushLogRealmProxy.createDetachedCopy((PushLog) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TestObject.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_local_TestObjectRealmProxy.createDetachedCopy((TestObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamPermissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_local_TeamPermissionsRealmProxy.createDetachedCopy((TeamPermissions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmailAddress.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxy.createDetachedCopy((EmailAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RosterPlayerContact.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosterPlayerContactRealmProxy.createDetachedCopy((RosterPlayerContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamInstancePermission.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TeamInstancePermissionRealmProxy.createDetachedCopy((TeamInstancePermission) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FirebaseJwtToken.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FirebaseJwtTokenRealmProxy.createDetachedCopy((FirebaseJwtToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Play.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PlayRealmProxy.createDetachedCopy((Play) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileImage.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ProfileImageRealmProxy.createDetachedCopy((ProfileImage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeatureInstance.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeatureInstanceRealmProxy.createDetachedCopy((FeatureInstance) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamStanding.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TeamStandingRealmProxy.createDetachedCopy((TeamStanding) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Event2.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_Event2RealmProxy.createDetachedCopy((Event2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AlertPreference.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxy.createDetachedCopy((AlertPreference) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContactPreference.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxy.createDetachedCopy((ContactPreference) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RosterInvite.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosterInviteRealmProxy.createDetachedCopy((RosterInvite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RosteringPersona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosteringPersonaRealmProxy.createDetachedCopy((RosteringPersona) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(S3SignedUrl.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_S3SignedUrlRealmProxy.createDetachedCopy((S3SignedUrl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Subseason2.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_Subseason2RealmProxy.createDetachedCopy((Subseason2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PersonaListener.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PersonaListenerRealmProxy.createDetachedCopy((PersonaListener) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProviderLogin.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ProviderLoginRealmProxy.createDetachedCopy((ProviderLogin) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimingEvent.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TimingEventRealmProxy.createDetachedCopy((TimingEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StandingsElement.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_StandingsElementRealmProxy.createDetachedCopy((StandingsElement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FavoriteTeamSubseason.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FavoriteTeamSubseasonRealmProxy.createDetachedCopy((FavoriteTeamSubseason) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AuthenticationToken.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxy.createDetachedCopy((AuthenticationToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamMessage.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TeamMessageRealmProxy.createDetachedCopy((TeamMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamStandingsWithId.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TeamStandingsWithIdRealmProxy.createDetachedCopy((TeamStandingsWithId) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedActivityModel.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedActivityModelRealmProxy.createDetachedCopy((FeedActivityModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ThumbnailSet.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ThumbnailSetRealmProxy.createDetachedCopy((ThumbnailSet) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimeZone.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_TimeZoneRealmProxy.createDetachedCopy((TimeZone) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Login.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_LoginRealmProxy.createDetachedCopy((Login) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserPreference.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserPreferenceRealmProxy.createDetachedCopy((UserPreference) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedRefObject.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedRefObjectRealmProxy.createDetachedCopy((FeedRefObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeasonPermissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_SeasonPermissionsRealmProxy.createDetachedCopy((SeasonPermissions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedPostField.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedPostFieldRealmProxy.createDetachedCopy((FeedPostField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Address.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_AddressRealmProxy.createDetachedCopy((Address) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserContainer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserContainerRealmProxy.createDetachedCopy((UserContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmptyResponse.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EmptyResponseRealmProxy.createDetachedCopy((EmptyResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventTeamInstanceBag.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventTeamInstanceBagRealmProxy.createDetachedCopy((EventTeamInstanceBag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RosterGuardian.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosterGuardianRealmProxy.createDetachedCopy((RosterGuardian) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Variable.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_VariableRealmProxy.createDetachedCopy((Variable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Position.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PositionRealmProxy.createDetachedCopy((Position) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserProfile.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserProfileRealmProxy.createDetachedCopy((UserProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventInvitation.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventInvitationRealmProxy.createDetachedCopy((EventInvitation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_GameTeamRealmProxy.createDetachedCopy((GameTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserInfo.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserInfoRealmProxy.createDetachedCopy((UserInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReleaseNote.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ReleaseNoteRealmProxy.createDetachedCopy((ReleaseNote) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserStatus.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_UserStatusRealmProxy.createDetachedCopy((UserStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RoleAssignment.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RoleAssignmentRealmProxy.createDetachedCopy((RoleAssignment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Game.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_GameRealmProxy.createDetachedCopy((Game) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Score.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_ScoreRealmProxy.createDetachedCopy((Score) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventInvitePersona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventInvitePersonaRealmProxy.createDetachedCopy((EventInvitePersona) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventTeamInvitation.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventTeamInvitationRealmProxy.createDetachedCopy((EventTeamInvitation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Recur.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RecurRealmProxy.createDetachedCopy((Recur) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Recipient.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RecipientRealmProxy.createDetachedCopy((Recipient) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GamePermissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_GamePermissionsRealmProxy.createDetachedCopy((GamePermissions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IntervalScore.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_IntervalScoreRealmProxy.createDetachedCopy((IntervalScore) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlayResult.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PlayResultRealmProxy.createDetachedCopy((PlayResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RosterPlayer.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RosterPlayerRealmProxy.createDetachedCopy((RosterPlayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(League2.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_League2RealmProxy.createDetachedCopy((League2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrphanInvite.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_OrphanInviteRealmProxy.createDetachedCopy((OrphanInvite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedPoster.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedPosterRealmProxy.createDetachedCopy((FeedPoster) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NginTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_NginTeamRealmProxy.createDetachedCopy((NginTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Rsvp.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_RsvpRealmProxy.createDetachedCopy((Rsvp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PhoneNumber.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PhoneNumberRealmProxy.createDetachedCopy((PhoneNumber) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Thumbnails2.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_Thumbnails2RealmProxy.createDetachedCopy((Thumbnails2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StandingsModule.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_StandingsModuleRealmProxy.createDetachedCopy((StandingsModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_EventTeamRealmProxy.createDetachedCopy((EventTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Season2.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_Season2RealmProxy.createDetachedCopy((Season2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Permissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_PermissionsRealmProxy.createDetachedCopy((Permissions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedComment.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v2_FeedCommentRealmProxy.createDetachedCopy((FeedComment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameDetail.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_GameDetailRealmProxy.createDetachedCopy((GameDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Team.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_TeamRealmProxy.createDetachedCopy((Team) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Image.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_ImageRealmProxy.createDetachedCopy((Image) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventSeries.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventSeriesRealmProxy.createDetachedCopy((EventSeries) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RosterPersonaInvitation.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_RosterPersonaInvitationRealmProxy.createDetachedCopy((RosterPersonaInvitation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventWithLatLong.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventWithLatLongRealmProxy.createDetachedCopy((EventWithLatLong) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BossSport.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_BossSportRealmProxy.createDetachedCopy((BossSport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Organization.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OrganizationRealmProxy.createDetachedCopy((Organization) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TriggerRosterPersona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_TriggerRosterPersonaRealmProxy.createDetachedCopy((TriggerRosterPersona) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamMenuItem.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_TeamMenuItemRealmProxy.createDetachedCopy((TeamMenuItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_MyTeamRealmProxy.createDetachedCopy((MyTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecurInfo.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_RecurInfoRealmProxy.createDetachedCopy((RecurInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SharedEvent.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_SharedEventRealmProxy.createDetachedCopy((SharedEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PositionV3.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_PositionV3RealmProxy.createDetachedCopy((PositionV3) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RosterPersona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_RosterPersonaRealmProxy.createDetachedCopy((RosterPersona) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamInvite.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_TeamInviteRealmProxy.createDetachedCopy((TeamInvite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Event.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventRealmProxy.createDetachedCopy((Event) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OpponentTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OpponentTeamRealmProxy.createDetachedCopy((OpponentTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventPrincipal.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventPrincipalRealmProxy.createDetachedCopy((EventPrincipal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrgSport.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OrgSportRealmProxy.createDetachedCopy((OrgSport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Roster.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_RosterRealmProxy.createDetachedCopy((Roster) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GameDetailTeam.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_GameDetailTeamRealmProxy.createDetachedCopy((GameDetailTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScheduledBy.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_ScheduledByRealmProxy.createDetachedCopy((ScheduledBy) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OriginatorPermissions.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OriginatorPermissionsRealmProxy.createDetachedCopy((OriginatorPermissions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImageUrls.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_ImageUrlsRealmProxy.createDetachedCopy((ImageUrls) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Days.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_DaysRealmProxy.createDetachedCopy((Days) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventAttendee.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventAttendeeRealmProxy.createDetachedCopy((EventAttendee) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrgDetails.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_OrgDetailsRealmProxy.createDetachedCopy((OrgDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UTD.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_UTDRealmProxy.createDetachedCopy((UTD) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Persona.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_PersonaRealmProxy.createDetachedCopy((Persona) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventInSeries.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_EventInSeriesRealmProxy.createDetachedCopy((EventInSeries) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Headshot.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_HeadshotRealmProxy.createDetachedCopy((Headshot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PresignedAsset.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_v3_PresignedAssetRealmProxy.createDetachedCopy((PresignedAsset) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorldClockTimeStamp.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_external_WorldClockTimeStampRealmProxy.createDetachedCopy((WorldClockTimeStamp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KeyValue.class)) {
            return (E) clazz.cast(com_brareno_android_core_api_realm_models_KeyValueRealmProxy.createDetachedCopy((KeyValue) realmObject, 0, maxDepth, cache));
        } else {
            // Any superclass not listed above lands here instead of returning null, so every model
            // class of this module needs its own branch. A runtime class two levels below a model
            // also lands here, because each test is an exact equals on the direct superclass.
            throw getMissingProxyClassException(clazz);
        }
    }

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

    /**
     * Updates an embedded object already held by realmSrc with the values in unmanagedSrc. Only
     * four classes in this module do any work here: RealmHashMapItem, RealmHashMap, VenueAddress
     * and RosterPersonaInvitation. Every other listed class throws, so the method returns normally
     * only for those four. realmSrc must be non-null, because getClass is called on it before any
     * branch runs.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc, E realmSrc, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // This cast is correct because realmSrc is either
        // generated by RealmProxy or the original type extending directly from RealmObject,
        // the object.getClass().getSuperclass() should always return its parent class.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmSrc.getClass().getSuperclass();

        // Dispatch uses exact class equality, not instanceof. A subclass of a model class
        // therefore matches none of these branches and ends up at the final else. Branch order
        // only changes how many comparisons run, because no class appears twice.
        if (clazz.equals(Post.class)) {
            // Classes that are not embedded throw instead of returning, so the caller gets an
            // exception naming the class rather than a silent no-op. The string only feeds that
            // message. Keep it equal to the class's fully qualified name if the class is moved or
            // renamed.
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.Post");
        } else if (clazz.equals(PostUser.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.PostUser");
        } else if (clazz.equals(PushSubscription.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.PushSubscription");
        } else if (clazz.equals(RealmHashMapItem.class)) {
            // This is an embedded type, so the update goes to its generated proxy. The casts to
            // RealmHashMapItem cannot fail, because the equals check above has already proved the
            // exact class. cache and flags are passed through unchanged.
            com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxy.updateEmbeddedObject(realm, (RealmHashMapItem) unmanagedSrc, (RealmHashMapItem) realmSrc, cache, flags);
        } else if (clazz.equals(RealmHashMap.class)) {
            // RealmHashMap is embedded as well. It and RealmHashMapItem are unrelated exact
            // matches, so swapping their branches changes nothing.
            com_brareno_android_core_api_realm_models_RealmHashMapRealmProxy.updateEmbeddedObject(realm, (RealmHashMap) unmanagedSrc, (RealmHashMap) realmSrc, cache, flags);
        } else if (clazz.equals(VenueAddress.class)) {
            // VenueAddress is the only embedded type from the venues package. Venue and SubVenue,
            // just below, are not embedded, so updating them through this path throws.
            com_brareno_android_core_api_retrofit_models_venues_VenueAddressRealmProxy.updateEmbeddedObject(realm, (VenueAddress) unmanagedSrc, (VenueAddress) realmSrc, cache, flags);
        } else if (clazz.equals(Venue.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.retrofit.models.venues.Venue");
        } else if (clazz.equals(SubVenue.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.retrofit.models.venues.SubVenue");
        } else if (clazz.equals(StatType.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.StatType");
        } else if (clazz.equals(StatsGamePlayer.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.StatsGamePlayer");
        } else if (clazz.equals(MediaGalleryVideo.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo");
        } else if (clazz.equals(StatsPlayer.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.StatsPlayer");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.UserThumbnail.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.UserThumbnail");
        } else if (clazz.equals(News.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.News");
        } else if (clazz.equals(StatModule.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.StatModule");
        } else if (clazz.equals(MediaGalleryPhoto.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto");
        } else if (clazz.equals(Comment.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.Comment");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatsTeamCollection.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.StatsTeamCollection");
        } else if (clazz.equals(League.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.League");
        } else if (clazz.equals(MediaGallery.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.MediaGallery");
        } else if (clazz.equals(Location.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.Location");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.NginOpponentTeam.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.NginOpponentTeam");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.Thumbnails.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.Thumbnails");
        } else if (clazz.equals(CommentElement.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.CommentElement");
        } else if (clazz.equals(AllStatsGamePlayer.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.AllStatsGamePlayer");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.GameTeamStats.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.GameTeamStats");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatsTeam.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.StatsTeam");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v1.StatsGamePlayerCollection.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v1.StatsGamePlayerCollection");
        } else if (clazz.equals(PushLog.class)) {
            // Local-package classes such as PushLog and TestObject follow the same rule as the API
            // models: they are not embedded, so they throw.
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.local.PushLog");
        } else if (clazz.equals(TestObject.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.local.TestObject");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.local.TeamPermissions.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.local.TeamPermissions");
        } else if (clazz.equals(EmailAddress.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.EmailAddress");
        } else if (clazz.equals(RosterPlayerContact.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.RosterPlayerContact");
        } else if (clazz.equals(TeamInstancePermission.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.TeamInstancePermission");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FirebaseJwtToken.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.FirebaseJwtToken");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Play.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Play");
        } else if (clazz.equals(ProfileImage.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.ProfileImage");
        } else if (clazz.equals(FeatureInstance.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.FeatureInstance");
        } else if (clazz.equals(TeamStanding.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.TeamStanding");
        } else if (clazz.equals(Event2.class)) {
            // Event2 (v2) and Event (v3) are distinct classes with separate branches. The same
            // holds for League and League2, Thumbnails and Thumbnails2, and Position and
            // PositionV3. Each pair needs its own check, because equality never relates one to the
            // other.
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Event2");
        } else if (clazz.equals(AlertPreference.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.AlertPreference");
        } else if (clazz.equals(ContactPreference.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.ContactPreference");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.RosterInvite.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.RosterInvite");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.RosteringPersona.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.RosteringPersona");
        } else if (clazz.equals(S3SignedUrl.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.S3SignedUrl");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Subseason2.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Subseason2");
        } else if (clazz.equals(PersonaListener.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.PersonaListener");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.ProviderLogin.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.ProviderLogin");
        } else if (clazz.equals(TimingEvent.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.TimingEvent");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.StandingsElement.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.StandingsElement");
        } else if (clazz.equals(FavoriteTeamSubseason.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.FavoriteTeamSubseason");
        } else if (clazz.equals(AuthenticationToken.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.AuthenticationToken");
        } else if (clazz.equals(TeamMessage.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.TeamMessage");
        } else if (clazz.equals(TeamStandingsWithId.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.TeamStandingsWithId");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FeedActivityModel.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.FeedActivityModel");
        } else if (clazz.equals(ThumbnailSet.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.ThumbnailSet");
        } else if (clazz.equals(User.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.User");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.TimeZone.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.TimeZone");
        } else if (clazz.equals(Login.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Login");
        } else if (clazz.equals(UserPreference.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.UserPreference");
        } else if (clazz.equals(FeedRefObject.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.FeedRefObject");
        } else if (clazz.equals(SeasonPermissions.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.SeasonPermissions");
        } else if (clazz.equals(FeedPostField.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.FeedPostField");
        } else if (clazz.equals(Address.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Address");
        } else if (clazz.equals(UserContainer.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.UserContainer");
        } else if (clazz.equals(EmptyResponse.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.EmptyResponse");
        } else if (clazz.equals(EventTeamInstanceBag.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.EventTeamInstanceBag");
        } else if (clazz.equals(RosterGuardian.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.RosterGuardian");
        } else if (clazz.equals(Variable.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Variable");
        } else if (clazz.equals(Position.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Position");
        } else if (clazz.equals(UserProfile.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.UserProfile");
        } else if (clazz.equals(EventInvitation.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.EventInvitation");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.GameTeam.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.GameTeam");
        } else if (clazz.equals(UserInfo.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.UserInfo");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.ReleaseNote.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.ReleaseNote");
        } else if (clazz.equals(UserStatus.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.UserStatus");
        } else if (clazz.equals(RoleAssignment.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.RoleAssignment");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Game.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Game");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.Score.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Score");
        } else if (clazz.equals(EventInvitePersona.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.EventInvitePersona");
        } else if (clazz.equals(EventTeamInvitation.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.EventTeamInvitation");
        } else if (clazz.equals(Recur.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Recur");
        } else if (clazz.equals(Recipient.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Recipient");
        } else if (clazz.equals(GamePermissions.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.GamePermissions");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.IntervalScore.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.IntervalScore");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.PlayResult.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.PlayResult");
        } else if (clazz.equals(RosterPlayer.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.RosterPlayer");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.League2.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.League2");
        } else if (clazz.equals(OrphanInvite.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.OrphanInvite");
        } else if (clazz.equals(com.brareno.android.core.api.realm.models.v2.FeedPoster.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.FeedPoster");
        } else if (clazz.equals(NginTeam.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.NginTeam");
        } else if (clazz.equals(Rsvp.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Rsvp");
        } else if (clazz.equals(PhoneNumber.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.PhoneNumber");
        } else if (clazz.equals(Thumbnails2.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Thumbnails2");
        } else if (clazz.equals(StandingsModule.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.StandingsModule");
        } else if (clazz.equals(EventTeam.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.EventTeam");
        } else if (clazz.equals(Season2.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Season2");
        } else if (clazz.equals(Permissions.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.Permissions");
        } else if (clazz.equals(FeedComment.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v2.FeedComment");
        } else if (clazz.equals(GameDetail.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.GameDetail");
        } else if (clazz.equals(Team.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.Team");
        } else if (clazz.equals(Image.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.Image");
        } else if (clazz.equals(EventSeries.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.EventSeries");
        } else if (clazz.equals(RosterPersonaInvitation.class)) {
            // RosterPersonaInvitation is the only embedded v3 type and goes to its proxy.
            // RosterPersona further down is a separate class that is not embedded, and it throws.
            // The two branches must stay separate.
            com_brareno_android_core_api_realm_models_v3_RosterPersonaInvitationRealmProxy.updateEmbeddedObject(realm, (RosterPersonaInvitation) unmanagedSrc, (RosterPersonaInvitation) realmSrc, cache, flags);
        } else if (clazz.equals(EventWithLatLong.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.EventWithLatLong");
        } else if (clazz.equals(BossSport.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.BossSport");
        } else if (clazz.equals(Organization.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.Organization");
        } else if (clazz.equals(TriggerRosterPersona.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.TriggerRosterPersona");
        } else if (clazz.equals(TeamMenuItem.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.TeamMenuItem");
        } else if (clazz.equals(MyTeam.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.MyTeam");
        } else if (clazz.equals(RecurInfo.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.RecurInfo");
        } else if (clazz.equals(SharedEvent.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.SharedEvent");
        } else if (clazz.equals(PositionV3.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.PositionV3");
        } else if (clazz.equals(RosterPersona.class)) {
            // Not embedded, unlike RosterPersonaInvitation above, so it throws rather than
            // updating in place.
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.RosterPersona");
        } else if (clazz.equals(TeamInvite.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.TeamInvite");
        } else if (clazz.equals(Event.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.Event");
        } else if (clazz.equals(OpponentTeam.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.OpponentTeam");
        } else if (clazz.equals(EventPrincipal.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.EventPrincipal");
        } else if (clazz.equals(OrgSport.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.OrgSport");
        } else if (clazz.equals(Roster.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.Roster");
        } else if (clazz.equals(GameDetailTeam.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.GameDetailTeam");
        } else if (clazz.equals(ScheduledBy.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.ScheduledBy");
        } else if (clazz.equals(OriginatorPermissions.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.OriginatorPermissions");
        } else if (clazz.equals(ImageUrls.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.ImageUrls");
        } else if (clazz.equals(Days.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.Days");
        } else if (clazz.equals(EventAttendee.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.EventAttendee");
        } else if (clazz.equals(OrgDetails.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.OrgDetails");
        } else if (clazz.equals(UTD.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.UTD");
        } else if (clazz.equals(Persona.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.Persona");
        } else if (clazz.equals(EventInSeries.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.EventInSeries");
        } else if (clazz.equals(Headshot.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.Headshot");
        } else if (clazz.equals(PresignedAsset.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.v3.PresignedAsset");
        } else if (clazz.equals(WorldClockTimeStamp.class)) {
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.external.WorldClockTimeStamp");
        } else if (clazz.equals(KeyValue.class)) {
            // KeyValue is the last listed model class. A newly added model must get its own branch
            // before the else: a throw with its name for a regular class, or a call to its proxy
            // for an embedded one. Without that branch it fails here at runtime with the
            // missing-proxy exception.
            throw getNotEmbeddedClassException("com.brareno.android.core.api.realm.models.KeyValue");
        } else {
            // Reached for any class that none of the branches above names. An unmanaged model
            // instance also lands here: its superclass is RealmObject or Object rather than a
            // listed model class, so no equals check can match it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports to the Realm runtime whether the Realm build-time transform was applied to this
     * module's model classes.
     */
    @Override
    public boolean transformerApplied() {
        // Fixed at true for this module. Returning false would tell Realm the opposite about every
        // class listed above.
        return true;
    }
}
