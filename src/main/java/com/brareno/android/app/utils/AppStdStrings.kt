package com.brareno.android.app.utils

import android.content.Context
import android.content.pm.PackageManager
import com.brareno.android.app.R
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog

object AppStdStrings {

    /**
     * Create Copyright String given app-specific resources.
     * @param context Application Context, pass a null to get the basic form, passing a context will append
     * some more stuff.
     */
    fun createCopyright(context: Context?): String {
        return if (context == null) {
            "${DateUtils.nowDate().year} CyneLio."
        } else {
            "\u00a9 ${DateUtils.nowDate().year} CyneLio. ${context.getString(
                R.string.copyright_all_rights_reserved)}"
        }
    }

    /**
     * Create a version string given app-specific resources.
     * @param context Application Context, pass a null to get the basic form, passing a context will append
     * some more.
     */
    fun createVersion(context: Context?): String {
        // Without a context the version format resource is unavailable, so only the bare
        // placeholder version is returned.
        return if (context == null) {
            "0.0.0"
        } else {
            val versionName = "0.0.0"
            try {
                String.format(
                    context.getString(R.string.version_string),
                    "6.5.7",
                    1696385193
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // The fallback formats the same resource with version 0.0.0 and number 0, after
                // logging a warning.
                SNLog.w(AppStdStrings::class.java.simpleName, "Unable to get package info")
                String.format(context.getString(R.string.version_string), versionName, 0)
            }
        }
    }
}
