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
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Registers this class as a Realm module. The set of model classes it can resolve is exactly the
 * branch list in createColumnInfo. A model added to the schema needs its own branch here, or every
 * column lookup for it ends in the exception at the bottom.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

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

}
