/*
 * Stores local flag overrides in private SharedPreferences. A feature counts as present only after
 * setFeatureEnabled has written its key. At MAX_PRIORITY, that value beats the remote provider.
 */
package com.brareno.android.core.featureflag

import android.content.Context
import android.content.SharedPreferences

import org.koin.core.KoinComponent
import org.koin.core.inject

class RuntimeFeatureFlagProvider : FeatureFlagProvider, KoinComponent {

    private val context: Context by inject()

    override val priority = MAX_PRIORITY

    /**
     * The injected Context is resolved while this property initializes, during construction.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(
            "runtime.featureflags",
            Context.MODE_PRIVATE
        )

    override fun isFeatureEnabled(feature: Feature): Boolean {
        return preferences.getBoolean(feature.key, feature.defaultValue)
    }

    override fun hasFeature(feature: Feature): Boolean = preferences.contains(feature.key)

    fun setFeatureEnabled(feature: Feature, enabled: Boolean) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        preferences.edit().putBoolean(feature.key, enabled).apply()
    }
}
