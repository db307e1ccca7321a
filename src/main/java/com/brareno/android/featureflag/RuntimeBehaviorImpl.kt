/*
 * Resolves each feature's state by picking among registered providers, and forwards refresh calls
 * to the remote ones. Providers are kept in a CopyOnWriteArrayList, so each lookup iterates a
 * snapshot while others add or remove. Construction registers the runtime provider and then the
 * Firebase provider.
 */
package com.brareno.android.featureflag

import androidx.annotation.VisibleForTesting
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Runtime behavior implementation of [RuntimeBehavior].
 *
 * You can add another [FeatureFlagProvider] to add more custom feature flags.
 */
class RuntimeBehaviorImpl(@property:VisibleForTesting internal var buildVariant: String = RELEASE_BUILD_TYPE) : RuntimeBehavior,
    KoinComponent {

    private val runtimeFeatureFlagProvider : RuntimeFeatureFlagProvider by inject()

    private val providers = CopyOnWriteArrayList<FeatureFlagProvider>()

    /**
     * Reading runtimeFeatureFlagProvider here resolves it from Koin during construction, so it
     * must already be available.
     */
    init {
        addProvider(runtimeFeatureFlagProvider)
        addProvider(FirebaseFeatureFlagProvider())
    }

    override fun isFeatureEnabled(feature: Feature): Boolean {
        // If runtime (1) and Firebase (2) both have the feature, runtime decides; if neither has
        // it, defaultValue is returned. On equal priorities, minByOrNull keeps the first provider
        // added.
        return providers.filter { it.hasFeature(feature) }
                .minByOrNull { it.priority }?.isFeatureEnabled(feature)
                ?: feature.defaultValue
    }

    override fun refreshFeatureFlags() {
        // Only providers that also implement RemoteFeatureFlagProvider are refreshed; the runtime
        // provider is skipped.
        providers.filterIsInstance<RemoteFeatureFlagProvider>().forEach(RemoteFeatureFlagProvider::refreshFeatureFlags)
    }

    override fun addProvider(provider: FeatureFlagProvider) {
        providers.add(provider)
    }

    override fun clearFeatureFlagProviders() {
        providers.clear()
    }

    /**
     * Matches are collected into a separate list before removal. The result is true when at least
     * one provider had this priority, so passing 1 drops the runtime provider.
     */
    override fun removeAllFeatureFlagProviders(priority: Int):Boolean = providers.removeAll(providers.filter { it.priority == priority })

    companion object {
        /** Common build types as String constants */
        private const val RELEASE_BUILD_TYPE = "release"
    }
}
