/*
 * Declares the app's Koin dependency graph in two modules: one for services, repositories and
 * presenters, and one for view models. Each entry hands Koin a prebuilt definition object or an
 * inline lambda, which Koin runs when a consumer asks for that type. The keyword decides sharing:
 * `single` yields one instance per Koin container, `factory` builds a new one for every lookup,
 * and `viewModel` ties the instance to the requesting screen's ViewModelStoreOwner. Dependencies
 * between entries are resolved at lookup time, so the order of lines does not decide which
 * instance is built first.
 */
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

import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.brareno.android.app.messaging.chat.ITeamChatContract
import com.brareno.android.app.messaging.chat.TeamChatPresenter
import com.brareno.android.app.messaging.chat.gallery.ChatGalleryContract
import com.brareno.android.app.messaging.chat.gallery.ChatGalleryPresenter
import com.brareno.android.app.messaging.chat.media.ChatImageContract
import com.brareno.android.app.messaging.chat.media.ChatImagePresenter

/**
 * Neither module has any effect until it is loaded into a started Koin application. `internal`
 * keeps both modules out of other Kotlin modules, so the code that starts Koin with them must be
 * in this module.
 */
internal val koinApplicationModule = module {
    // Entries registered with `single`, such as this one and the session, Retrofit, user and FCM
    // entries below, are created once, on first lookup. Every consumer then shares that one
    // instance, so any state it holds is app-wide.
    single(definition = ConfigurationManagerDefinition)
    single(definition = AppConfigDefinition)
    single(definition = CrashlyticsManagerDefinition)
    single(definition = AnalyticsManagerDefinition)
    single(definition = ApiPrefsHelperDefinition)
    // The named qualifier makes this a separate binding from any unqualified one of the same type.
    // A consumer gets it only by asking with named("DevicePreferences") spelled exactly the same,
    // and a plain lookup of that type does not return it.
    single(named("DevicePreferences"), definition = DevicePreferencesHelperFactory)
    single(definition = DeviceManagerFactory)
    single(definition = FcmMetaManagerDefinition)
    single(definition = TimeManagerDefinition)
    single(definition = SessionManagerDefinition)
    single(definition = RetrofitManagerDefinition)
    // `factory` entries, like this repository, give each injection site its own fresh instance, so
    // two screens holding repositories of this kind share no in-memory state through Koin.
    factory(definition = NewsRepositoryDefinition)
    factory(definition = IndependentTeamsCrudRepositoryDefinition)
    // Unlike the factory repositories around it, this one is a `single`, so every caller that
    // injects it receives the same instance and whatever it keeps.
    single(definition = UserRepositoryDefinition)
    single(definition = FcmPersistManagerDefinition)
    single(definition = FcmFirebaseDefinition)
    single(definition = FcmSubscribeHandlerDefinition)
    single(definition = FcmChatChannelManagerDefinition)
    single(definition = FcmChannelHelperDefinition)
    // Together with the five FCM entries above it, this manager is a `single`, so push handling
    // works through one shared set of these objects for as long as the Koin container lives.
    single(definition = FcmManagerDefinition)
    factory(definition = EventDetailsRepositoryDefinition)
    factory(definition = AdsEnabledRepositoryDefinition)
    factory(definition = MediaListRepositoryDefinition)
    factory(definition = GameStatsMetaRepositoryDefinition)
    factory(definition = GamePlaysMetaRepositoryDefinition)
    factory(definition = AccountSettingsRepositoryDefinition)
    factory(definition = RosterDetailMetaRepositoryDefinition)
    factory(definition = ProfilePictureMediaRepositoryDefinition)
    factory(definition = RosterCrudMetaRepositoryDefinition)
    factory(definition = RosterListRepositoryDefinition)
    factory(definition = TeamPageMetaRepositoryDefinition)
    factory(definition = MyTeamsMetaRepositoryDefinition)
    single(definition = MarketingCloudManagerDefinition)
    factory(definition = SearchRepositoryDefinition)
    factory(definition = SendRemindersRepositoryDefinition)
    factory(definition = EventCrudRepositoryDefinition)
    factory(definition = GameCrudRepositoryDefinition)
    factory(definition = LogsRepoDefinition)
    factory(definition = PushNotificationMetaRepoDefinition)
    // The permissions manager is a `single`, so every screen that injects it sees the same
    // instance rather than a copy built for that screen.
    single(definition = TeamPermissionsManagerDefinition)
    factory(definition = GameQuickScoreRepositoryDefinition)
    // The channel-list repository is a `single`, while the other messaging repositories further
    // down are factories. All callers of this one share one instance and its state.
    single(definition = UserChannelsRepositoryDefinition)
    factory(definition = IndependentTeamsMediaRepositoryDefinition)
    // The venue list, venue CRUD and places repositories are all singletons, so successive venue
    // and location screens receive the same instances rather than fresh ones.
    single(definition = VenueListRepositoryDefinition)
    single(definition = VenueCrudRepositoryDefinition)
    single(definition = PlacesLocationPickerRepositoryDefinition)
    // Presenters and their repositories are registered as factories, so each screen that injects
    // one gets its own instance, not one left over from another screen.
    factory(definition = GuardianInvitePresenterDefinition)
    factory(definition = GuardianInviteRepositoryDefinition)
    factory(definition = ResetPasswordPresenterDefinition)
    factory(definition = ResetPasswordRepositoryDefinition)
    factory(definition = BaseTeamRepositoryDefinition)
    factory(definition = AutocompleteLocationPickerPresenterDefinition)
    // ------ Account Section Activities/Fragments ----- //
    factory(definition = ActivateAccountPresenterDefinition)
    factory(definition = PasswordPresenterDefinition)
    factory(definition = PasswordRepositoryDefinition)
    factory(definition = SignInPresenterDefinition)
    factory(definition = SignInRepositoryFactory)
    factory(definition = UserProfileCrudPresenterFactory)
    factory(definition = AccountSettingsPresenterFactory)
    factory(definition = AccountPagePresenterFactory)
    factory(definition = AccountPageRepositoryFactory)
    factory(definition = DeepLinkSignInPresenterFactory)
    factory(definition = DeepLinkSignInRepositoryFactory)
    factory(definition = CreateAccountPresenterFactory)
    factory(definition = CreateAccountRepositoryFactory)
    // ------ Chat Channel ------ //
    factory(definition = MessagesRepositoryFactory)
    factory(definition = ChannelUsersRepositoryFactory)
    factory(definition = ChannelLastReadRepositoryFactory)
    factory(definition = UserUnreadRepositoryFactory)
    factory(definition = AddAdminToRosterRepositoryFactory)
    factory(definition = ChannelMessageRepositoryFactory)
    factory(definition = RosterChannelRepositoryDefinition)
    factory(definition = StandingsRepositoryDefinition)
    // Team chat presenters, which have no Definition object: each gets its screen as the view.
    factory<ITeamChatContract.Presenter> { (view: ITeamChatContract.View) -> TeamChatPresenter(view) }
    // The gallery follows the same pattern: a lookup must carry a ChatGalleryContract.View
    // parameter, and asking for the concrete ChatGalleryPresenter type finds no binding.
    factory<ChatGalleryContract.Presenter> { (view: ChatGalleryContract.View) -> ChatGalleryPresenter(view) }
    // The image-viewer presenter uses the same contract-typed binding, with the view passed as a
    // parameter.
    factory<ChatImageContract.Presenter> { (view: ChatImageContract.View) -> ChatImagePresenter(view) }
    // From KoinModules.3.kt: one app-wide preferences file, opened in private mode.
    single { androidApplication().getSharedPreferences("DevicePreferences", Context.MODE_PRIVATE) }
}

