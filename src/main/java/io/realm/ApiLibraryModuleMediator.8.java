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
import java.util.Set;

/**
 * Mediator that picks the generated proxy for a given model class and delegates
 * copying or updating the model into a Realm to it.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this module covers. It should hold the same classes that the
     * copyOrUpdate chain below names. A class in the set with no branch below reaches the
     * exception at the end of the chain.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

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
}
