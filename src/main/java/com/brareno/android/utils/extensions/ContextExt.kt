/*
 * Context and Intent helpers. They detect Do Not Disturb from the global zen_mode setting, convert
 * dp to pixels, add the new-task flag for application contexts and read the app's version name.
 * Failures come back as false or as an empty string.
 */
@file:JvmName("ContextExt")

package com.brareno.android.utils.extensions

import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.DisplayMetrics
import com.brareno.android.utils.logging.SNLog
import kotlin.math.roundToInt

private const val DND_PRIORITY = 0X00000001
private const val DND_TOTAL_SILENCE = 0X00000002
private const val DND_ALARMS_ONLY = 0X00000003
@JvmOverloads
fun Context.checkZenMode(tag: String? = null): Boolean {
    return try {
        // Values 1, 2 and 3 count as on and any other value as off; when tag is null nothing is
        // logged.
        Settings.Global.getInt(contentResolver, "zen_mode").let { zenMode ->
            ((zenMode == DND_PRIORITY) || (zenMode == DND_TOTAL_SILENCE) || (zenMode == DND_ALARMS_ONLY)).also { on ->
                tag?.let { SNLog.v(it, "Zen mode on=$on") }
            }
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * Convert DP to PIXEL
 *
 */
fun Context.dpToPx(dp: Float): Int {
    // Uses logical densityDpi over 160, e.g. densityDpi 320 turns 10dp into 20px.
    return (dp * (this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

/**
 * Adds Intent.FLAG_ACTIVITY_NEW_TASK if passed application as context
 */
fun Intent.addFlagIfApplicationContext(context: Context): Intent {
    // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (context is Application) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return this
}

/**
 * Retrieves the current version of the app
 */
val Context.appVersion: String
    get() = try {
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
