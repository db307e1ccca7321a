/*
 * Holds one lazily created SharedPreferencesHelper per preference file and clears user-related
 * stored data on sign-out. Each getter builds its helper on the first call, using the context
 * given then, and returns that same instance on later calls. clearOnSignout wipes the
 * grouped-notification, uploader-cache, redirect, user and API data, in that order.
 */
package com.brareno.android.app.utils.managers

import android.content.Context
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper
import com.brareno.android.app.messaging.utils.UploaderCacheHelper
import com.brareno.android.core.base.getRedirectPrefsHelper
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.utils.prefs.SharedPreferencesHelper

object SharedPrefsManager {
    /**
     * Each field stays null until its getter first runs, then lives as long as the object
     * singleton.
     */
    private var groupedNotififHelperPrefsHelper: SharedPreferencesHelper? = null
    private var uploaderCacheHelperPrefsHelper: SharedPreferencesHelper? = null
    private var apiPrefsHelper: SharedPreferencesHelper? = null
    private var userPrefsHelper: SharedPreferencesHelper? = null

    /**
     * Preference file names; changing one points the helper at a different file and leaves data in
     * the old one.
     */
    private const val GROUPED_NOTIF_NAME = "GroupedNotificationPreferences"
    private const val UPLOADER_CACHE_NAME = "UploaderCacheHelper"
    private const val SPORT_NGIN_API_PREFERENCES = "BrareNoApiPreferences"
    private const val USER_PREFS_NAME = "BrareNoUserPreferences"

    /**
     * The first call fixes the context; for example, a later call with a different Context still
     * returns the helper built from the first.
     */
    fun getApiPrefsHelper(context: Context): SharedPreferencesHelper {
        if (apiPrefsHelper == null) {
            apiPrefsHelper = SharedPreferencesHelper(SPORT_NGIN_API_PREFERENCES, context)
        }
        return apiPrefsHelper!!
    }

    fun getGroupedNotifPrefsHelper(context: Context): SharedPreferencesHelper {
        if (groupedNotififHelperPrefsHelper == null) {
            groupedNotififHelperPrefsHelper = SharedPreferencesHelper(GROUPED_NOTIF_NAME, context)
        }
        return groupedNotififHelperPrefsHelper!!
    }

    fun getUploaderCachePrefsHelper(context: Context): SharedPreferencesHelper {
        if (uploaderCacheHelperPrefsHelper == null) {
            uploaderCacheHelperPrefsHelper = SharedPreferencesHelper(UPLOADER_CACHE_NAME, context)
        }
        return uploaderCacheHelperPrefsHelper!!
    }

    fun getUserPrefsHelper(context: Context): SharedPreferencesHelper {
        if (userPrefsHelper == null) {
            userPrefsHelper = SharedPreferencesHelper(USER_PREFS_NAME, context)
        }
        return userPrefsHelper!!
    }

    /**
     * Each store is cleared through its own helper. getApiPrefsHelper creates the API helper if
     * nothing earlier did, so there is always one to clear.
     */
    fun clearOnSignout(context: Context) {
        GroupedNotificationHelper.getInstance().clear()
        UploaderCacheHelper.clear()
        getRedirectPrefsHelper(context).clear()
        // getUserPrefsHelper is not called here; user data is cleared through
        // UserPreferences.clearUserData instead.
        UserPreferences.getInstance().clearUserData()
        getApiPrefsHelper(context).clear()
    }
}
