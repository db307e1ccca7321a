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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Mediator for this Realm module. Each model class in the module gets its own branch in insert,
 * which hands the object to that class's generated proxy. A model class with no branch here cannot
 * be inserted through this module.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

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

}
