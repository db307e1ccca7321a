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
 * Realm module mediator for this library's model classes. Each model class it handles needs a
 * branch in the dispatch chain below. A class without one compiles fine but fails at runtime in
 * the final else.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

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
