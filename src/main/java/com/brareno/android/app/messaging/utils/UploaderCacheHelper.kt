/*
 * Stores the URIs of in-progress uploads in a shared-preferences store, keyed by upload path. A
 * path can have two entries: the source URI under the path itself and a session URI under
 * "SESSION_" plus the path. removeUploadingUri deletes both entries, and clear wipes the whole
 * store.
 */
package com.brareno.android.app.messaging.utils

import android.net.Uri
import com.brareno.android.app.BrareNoApplication
import com.brareno.android.app.utils.managers.SharedPrefsManager
import com.brareno.android.utils.prefs.SharedPreferencesHelper

object UploaderCacheHelper {
    fun clear() {
        sHelper.clear()
    }

    fun addUploadingUri(path: String, uri: Uri) {
        sHelper.setString(path, uri.toString())
    }

    fun getUploadingUri(path: String): Uri? {
        val string = sHelper.getString(path)
        // A missing or empty stored value comes back as null, so an empty URI cannot round-trip.
        return if (string.isNullOrEmpty()) null else Uri.parse(string)
    }

    fun removeUploadingUri(path: String) {
        sHelper.remove(path)
        // For example, removing "a/b" also removes "SESSION_a/b".
        sHelper.remove(getUploadingSessionPath(path))
    }

    fun addUploadingSession(path: String, uri: Uri) {
        sHelper.setString(getUploadingSessionPath(path), uri.toString())
    }

    /**
     * Created on first access to the object, so BrareNoApplication.sContext must already be set.
     */
    private var sHelper: SharedPreferencesHelper = SharedPrefsManager.getUploaderCachePrefsHelper(BrareNoApplication.sContext)
   private fun getUploadingSessionPath(path: String): String {
        return "SESSION_" + path
    }

}
