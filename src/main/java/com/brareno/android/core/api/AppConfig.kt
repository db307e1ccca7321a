/*
 * Lists the server hosts, client credentials and build flags the API layer reads. Only
 * isDebugOrStaging has a default: it is true when either the staging or the debug flag is set.
 */
package com.brareno.android.core.api

interface AppConfig {
    val server: String
    val apiHost: String
    val apiLoginHost: String
    val apiBossHost: String
    val apiVenuesHost: String
    val clientId: String
    val clientSecret: String
    val isStaging: Boolean
    val isDebugBuild: Boolean
    val isRelease: Boolean
    val versionName: String

    val isDebugOrStaging: Boolean get() = isStaging || isDebugBuild
}
