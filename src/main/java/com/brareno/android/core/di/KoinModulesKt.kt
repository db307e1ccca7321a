/*
 * Declares the core Koin module. Most entries are `single`: each is built on its first request and
 * then shared. The team metadata and roster invitation repositories are factories, built anew for
 * each injection from parameters the caller supplies. An entry typed as an interface is bound only
 * to that interface, so callers must request the interface. The RuntimeBehavior entry depends on
 * the qualified BUILD_TYPE string, and every component that injects Job receives the same
 * SupervisorJob.
 */
package com.brareno.android.core.di

import com.brareno.android.core.api.loginmanager.LoginManagerKt
import com.brareno.android.core.featureflag.FirebaseFeatureFlagProvider
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.featureflag.RuntimeBehaviorImpl
import com.brareno.android.core.featureflag.RuntimeFeatureFlagProvider
import com.brareno.android.core.featureflag.ui.FeatureFlagViewModel
import com.brareno.android.core.repositories.firebase.FirebaseAuthManager
import com.brareno.android.core.repositories.firebase.FirebaseAuthManagerImpl
import com.brareno.android.core.repositories.firebase.FirebaseLoginManager
import com.brareno.android.core.repositories.firestore.FirestoreManager
import com.brareno.android.core.repositories.firestore.FirestoreManagerImpl
import com.brareno.android.core.repositories.firestore.FirestoreTaskManager
import com.brareno.android.core.repositories.firestore.FirestoreTaskManagerImpl
import com.brareno.android.core.repositories.meta.AnalyticsMetaDataRepository
import com.brareno.android.core.repositories.meta.AnalyticsMetaDataRepositoryImpl
import com.brareno.android.core.repositories.meta.RosterInvitationsRepository
import com.brareno.android.core.repositories.meta.RosterInvitationsRepositoryImpl
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.core.repositories.meta.TeamMetaDataRepositoryImpl
import com.brareno.android.core.repositories.stores.EventSeriesDataStore
import com.brareno.android.core.repositories.stores.NginEventDataStore
import com.brareno.android.core.repositories.stores.RosterMembersDataStore
import com.brareno.android.core.repositories.stores.StatModuleDataStore
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.core.utils.managers.RemoteConfigManagerImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val koinCoreModule =  module {
    // Core managers / providers - use `single` for singletons
    single { RemoteConfigManagerImpl() as RemoteConfigManager }
    // Registered under the concrete class, so callers inject FirebaseFeatureFlagProvider itself
    // rather than an interface.
    single { FirebaseFeatureFlagProvider() }
    single { RuntimeFeatureFlagProvider() }
    single<RuntimeBehavior> {
        // The qualified lookup runs only when RuntimeBehavior is first requested, after the whole
        // module is loaded, so the BUILD_TYPE entry declared further down is already available.
        RuntimeBehaviorImpl(get(named("BUILD_TYPE")))
    }

    // ViewModels
    viewModel { FeatureFlagViewModel() }
    single { LoginManagerKt() }
    single { NginEventDataStore() }
    single { EventSeriesDataStore() }

    single { RosterMembersDataStore() }
    single { StatModuleDataStore() }

    single { FirebaseLoginManager() }
    single<FirebaseAuthManager> { FirebaseAuthManagerImpl() }
    single<FirestoreManager> { FirestoreManagerImpl() }
    single<FirestoreTaskManager> { FirestoreTaskManagerImpl() }

    // Built per request from the caller's parameters
    factory<TeamMetaDataRepository> { (teamFbId: String, teamId: String) ->
        TeamMetaDataRepositoryImpl(teamFbId, teamId)
    }

    single<AnalyticsMetaDataRepository> { AnalyticsMetaDataRepositoryImpl() }

    // Callers must supply the team id, for example with parametersOf(teamId), and each injection
    // gets a new instance.
    factory<RosterInvitationsRepository> { (teamId: String) ->
        RosterInvitationsRepositoryImpl(teamId)
    }
    // One SupervisorJob is shared by every injector of Job: a failing child does not cancel its
    // siblings, but cancelling this job cancels every coroutine parented to it.
    single<Job> { SupervisorJob() }

    // This entry gives BUILD_TYPE the value "release" in every build, and RuntimeBehaviorImpl
    // receives that value.
    single(named("BUILD_TYPE")) { "release" }

    // The rest of the core graph: coroutine/Rx config, Gson, repositories and data stores.
    KoinCoreModuleInit(this)
}
