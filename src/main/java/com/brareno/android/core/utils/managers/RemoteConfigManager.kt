/*
 * Contract for reading remote config values by name with caller-supplied defaults, plus init and
 * fetch operations.
 */
package com.brareno.android.core.utils.managers

interface RemoteConfigManager {
    fun init()
    fun getString(name: String, defaultValue: String): String
    fun getBool(name: String, defaultValue: Boolean): Boolean
    fun getLong(name: String, defaultValue: Long): Long
    fun reFetchRemoteConfig(callback: (() -> Unit)?)
    fun fetchRemoteConfig()
}
