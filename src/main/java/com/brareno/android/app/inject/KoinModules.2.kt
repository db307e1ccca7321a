package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.logs.LogsViewModel
import com.brareno.android.app.account.accountpage.profile.UserProfileViewModel
import com.brareno.android.app.account.accountpage.settings.generalnotifications.GeneralNotificationsViewModel
import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushNotificationViewModel
import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.independentteams.IndependentTeamsCrudViewModel
import com.brareno.android.app.launch.PopupAdViewModel
import com.brareno.android.app.launch.SponsorAdViewModel
import com.brareno.android.app.launch.WelcomeAdViewModel
import com.brareno.android.app.launch.WelcomeViewModel
import com.brareno.android.app.messaging.chat.MainChatViewModel
import com.brareno.android.app.messaging.chat.TeamChatViewModel
import com.brareno.android.app.messaging.chat.gallery.ChatGalleryViewModel
import com.brareno.android.app.messaging.chat.media.ChatImageViewModel
import com.brareno.android.app.messaging.chat.members.ChatMembersViewModel
import com.brareno.android.app.messaging.chatchannels.ChatPageViewModel
import com.brareno.android.app.myteams.MyTeamsViewModel
import com.brareno.android.app.search.SearchViewModel
import com.brareno.android.app.team.TeamViewModel
import com.brareno.android.app.team.base.IntentViewModel
import com.brareno.android.app.team.events.EventDetailViewModel
import com.brareno.android.app.team.events.EventProcessingStateViewModel
import com.brareno.android.app.team.events.crud.event.EventCrudViewModel
import com.brareno.android.app.team.events.crud.game.GameCrudViewModel
import com.brareno.android.app.team.events.crud.lockedgame.LockedGameViewModel
import com.brareno.android.app.team.events.details.EventDetailTabViewModel
import com.brareno.android.app.team.events.gameplays.GamePlaysViewModel
import com.brareno.android.app.team.events.gamescore.GameQuickScoreViewModel
import com.brareno.android.app.team.events.gamestats.GameStatsViewModel
import com.brareno.android.app.team.events.rsvpreminder.RsvpReminderViewModel
import com.brareno.android.app.team.events.rsvptab.RsvpTabViewModel
import com.brareno.android.app.team.events.venues.VenuesLocationHostViewModel
import com.brareno.android.app.team.events.venues.locationnaming.LocationNamingViewModel
import com.brareno.android.app.team.events.venues.places.PlacesLocationPickerViewModel
import com.brareno.android.app.team.events.venues.subvenues.SubVenuesLocationViewModel
import com.brareno.android.app.team.events.venues.venues.VenuesLocationViewModel
import com.brareno.android.app.team.media.list.fragment.MediaListViewModel
import com.brareno.android.app.team.news.NewsViewModel
import com.brareno.android.app.team.roster.crud.RosterCrudViewModel
import com.brareno.android.app.team.roster.detail.RosterDetailViewModel
import com.brareno.android.app.team.roster.list.RosterListViewModel
import com.brareno.android.app.team.standings.StandingsViewModel
import com.brareno.android.schedule.share.ShareScheduleViewModel

import org.koin.androidx.experimental.dsl.viewModel
import org.koin.dsl.module

// Each view model is registered as a factory definition whose constructor dependencies are resolved by Koin.
internal val viewModelModule = module {
  // Nothing here calls these constructors directly. The experimental DSL builds each view model by
  // reflection from its class's constructor, so every parameter type must be bound in some module
  // started alongside this one. A missing or mismatched binding compiles fine and fails only when
  // that view model is first requested, not when Koin starts. Because definitions are resolved
  // lazily, the order of these lines has no effect, and one view model may depend on bindings
  // declared anywhere in the loaded modules. Each request yields a new instance, and the Android
  // ViewModel store then keeps it for its owner. Register each class only once, because a second
  // definition of the same type is treated as an override.
  viewModel<WelcomeViewModel>()
  viewModel<AdViewModel>()
  viewModel<WelcomeAdViewModel>()
  viewModel<PopupAdViewModel>()
  viewModel<SponsorAdViewModel>()
  viewModel<IntentViewModel>()
  viewModel<NewsViewModel>()
  viewModel<IndependentTeamsCrudViewModel>()
  viewModel<EventDetailViewModel>()
  viewModel<EventDetailTabViewModel>()
  viewModel<RsvpTabViewModel>()
  viewModel<GamePlaysViewModel>()
  viewModel<MediaListViewModel>()
  viewModel<GameStatsViewModel>()
  viewModel<RosterDetailViewModel>()
  viewModel<RosterCrudViewModel>()
  viewModel<UserProfileViewModel>()
  viewModel<RosterListViewModel>()
  viewModel<TeamViewModel>()
  viewModel<MyTeamsViewModel>()
  viewModel<SearchViewModel>()
  viewModel<RsvpReminderViewModel>()
  viewModel<EventCrudViewModel>()
  viewModel<GameCrudViewModel>()
  viewModel<LockedGameViewModel>()
  viewModel<GameQuickScoreViewModel>()
  viewModel<EventProcessingStateViewModel>()
  viewModel<LogsViewModel>()
  viewModel<GeneralNotificationsViewModel>()
  viewModel<PushNotificationViewModel>()
  viewModel<ChatPageViewModel>()
  viewModel<TeamChatViewModel>()
  viewModel<MainChatViewModel>()
  viewModel<ShareScheduleViewModel>()
  viewModel<ChatGalleryViewModel>()
  viewModel<ChatImageViewModel>()
  viewModel<ChatMembersViewModel>()
  viewModel<VenuesLocationHostViewModel>()
  viewModel<VenuesLocationViewModel>()
  viewModel<SubVenuesLocationViewModel>()
  viewModel<PlacesLocationPickerViewModel>()
  viewModel<LocationNamingViewModel>()
  viewModel<StandingsViewModel>()
}
