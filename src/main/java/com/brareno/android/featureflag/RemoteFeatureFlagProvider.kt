package com.brareno.android.featureflag

/**
 * Feature flag provider whose flags are loaded from a remote source.
 */
interface RemoteFeatureFlagProvider {
    /**
     * Invoked by the Feature Flag client to load feature flags.
     */
    fun refreshFeatureFlags()
}
