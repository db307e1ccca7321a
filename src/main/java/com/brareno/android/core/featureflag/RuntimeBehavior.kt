/*
 * Facade for reading flags and managing the set of providers that answer them.
 */
package com.brareno.android.core.featureflag

interface RuntimeBehavior {
    fun isFeatureEnabled(feature: Feature): Boolean
    fun refreshFeatureFlags()
    fun addProvider(provider: FeatureFlagProvider)
    /**
     * Returns whether any provider with that priority was removed.
     */
    fun removeAllFeatureFlagProviders(priority: Int): Boolean
    fun clearFeatureFlagProviders()
}
