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
 * Every model class this module covers appears exactly once in the branch chain of
 * createDetachedCopy. Keep that chain in step with the module's model set, or copies of an
 * unlisted class end in the exception at the bottom.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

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

}