// Each view model is built by its Definition/Factory object from the parameters its screen passes.
internal val viewModelModule = module {
    // `viewModel` entries tie each instance to the requesting owner's ViewModelStore. An activity
    // or fragment gets the same view model back across configuration changes, but a different one
    // from any other owner.
    viewModel(definition = WelcomeViewModelDefinition)
    viewModel(definition = AdViewModelDefinition)
    viewModel(definition = WelcomeAdViewModelDefinition)
    viewModel(definition = PopupAdViewModelDefinition)
    viewModel(definition = SponsorAdViewModelFactory)
    viewModel(definition = IntentViewModelFactory)
    viewModel(definition = NewsViewModelFactory)
    viewModel(definition = IndependentTeamsCrudViewModelFactory)
    viewModel(definition = EventDetailViewModelFactory)
    viewModel(definition = EventDetailTabViewModelDefinition)
    viewModel(definition = RsvpTabViewModelDefinition)
    viewModel(definition = GamePlaysViewModelDefinition)
    viewModel(definition = MediaListViewModelDefinition)
    viewModel(definition = GameStatsViewModelDefinition)
    viewModel(definition = RosterDetailViewModelDefinition)
    viewModel(definition = RosterCrudViewModelDefinition)
    viewModel(definition = UserProfileViewModelDefinition)
    viewModel(definition = RosterListViewModelDefinition)
    viewModel(definition = TeamViewModelDefinition)
    viewModel(definition = MyTeamsViewModelDefinition)
    viewModel(definition = SearchViewModelDefinition)
    viewModel(definition = RsvpReminderViewModelDefinition)
    viewModel(definition = EventCrudViewModelDefinition)
    viewModel(definition = GameCrudViewModelDefinition)
    viewModel(definition = LockedGameViewModelDefinition)
    viewModel(definition = GameQuickScoreViewModelDefinition)
    viewModel(definition = EventProcessingStateViewModelDefinition)
    viewModel(definition = LogsViewModelDefinition)
    viewModel(definition = GeneralNotificationsViewModelDefinition)
    viewModel(definition = PushNotificationViewModelDefinition)
    viewModel(definition = ChatPageViewModelDefinition)
    viewModel(definition = TeamChatViewModelDefinition)
    viewModel(definition = MainChatViewModelDefinition)
    viewModel(definition = ShareScheduleViewModelDefinition)
    viewModel(definition = ChatGalleryViewModelDefinition)
    viewModel(definition = ChatImageViewModelDefinition)
    viewModel(definition = ChatMembersViewModelDefinition)
    viewModel(definition = VenuesLocationHostViewModelDefinition)
    viewModel(definition = VenuesLocationViewModelDefinition)
    viewModel(definition = SubVenuesLocationViewModelFactory)
    viewModel(definition = PlacesLocationPickerViewModelFactory)
    viewModel(definition = LocationNamingViewModelFactory)
    // A view model added here resolves its own dependencies only when its screen first asks for
    // it. A missing repository binding therefore surfaces as a failure at that moment, not when
    // Koin starts.
    viewModel(definition = StandingsViewModelFactory)
}
