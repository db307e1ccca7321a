/*
 * Answers flags from remote config through RemoteConfigManager, but only for features marked
 * remoteFlag. Its medium priority lets local runtime overrides win over it.
 */
package com.brareno.android.core.featureflag

import com.brareno.android.core.utils.managers.RemoteConfigManager

import org.koin.core.KoinComponent
import org.koin.core.inject

class FirebaseFeatureFlagProvider :
    FeatureFlagProvider, RemoteFeatureFlagProvider, KoinComponent {

    companion object{
        const val CACHE_EXPIRATION_SECS = 3600L //1 hour
        const val CACHE_EXPIRATION_SECS_DEV = 1L
    }

    /**
     * The manager is resolved lazily through Koin, so it must be registered before the first flag
     * read or refresh.
     */
    private val remoteConfigManager : RemoteConfigManager by inject()

    override val priority = MEDIUM_PRIORITY

    override fun isFeatureEnabled(feature: Feature): Boolean {
        // The feature's own default is passed as the fallback for a key the manager cannot supply.
        return remoteConfigManager.getBool(feature.key, feature.defaultValue)
    }

    override fun hasFeature(feature: Feature): Boolean {
        return feature.remoteFlag
    }

    override fun refreshFeatureFlags() {
        // Triggers a fetch; later reads see new values only as the manager makes them available.
        remoteConfigManager.fetchRemoteConfig()
    }

    private fun getCacheExpirationSeconds(isDevModeEnabled: Boolean) =
        if (isDevModeEnabled)
            CACHE_EXPIRATION_SECS_DEV
        else CACHE_EXPIRATION_SECS
}
