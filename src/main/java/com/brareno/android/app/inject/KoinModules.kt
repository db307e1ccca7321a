package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.AccountPageContract
import com.brareno.android.app.account.accountpage.ProfilePictureMediaRepository
import com.brareno.android.app.account.accountpage.logs.LogsRepo
import com.brareno.android.app.account.accountpage.profile.crud.UserProfileCrudContract
import com.brareno.android.app.account.accountpage.settings.AccountSettingsContract
import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushNotificationMetaRepo
import com.brareno.android.app.account.activateaccount.ActivateAccountContract
import com.brareno.android.app.account.createaccount.CreateAccountContract
import com.brareno.android.app.account.deeplinksignin.DeepLinkSignInContract
import com.brareno.android.app.account.password.PasswordContract
import com.brareno.android.app.account.resetpassword.ResetPasswordContract
import com.brareno.android.app.account.signin.SignInContract
import com.brareno.android.app.ads.AdsEnabledRepository
import com.brareno.android.app.fcm.FcmChannelHelper
import com.brareno.android.app.fcm.FcmChatChannelManager
import com.brareno.android.app.fcm.FcmFirebase
import com.brareno.android.app.fcm.FcmManager
import com.brareno.android.app.fcm.FcmMetaManager
import com.brareno.android.app.fcm.FcmPersistManager
import com.brareno.android.app.fcm.FcmSubscribeHandler
import com.brareno.android.app.guardians.invite.GuardianInviteContract
import com.brareno.android.app.independentteams.IndependentTeamsCrudRepository
import com.brareno.android.app.independentteams.IndependentTeamsMediaRepository
import com.brareno.android.app.messaging.repositories.AddAdminToRosterRepository
import com.brareno.android.app.messaging.repositories.ChannelLastReadRepository
import com.brareno.android.app.messaging.repositories.ChannelMessageRepository
import com.brareno.android.app.messaging.repositories.ChannelUsersRepository
import com.brareno.android.app.messaging.repositories.MessagesRepository
import com.brareno.android.app.messaging.repositories.UserChannelsRepository
import com.brareno.android.app.messaging.repositories.UserUnreadRepository
import com.brareno.android.app.myteams.MyTeamsMetaRepository
import com.brareno.android.app.search.SearchRepository
import com.brareno.android.app.team.TeamPageMetaRepository
import com.brareno.android.app.team.base.BaseTeamContract
import com.brareno.android.app.team.events.EventDetailsRepository
import com.brareno.android.app.team.events.SendRemindersRepository
import com.brareno.android.app.team.events.crud.event.EventCrudRepository
import com.brareno.android.app.team.events.crud.game.GameCrudRepository
import com.brareno.android.app.team.events.gameplays.GamePlaysMetaRepository
import com.brareno.android.app.team.events.gamescore.GameQuickScoreRepository
import com.brareno.android.app.team.events.gamestats.GameStatsMetaRepository
import com.brareno.android.app.team.events.venues.VenueCrudRepository
import com.brareno.android.app.team.events.venues.places.PlacesLocationPickerRepository
import com.brareno.android.app.team.events.venues.venues.VenueListRepository
import com.brareno.android.app.team.events.views.locationpicker.AutocompleteLocationPickerContract
import com.brareno.android.app.team.media.list.fragment.MediaListRepository
import com.brareno.android.app.team.news.NewsRepository
import com.brareno.android.app.team.roster.crud.RosterCrudMetaRepository
import com.brareno.android.app.team.roster.detail.RosterDetailMetaRepository
import com.brareno.android.app.team.roster.list.RosterChannelRepository
import com.brareno.android.app.team.roster.list.RosterListRepository
import com.brareno.android.app.team.standings.StandingsRepository
import com.brareno.android.app.utils.managers.MarketingCloudManager
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.SessionManager
import com.brareno.android.core.repositories.meta.UserRepository
import com.brareno.android.core.utils.analytics.AnalyticsManager
import com.brareno.android.core.utils.managers.ConfigurationManager
import com.brareno.android.core.utils.managers.DeviceManager
import com.brareno.android.core.utils.managers.TeamPermissionsManager
import com.brareno.android.utils.datetime.TimeManager
import com.brareno.android.utils.logging.CrashlyticsManager
import com.brareno.android.utils.prefs.ISharedPreferencesHelper

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each get() takes its type from the constructor parameter at that position, so the number of
 * get() calls must match the constructor. Definitions are looked up only when an instance is
 * requested, so their order in this block does not need to follow dependency order.
 */
