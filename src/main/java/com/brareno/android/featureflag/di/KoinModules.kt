/*
 * Registers the feature-flag services with Koin as lazily created singletons, plus the flag
 * screen's view model.
 */
package com.brareno.android.featureflag.di

import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.core.utils.managers.RemoteConfigManagerImpl
import com.brareno.android.featureflag.FirebaseFeatureFlagProvider
import com.brareno.android.featureflag.RuntimeBehavior
import com.brareno.android.featureflag.RuntimeBehaviorImpl
import com.brareno.android.featureflag.RuntimeFeatureFlagProvider
import com.brareno.android.featureflag.ui.FeatureFlagViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val koinFeatureFlagModule = module {

    // Resolving this needs a String registered under the qualifier BUILD_TYPE in the same Koin
    // application, or creating RuntimeBehavior fails.
    single<RuntimeBehavior> { RuntimeBehaviorImpl(get<String>(named("BUILD_TYPE"))) }

    single { RuntimeFeatureFlagProvider() }

    single<RemoteConfigManager> { RemoteConfigManagerImpl() }

    single { FirebaseFeatureFlagProvider() }

    // Koin gives each ViewModelStoreOwner its own instance rather than one shared singleton.
    viewModel { FeatureFlagViewModel() }
}
