/*
 * Defines the crash-reporting operations the app calls: recording exceptions, breadcrumb logs,
 * custom keys, the user id and the previous-session crash flag.
 */
package com.brareno.android.utils.logging

interface CrashlyticsManager {
    val didCrashOnPreviousSession: Boolean
    fun recordException(ex: Exception)
    fun log(message: String)
    fun setString(key: String, value: String)
    fun setInt(key: String, value: Int)
    fun setUserId(id: String)
}
