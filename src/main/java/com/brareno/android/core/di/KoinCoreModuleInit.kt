package com.brareno.android.core.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.brareno.android.core.BuildConfig
import com.brareno.android.core.api.loginmanager.LoginManagerKt
import com.brareno.android.core.featureflag.FirebaseFeatureFlagProvider
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.featureflag.RuntimeFeatureFlagProvider
import com.brareno.android.core.featureflag.ui.FeatureFlagViewModel
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.base.ThrottlingFetcherController
import com.brareno.android.core.repositories.firebase.FirebaseAuthManager
import com.brareno.android.core.repositories.firebase.FirebaseLoginManager
import com.brareno.android.core.repositories.firestore.FirestoreManager
import com.brareno.android.core.repositories.firestore.FirestoreTaskManager
import com.brareno.android.core.repositories.meta.AnalyticsMetaDataRepository
import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.core.repositories.meta.RosterInvitationsRepository
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.core.repositories.stores.BossSportsDataStore
import com.brareno.android.core.repositories.stores.EventSeriesDataStore
import com.brareno.android.core.repositories.stores.FeatureInstancesDataStore
import com.brareno.android.core.repositories.stores.MyAdminTeamsDataStore
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.core.repositories.stores.MyTeamsDataStoreImpl
import com.brareno.android.core.repositories.stores.NginEventDataStore
import com.brareno.android.core.repositories.stores.NginGameDataStore
import com.brareno.android.core.repositories.stores.NginRosterMembersDataStore
import com.brareno.android.core.repositories.stores.NginTeamDataStore
import com.brareno.android.core.repositories.stores.PermissionsDataStore
import com.brareno.android.core.repositories.stores.PositionsDataStore
import com.brareno.android.core.repositories.stores.RoleAssignmentsDataStore
import com.brareno.android.core.repositories.stores.RosterMembersDataStore
import com.brareno.android.core.repositories.stores.RosterPersonaDataStore
import com.brareno.android.core.repositories.stores.RosterPlayerDataStore
import com.brareno.android.core.repositories.stores.RosteringPersonaDataStore
import com.brareno.android.core.repositories.stores.ScheduleDataStore
import com.brareno.android.core.repositories.stores.StandingsDataStore
import com.brareno.android.core.repositories.stores.StatModuleDataStore
import com.brareno.android.core.repositories.stores.SubVenueDataStore
import com.brareno.android.core.repositories.stores.SubVenuesDataStore
import com.brareno.android.core.repositories.stores.TeamByOriginatorDataStore
import com.brareno.android.core.repositories.stores.TeamDataStore
import com.brareno.android.core.repositories.stores.TeamMenuItemsDataStore
import com.brareno.android.core.repositories.stores.TimeZonesDataStore
import com.brareno.android.core.repositories.stores.UserContainerDataStore
import com.brareno.android.core.repositories.stores.UserProfileDataStore
import com.brareno.android.core.repositories.stores.VenueDataStore
import com.brareno.android.core.repositories.stores.VenuesDataStore
import com.brareno.android.core.utils.BackgroundTracker
import com.brareno.android.core.utils.managers.RemoteConfigManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

