/*
 * Answers feature flag queries from remote config through an injected RemoteConfigManager, passing
 * each feature's default along with its key on reads. It takes part in the lookup only for
 * features marked as remote flags, and a refresh hands fetching to the manager.
 */
package com.brareno.android.featureflag

import com.brareno.android.core.utils.managers.RemoteConfigManager
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Gathers the remote configuration on Firebase.
 *
 * It has a priority of 2, so runtime feature flags override it.
 */
class FirebaseFeatureFlagProvider : FeatureFlagProvider, RemoteFeatureFlagProvider, KoinComponent {

    /**
     * The manager is resolved lazily from Koin on first use, so it must be registered before any
     * flag is read or refreshed.
     */
    private val remoteConfigManager : RemoteConfigManager by inject()

    override val priority = 2

    override fun isFeatureEnabled(feature: Feature): Boolean {
        return remoteConfigManager.getBool(feature.key, feature.defaultValue)
    }

    override fun hasFeature(feature: Feature): Boolean {
        // This claims a feature from its remoteFlag marker alone, whether or not a value was ever
        // fetched for it.
        return feature.remoteFlag
    }

    override fun refreshFeatureFlags() {
        remoteConfigManager.fetchRemoteConfig()
    }

    private fun getCacheExpirationSeconds(isDev: Boolean): Long {
        return if (isDev) CACHE_EXPIRATION_SECS_DEV else CACHE_EXPIRATION_SECS
    }

    companion object {
        const val CACHE_EXPIRATION_SECS_DEV = 1L
        const val CACHE_EXPIRATION_SECS = 3600L
    }
}
