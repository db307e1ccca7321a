/*
 * Reads the app's build flags and API settings from Android resources once, at construction, and
 * exposes them through AppConfig, so the values stay fixed for the life of the instance.
 */
package com.brareno.android.app.inject

import android.content.Context
import com.brareno.android.app.R
import com.brareno.android.core.api.AppConfig

class AppConfigImpl(context: Context) : AppConfig {
    override val isDebugBuild: Boolean = context.resources.getBoolean(R.bool.debug_build)
    /**
     * True only for an exact, case-sensitive match of api_server to "STAGING"; this and
     * isDebugBuild must stay declared above isRelease, because Kotlin runs initializers in
     * declaration order.
     */
    override val isStaging: Boolean = context.resources.getString(R.string.api_server) == "STAGING"
    /**
     * True only when neither isDebugBuild nor isStaging holds.
     */
    override val isRelease: Boolean = !isDebugBuild && !isStaging
    /**
     * Reads the same resource that isStaging compares.
     */
    override val server: String = context.getString(R.string.api_server)
    override val clientId: String = context.getString(R.string.api_client_id)
    override val clientSecret: String = context.getString(R.string.api_client_secret)
    override val apiHost: String = context.getString(R.string.api_host)
    override val apiLoginHost: String = context.getString(R.string.api_login_host)
    override val apiBossHost: String = context.getString(R.string.api_boss_host)
    override val versionName: String = context.getString(R.string.version_name)
    override val apiVenuesHost: String = context.getString(R.string.api_venues_host)

    // The client secret is masked so it never ends up in logs.
    override fun toString() = "AppConfigImpl(isDebugBuild=$isDebugBuild, isStaging=$isStaging, isRelease=$isRelease, server='$server', clientId='$clientId', clientSecret='***', apiHost='$apiHost', apiLoginHost='$apiLoginHost',version=$versionName)"
}