// Core dependency graph: singletons, per-request repositories and the feature flag view model.
internal object KoinCoreModuleInit : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    module.apply {
      // Named so it does not clash with other String bindings; the FirebaseFeatureFlagProvider
      // binding below resolves it by this exact qualifier, so both names must stay identical.
      single(named("BUILD_TYPE")) { BuildConfig.BUILD_TYPE }
      // Shared SupervisorJob: a failing child does not cancel its siblings or this job.
      single<Job> { SupervisorJob() }
      // Built on its own plain Job, separate from the SupervisorJob above, so cancelling one
      // leaves the other running. With a plain Job, one failing child cancels this whole scope,
      // and as a single that cancelled scope is what every later injection receives.
      single<CoroutineScope> { CoroutineScope(Job() + Dispatchers.Main) }
      // Argument order matters: the background dispatcher comes first and the main dispatcher
      // second.
      single<CoroutineConfig> { CoroutineConfig(Dispatchers.IO, Dispatchers.Main) }
      // Same order as the coroutine config: background scheduler first, then the main-thread
      // scheduler.
      single<SchedulerConfig> { SchedulerConfig(Schedulers.io(), AndroidSchedulers.mainThread()) }
      // One Gson for every consumer: null fields are written as JSON null instead of being
      // dropped, and output is indented.
      single<Gson> { GsonBuilder().setPrettyPrinting().serializeNulls().create() }
      single<BackgroundTracker> { BackgroundTracker(androidApplication()) }
      // Factories create a new instance on each injection, so these repositories share no state
      // between callers, unlike the single-bound repository below.
      factory<MyProfilesRepository> { MyProfilesRepository() }
      factory<MyTeamsRepository> { MyTeamsRepository() }
      factory<TeamMetaDataRepository> { TeamMetaDataRepository() }
      factory<RosterInvitationsRepository> { RosterInvitationsRepository() }
      single<AnalyticsMetaDataRepository> { AnalyticsMetaDataRepository() }
      single<FirestoreTaskManager> { FirestoreTaskManager() }
      single<FirebaseAuthManager> { FirebaseAuthManager() }
      single<FirestoreManager> { FirestoreManager() }
      // Each get() is matched to a constructor parameter by type when this singleton is first
      // requested; a missing binding fails then, not at startup.
      single<FirebaseLoginManager> { FirebaseLoginManager(get(), get(), get(), get(), get(), androidApplication()) }
      single<LoginManagerKt> { LoginManagerKt(androidApplication()) }
      single<RuntimeBehavior> { RuntimeBehavior() }
      single<RuntimeFeatureFlagProvider> { RuntimeFeatureFlagProvider(get()) }
      single<RemoteConfigManager> { RemoteConfigManager(androidApplication()) }
      // Takes the application context rather than the Application itself, plus the build type
      // resolved by its qualifier.
      single<FirebaseFeatureFlagProvider> { FirebaseFeatureFlagProvider(androidApplication().applicationContext, get(), get(), get(), get(named("BUILD_TYPE"))) }
      // Created per ViewModel owner and kept across configuration changes, unlike the singletons
      // here.
      viewModel<FeatureFlagViewModel> { FeatureFlagViewModel(get(), get(), get()) }
      single<NginEventDataStore> { NginEventDataStore(get(), get(), get()) }
      single<RosterMembersDataStore> { RosterMembersDataStore(get()) }
      single<EventSeriesDataStore> { EventSeriesDataStore(get()) }
      single<StatModuleDataStore> { StatModuleDataStore(get(), get()) }
      single<PermissionsDataStore> { PermissionsDataStore(get()) }
      single<PositionsDataStore> { PositionsDataStore() }
      single<TimeZonesDataStore> { TimeZonesDataStore(get()) }
      single<UserProfileDataStore> { UserProfileDataStore(get()) }
      single<MyAdminTeamsDataStore> { MyAdminTeamsDataStore(get()) }
      single<NginGameDataStore> { NginGameDataStore(get(), get()) }
      single<RosteringPersonaDataStore> { RosteringPersonaDataStore(get()) }
      single<RosterPersonaDataStore> { RosterPersonaDataStore(get(), get(), get(), get(), get()) }
      single<TeamMenuItemsDataStore> { TeamMenuItemsDataStore(get()) }
      single<UserContainerDataStore> { UserContainerDataStore(get()) }
      single<TeamDataStore> { TeamDataStore(get(), get()) }
      single<NginTeamDataStore> { NginTeamDataStore(get(), get()) }
      single<TeamByOriginatorDataStore> { TeamByOriginatorDataStore(get()) }
      single<BossSportsDataStore> { BossSportsDataStore(get()) }
      single<RosterPlayerDataStore> { RosterPlayerDataStore(get()) }
      single<NginRosterMembersDataStore> { NginRosterMembersDataStore() }
      single<ScheduleDataStore> { ScheduleDataStore(get()) }
      single<VenueDataStore> { VenueDataStore(get()) }
      single<RoleAssignmentsDataStore> { RoleAssignmentsDataStore(get()) }
      single<FeatureInstancesDataStore> { FeatureInstancesDataStore(get()) }
      single<VenuesDataStore> { VenuesDataStore(get()) }
      single<SubVenueDataStore> { SubVenueDataStore(get()) }
      single<SubVenuesDataStore> { SubVenuesDataStore(get()) }
      single<StandingsDataStore> { StandingsDataStore(get()) }
      // Fetcher and cache are bound by their nested types so MyTeamsDataStoreImpl can resolve them
      // by type.
      single<MyTeamsDataStoreImpl.MyTeamsFetcher> { MyTeamsDataStoreImpl.MyTeamsFetcher(get()) }
      single<MyTeamsDataStoreImpl.MyTeamsCache> { MyTeamsDataStoreImpl.MyTeamsCache(get()) }
      // Bound only as the MyTeamsDataStore interface; a request for MyTeamsDataStoreImpl by its
      // concrete type finds no binding.
      single<MyTeamsDataStore> { MyTeamsDataStoreImpl(get(), get(), get()) }
      single<ThrottlingFetcherController> { ThrottlingFetcherController(get()) }
    }
  }
}
