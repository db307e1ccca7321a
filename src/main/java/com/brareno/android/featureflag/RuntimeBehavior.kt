package com.brareno.android.featureflag

/**
 * Runtime behavior interface to control build behavior or itself.
 */
interface RuntimeBehavior {
    /**
     * Checks if feature is enabled from the provider with the lowest priority number that has the feature.
     * Falls back to the feature's default value when no provider has it.
     */
    fun isFeatureEnabled(feature: Feature): Boolean

    /**
     * Refreshes all remote feature flags
     */
    fun refreshFeatureFlags()

    /**
     * Adds a feature flag provider.
     */
    fun addProvider(provider: FeatureFlagProvider)

    /**
     * Removes all providers, useful for testing or resetting.
     */
    fun clearFeatureFlagProviders()

    /**
     * Removes all feature flags with provider priority. You can use this to remove all runtime feature flags.
     * Returns whether the feature flag list changed after operation.
     */
    fun removeAllFeatureFlagProviders(priority:Int):Boolean
}
