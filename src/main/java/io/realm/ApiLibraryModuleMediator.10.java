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
 * Routes Realm model objects to their generated proxy classes. insertOrUpdate picks the
 * matching proxy for each model type and delegates the write to it; embedded types are
 * rejected because they can only be stored through a parent object.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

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

}
