/*
 * Session data where isLoggedIn is true whenever userUUID is non-null.
 */
package com.brareno.android.utils.busevents.analytics

class SessionAnalyticsData(val userUUID: String?) {

    fun isLoggedIn(): Boolean {
        return userUUID != null
    }
}
