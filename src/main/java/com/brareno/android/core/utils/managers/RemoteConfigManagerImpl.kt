package com.brareno.android.core.utils.managers

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.brareno.android.core.BuildConfig
import com.brareno.android.core.R
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent

/**
 * Until init finds an initialized FirebaseApp, firebaseRemoteConfig stays null, so fetches do
 * nothing and every getter returns its defaultValue.
 */
class RemoteConfigManagerImpl : RemoteConfigManager, KoinComponent {

    companion object {
        private val TAG = RemoteConfigManager::class.java.simpleName
        private const val CACHE_EXPIRATION: Long = 3600 // 60 minutes
    }

    private val rootScope = getKoin().rootScope
    private val context by lazy { rootScope.get<Context>() }

    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Initialize [firebaseRemoteConfig], call default remote config settings and start data fetching.
     */
    override fun init() {
        val apps = FirebaseApp.getApps(context)
        // With no FirebaseApp nothing is set up, and a later reFetchRemoteConfig never invokes its
        // callback.
        if (apps.isNotEmpty()) {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Debug builds have no minimum fetch interval, so config changes can be tested immediately.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(if (BuildConfig.DEBUG) 0 else CACHE_EXPIRATION)
                    .build()
            firebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
            // Set default Remote Config parameter values
            firebaseRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
            // Start Remote configs fetching with default cache expiration
            fetchRemoteConfig()
        }
    }

    /**
     * Attempts to fetch new config to override old config with no expiration.
     */
    override fun reFetchRemoteConfig(callback: (() -> Unit)?) {
        // Zero bypasses the minimum fetch interval, so this asks the server instead of reusing a
        // cached fetch.
        fetchRemoteConfigWithExpiration(0, callback)
    }

    override fun fetchRemoteConfig() {
        // Failures and cancellations here pass a null callback, so they are only logged.
        firebaseRemoteConfig?.fetchAndActivate()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // True only when newly fetched values were activated; false means the fetched
                // config was not newer than the active one.
                val activated = task.result
                Log.d(TAG, "Remote config params updated: $activated," +
                        " Min fetch interval ${(firebaseRemoteConfig?.info?.configSettings?.minimumFetchIntervalInSeconds)}")
                // The task result is a nullable Boolean, so it is compared against true rather
                // than used directly.
                if (activated == true) {
                    // Print configs. We need to print in format ( key : value ), so just took a map's entries
                    firebaseRemoteConfig?.all?.entries?.map {
                        val key = it.key
                        val value = it.value
                        SNLog.d(TAG, "$key: $value")
                    }
                }
            } else {
                handleFetchFailure(null)
            }
        }?.addOnCanceledListener {
            handleFetchFailure(null)
        }
    }

    /**
     * Attempts to fetch configs from Firebase. If successful - activates configs.
     *
     * @param cacheExpiration - amount of seconds after which you can fetch new configs.
     */
    private fun fetchRemoteConfigWithExpiration(cacheExpiration: Long, callback: (() -> Unit)?) {
        firebaseRemoteConfig?.let { remoteConfig ->

            // cacheExpiration is the amount of time in seconds between two fetch requests to the server.
            remoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener { task: Task<Void> ->
                        if (task.isSuccessful) {// Config fetch was successful, so the fetched configs get activated
                            remoteConfig.activate().addOnCompleteListener {
                                callback?.invoke()
                            }
                            Log.d(TAG, "Remote config params updated, cache expiration $cacheExpiration")
                        } else {  // Config fetch was NOT successful due to some error.
                            handleFetchFailure(callback)
                        }
                    }
                    // In case if some error happened during fetching (network error or smth else)
                    .addOnCanceledListener {
                        handleFetchFailure(null)
                    }.addOnFailureListener {
                        handleFetchFailure(null)
                    }
        }
    }

    /**
     * Used as handler for all kind of failures in fetching.
     *
     * @param callback - callback that wants to be called after fetching within [reFetchRemoteConfig] - features toggle
     * checks.
     */
    private fun handleFetchFailure(callback: (() -> Unit)?) {
        SNLog.e(TAG, "Remote config fetch failed")
        // Even if fetch failed, some of the values could already be fetched, or some of them can be fetched from Cache.
        // So we need to inform other parts, that gets feature toggles from remote configs - that configs were fetched.
        // To make those checks properly - we propagate callback here in case of error.
        callback?.invoke()
    }

    /**
     * Once initialized, Firebase answers a key missing from both the server and the XML defaults
     * with its own static value (false, an empty string or 0), not defaultValue; defaultValue is
     * used only when init never set up Firebase. The same holds for getString and getLong.
     */
    override fun getBool(name: String, defaultValue: Boolean): Boolean {
        return firebaseRemoteConfig?.getBoolean(name) ?: defaultValue
    }

    override fun getString(name: String, defaultValue: String): String {
        return firebaseRemoteConfig?.getString(name) ?: defaultValue
    }

    override fun getLong(name: String, defaultValue: Long): Long {
        return firebaseRemoteConfig?.getLong(name) ?: defaultValue
    }


}
