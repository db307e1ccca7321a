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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps each persisted model class in this module to the schema description held by its generated
 * proxy. Every model imported above appears exactly once as a key. The proxy for a model is named
 * after the model's full package path, with dots turned into underscores and "RealmProxy"
 * appended.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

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

}
