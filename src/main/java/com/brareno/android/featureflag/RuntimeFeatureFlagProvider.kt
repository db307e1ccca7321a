package com.brareno.android.featureflag

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Feature Flag provider to control build behavior on runtime.
 *
 * Used for locally controlled feature flags stored in shared preferences.
 * It has a priority of 1, so it overrides the Firebase provider.
 */
class RuntimeFeatureFlagProvider : FeatureFlagProvider, KoinComponent {

    private val context : Context by inject()

    override val priority: Int = 1

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "runtime.featureflags", Context.MODE_PRIVATE)

    override fun isFeatureEnabled(feature: Feature): Boolean {
        return preferences.getBoolean(feature.key, feature.defaultValue)
    }

    override fun hasFeature(feature: Feature): Boolean {
        // Only keys written by setFeatureEnabled count, so an unset feature is left to
        // higher-numbered providers.
        return preferences.contains(feature.key)
    }

    fun setFeatureEnabled(feature: Feature, enabled: Boolean) {
        // apply persists asynchronously, but reads through this preferences object see the new
        // value immediately.
        preferences.edit().putBoolean(feature.key, enabled).apply()
    }
}
