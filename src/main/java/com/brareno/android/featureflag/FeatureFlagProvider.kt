package com.brareno.android.featureflag

/**
 * Interface to be used as a Feature Flag provider.
 *
 * Among the providers that have a feature, the one with the lowest priority number decides its state.
 * Remote configuration from Firebase has a priority of 2 and runtime has 1, so feature flags set through
 * RuntimeFeatureFlagProvider override the Firebase Remote Configuration.
 *
 * Default value is used when the feature is asked and it is not registered.
 */
interface FeatureFlagProvider {
    /**
     * Lower number wins: among providers whose hasFeature returns true, the smallest priority
     * decides. With equal priorities, the provider added first wins, since minByOrNull keeps the
     * first minimum.
     */
    val priority: Int

    /**
     * Check the enabled state from this Provider.
     */
    fun isFeatureEnabled(feature: Feature): Boolean

    /**
     * Checks if provider has information about this feature flag.
     *
     * If the provider answers to this feature, then it is allowed to make a decision on the given feature's enabled state
     * when `isFeatureEnabled(feature)` is called.
     *
     * This function is used to define whether a provider can control this feature or not.
     * This is done in case of multiple providers exist.
     */
    fun hasFeature(feature: Feature): Boolean
}