internal val koinApplicationModule = module {
    // A single is built lazily on its first request and then reused for the life of the Koin
    // container. Any state it holds is shared by every class that receives it.
    single { ConfigurationManager(get(), get(), get(), get(), get()) }
    single { AppConfig(get()) }
    single { CrashlyticsManager(get(), get(), get(), get()) }
    single { AnalyticsManager(get(), get(), get(), get(), get(), get()) }
    single<ISharedPreferencesHelper> { com.brareno.android.utils.prefs.SharedPreferencesHelper(get(), get()) }
    // This second binding shares the interface with the one above, so it is only returned when
    // asked for by the "DevicePreferences" qualifier. A plain get<ISharedPreferencesHelper>()
    // always resolves to the unqualified helper, including inside every constructor in this module
    // that takes the interface.
    single<ISharedPreferencesHelper>(named("DevicePreferences")) { com.brareno.android.utils.prefs.DPSharedPreferencesHelper(get(), get()) }
    single { DeviceManager(get(), get(), get()) }
    single { FcmMetaManager(get(), get(), get(), get(), get(), get()) }
    single { TimeManager(get()) }
    single { SessionManager(get(), get(), get(), get(), get()) }
    single { RetrofitManager(get(), get(), get()) }
    // A factory builds a new instance on every request, so two classes injecting this repository
    // never share its state.
    factory { NewsRepository(get(), get(), get()) }
    factory { IndependentTeamsCrudRepository(get(), get(), get()) }
    single { UserRepository(get(), get(), get(), get(), get()) }
    single { FcmPersistManager(get(), get()) }
    single { FcmFirebase(get(), get(), get()) }
    single { FcmSubscribeHandler(get(), get()) }
    single { FcmChatChannelManager(get(), get(), get(), get(), get()) }
    single { FcmChannelHelper(get(), get(), get(), get(), get(), get(), get()) }
    // The FCM classes above are singles, so this manager and its collaborators use one shared
    // instance of each for the life of the container.
    single { FcmManager(get(), get(), get(), get()) }
    factory { EventDetailsRepository(get(), get(), get(), get()) }
    factory { AdsEnabledRepository(get()) }
    factory { MediaListRepository(get(), get(), get()) }
    factory { GameStatsMetaRepository(get(), get(), get(), get()) }
    factory { GamePlaysMetaRepository(get(), get(), get(), get(), get()) }
    factory { AccountSettingsContract.Repository(get(), get(), get(), get()) }
    factory { RosterDetailMetaRepository(get(), get(), get()) }
    factory { ProfilePictureMediaRepository(get(), get(), get()) }
    factory { RosterCrudMetaRepository(get(), get(), get(), get()) }
    factory { RosterListRepository(get(), get(), get()) }
    factory { TeamPageMetaRepository(get(), get(), get(), get()) }
    factory { MyTeamsMetaRepository(get(), get(), get(), get()) }
    single { MarketingCloudManager(get(), get(), get(), get(), get(), get()) }
    factory { SearchRepository(get(), get(), get(), get()) }
    factory { SendRemindersRepository(get(), get(), get()) }
    factory { EventCrudRepository(get(), get(), get(), get(), get()) }
    factory { GameCrudRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { LogsRepo(get(), get()) }
    factory { PushNotificationMetaRepo(get(), get(), get(), get()) }
    single { TeamPermissionsManager(get(), get()) }
    factory { GameQuickScoreRepository(get(), get(), get()) }
    // Unlike most repositories here, this is a single, so every screen reading user channels sees
    // the same instance and whatever it caches.
    single { UserChannelsRepository(get()) }
    factory { IndependentTeamsMediaRepository(get(), get(), get()) }
    // The venue and place picker repositories are singles, so data they hold outlives the screens
    // that use them until the container is closed.
    single { VenueListRepository(get(), get(), get(), get(), get(), get()) }
    single { VenueCrudRepository(get(), get(), get(), get(), get()) }
    single { PlacesLocationPickerRepository(get(), get(), get()) }
    // The third argument is resolved by the Firebase analytics qualifier, not by type alone.
    // Creating this presenter fails at injection time unless a loaded module declares a definition
    // under that name, and moving this get() to another position hands the named instance to a
    // different parameter.
    factory { GuardianInviteContract.Presenter(get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get(), get(), get(), get(), get()) }
    factory { GuardianInviteContract.Repository(get(), get(), get(), get(), get(), get(), get()) }
    factory { ResetPasswordContract.Presenter(get(), get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get(), get(), get(), get(), get(), get()) }
    factory { ResetPasswordContract.Repository(get(), get(), get(), get(), get()) }
    factory { BaseTeamContract.Repository(get(), get(), get(), get()) }
    factory { AutocompleteLocationPickerContract.Presenter(get(), get(), get(), get(), get(), get()) }
    // ------ Account Section Activities/Fragments ----- //
    factory { ActivateAccountContract.Presenter(get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Presenters are factories, so each screen gets its own presenter, and state in one is never
    // seen by another.
    factory { PasswordContract.Presenter(get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get(), get(), get(), get(), get()) }
    factory { PasswordContract.Repository(get(), get(), get(), get()) }
    factory { SignInContract.Presenter(get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SignInContract.Repository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { UserProfileCrudContract.Presenter(get(), get(), get(), get(), get(), get(), get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get()) }
    factory { AccountSettingsContract.Presenter(get(), get(), get(), get(), get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get(), get()) }
    factory { AccountPageContract.Presenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get()) }
    factory { AccountPageContract.Repository(get(), get(), get(), get()) }
    factory { DeepLinkSignInContract.Presenter(get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { DeepLinkSignInContract.Repository(get(), get(), get(), get(), get(), get()) }
    factory { CreateAccountContract.Presenter(get(), get(), get(), get(), get(), get(named(AnalyticsManager.ANALYTICS_FIREBASE_KEY)), get(), get(), get(), get(), get()) }
    factory { CreateAccountContract.Repository(get(), get(), get(), get(), get()) }
    // ------ Chat Channel ------ //
    factory { MessagesRepository(get(), get(), get()) }
    // Chat repositories are factories, so each consumer gets a new instance and no cached state is
    // shared between channels unless it lives in a single they depend on.
    factory { ChannelUsersRepository(get(), get(), get()) }
    factory { ChannelLastReadRepository(get(), get(), get()) }
    factory { UserUnreadRepository(get(), get(), get()) }
    factory { AddAdminToRosterRepository(get(), get(), get()) }
    factory { ChannelMessageRepository(get(), get(), get(), get(), get(), get()) }
    factory { RosterChannelRepository(get(), get(), get()) }
    factory { StandingsRepository(get(), get(), get()) }
}
