/*
 * Resolves each flag by asking the registered providers: the runtime-preferences provider and the
 * remote-config provider are added on construction. A feature takes its value from the claiming
 * provider with the smallest priority number, otherwise from its default. The copy-on-write list
 * lets reads iterate a snapshot while providers are added or removed.
 */
package com.brareno.android.core.featureflag

import androidx.annotation.VisibleForTesting

import java.util.concurrent.CopyOnWriteArrayList

import org.koin.core.KoinComponent
import org.koin.core.inject

class RuntimeBehaviorImpl(@VisibleForTesting internal var buildVariant: String = RELEASE_BUILD_TYPE): RuntimeBehavior,
        KoinComponent {

    companion object {
        private const val RELEASE_BUILD_TYPE = "release"
    }

    private val runtimeFeatureFlagProvider : RuntimeFeatureFlagProvider by inject()

    private val providers = CopyOnWriteArrayList<FeatureFlagProvider>()

    init {
        // Reading this delegate in init resolves it immediately, so Koin must provide
        // RuntimeFeatureFlagProvider when this class is built.
        addProvider(runtimeFeatureFlagProvider)

        addProvider(FirebaseFeatureFlagProvider())
    }

    override fun isFeatureEnabled(feature: Feature): Boolean {
        // The provider with the lowest priority value wins
        val providerForFeature = providers.filter {
            it.hasFeature(feature)
        }.minByOrNull(
            FeatureFlagProvider::priority
        )

        // For example, a DARK_MODE override of false (priority 1) beats Firebase (2).
        // CHECK_TIMEOUT with no override has no claimant, so it falls back to its default of
        // false.
        return providerForFeature?.isFeatureEnabled(feature) ?: feature.defaultValue
    }

    override fun refreshFeatureFlags() {
        // Only providers that also implement RemoteFeatureFlagProvider are refreshed.
        providers.filterIsInstance<RemoteFeatureFlagProvider>()
            .map(RemoteFeatureFlagProvider::refreshFeatureFlags)
    }

    override fun addProvider(provider: FeatureFlagProvider) {
        providers.add(provider)
    }

    override fun clearFeatureFlagProviders() {
        providers.clear()
    }

    override fun removeAllFeatureFlagProviders(priority: Int) = providers.removeAll(
        providers.filter { it.priority == priority }
    )

}
