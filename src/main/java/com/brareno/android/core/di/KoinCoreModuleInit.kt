/*
 * Registers the core layer's bindings into a Koin module supplied by the caller: coroutine and Rx
 * scheduler configuration, a shared Gson, a background tracker, two repositories and the data
 * stores. As a Function1<Module, Unit>, the object can be passed wherever a module-building lambda
 * is expected, and invoke adds every definition to that module. Each definition builds its
 * instance through a separate named factory object or definition function. Singles are created
 * lazily on first lookup, so the registration order below need not follow dependency order.
 */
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
  /**
   * The only effect is the definitions added to the given module; nothing is returned or resolved
   * here.
   */
  override fun invoke(module: Module) {
    // apply makes the module the receiver, so single and factory are Module DSL calls. Inside each
    // lambda, `this` is the Koin Scope doing the resolution and `it` holds the
    // DefinitionParameters passed to get or inject.
    module.apply {
      // Main-dispatcher scope on the shared SupervisorJob bound in koinCoreModule.
      single(definition = MainCoroutineScopeFactory)
      // The definition-reference form infers the bound type from what the factory object returns.
      // The single<T> lines instead bind to the type written in angle brackets.
      single(definition = CoroutineConfigFactory)
      // Bound as SchedulerConfig, so consumers must request that type rather than whatever
      // concrete class the definition builds.
      single<SchedulerConfig> { SchedulerConfigDefinition(this, it) }
      // One Gson for every consumer, with the API's type adapters.
      single<Gson> { GsonDefinition(this, it) }
      // single keeps one BackgroundTracker per Koin container, so every injection point shares the
      // same instance and its state.
      single<BackgroundTracker> { BackgroundTrackerDefinition(this, it) }
      // factory builds a new MyProfilesRepository on every lookup, so Koin shares no per-instance
      // state between consumers.
      factory<MyProfilesRepository> { MyProfilesRepositoryDefinition(this, it) }
      // Same per-lookup lifetime as the line above, here for MyTeamsRepository.
      factory<MyTeamsRepository> { MyTeamsRepositoryDefinition(this, it) }
      // Each data store from here down is a singleton per container, built the first time
      // something requests it.
      single(definition = PermissionsDataStoreFactory)
      single(definition = PositionsDataStoreFactory)
      single(definition = TimeZonesDataStoreFactory)
      single(definition = UserProfileDataStoreFactory)
      single(definition = MyAdminTeamsDataStoreFactory)
      single(definition = NginGameDataStoreFactory)
      single(definition = RosteringPersonaDataStoreFactory)
      single(definition = RosterPersonaDataStoreFactory)
      single(definition = TeamMenuItemsDataStoreFactory)
      single(definition = UserContainerDataStoreFactory)
      single(definition = TeamDataStoreFactory)
      single(definition = NginTeamDataStoreFactory)
      single(definition = TeamByOriginatorDataStoreFactory)
      single(definition = BossSportsDataStoreFactory)
      single(definition = RosterPlayerDataStoreFactory)
      single(definition = NginRosterMembersDataStoreFactory)
      single(definition = ScheduleDataStoreFactory)
      single(definition = VenueDataStoreFactory)
      // Explicit type arguments bind each of these stores under the named interface type rather
      // than the definition's return type.
      single<RoleAssignmentsDataStore> { RoleAssignmentsDataStoreDefinition(this, it) }
      single<FeatureInstancesDataStore> { FeatureInstancesDataStoreDefinition(this, it) }
      single<VenuesDataStore> { VenuesDataStoreDefinition(this, it) }
      single<SubVenueDataStore> { SubVenueDataStoreDefinition(this, it) }
      single<SubVenuesDataStore> { SubVenuesDataStoreDefinition(this, it) }
      single<StandingsDataStore> { StandingsDataStoreDefinition(this, it) }
      // The fetcher and cache are nested types of MyTeamsDataStoreImpl, registered as separate
      // singles, so each lookup of either type returns the same instance.
      single<MyTeamsDataStoreImpl.MyTeamsFetcher> { MyTeamsFetcherDefinition(this, it) }
      single<MyTeamsDataStoreImpl.MyTeamsCache> { MyTeamsCacheDefinition(this, it) }
      single<MyTeamsDataStore> { MyTeamsDataStoreDefinition(this, it) }
      // As a singleton, ThrottlingFetcherController is one shared instance, along with any state
      // it keeps, for every component that injects it.
      single<ThrottlingFetcherController> { ThrottlingFetcherControllerDefinition(this, it) }
    }
  }
}
