package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * The mediator maps each model class in this module to its proxy. A model class with no branch in
 * newInstance cannot be instantiated through this mediator, even if the rest of the module knows
 * it.
 */
@RealmModule
class ApiLibraryModuleMediator extends RealmProxyMediator {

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

}
