/*
 * Marks providers that can re-fetch their values, used by RuntimeBehaviorImpl.refreshFeatureFlags.
 */
package com.brareno.android.core.featureflag

interface RemoteFeatureFlagProvider {
    fun refreshFeatureFlags()
}
