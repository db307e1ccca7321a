/*
 * Supplies the splash screen's text and login check, and decides whether a launch popup ad is due.
 * saveTimestamp stores a zoned timestamp in user preferences, and shouldPopupAdAppear later parses
 * it back to enforce the Remote Config interval.
 */
package com.brareno.android.app.onboarding

import android.content.Context
import androidx.lifecycle.ViewModel
import com.brareno.android.app.launch.FirebaseRCValues
import com.brareno.android.app.utils.AppStdStrings
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.utils.datetime.DateUtils
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException
import com.brareno.android.core.api.Api
import org.koin.core.KoinComponent

class WelcomeViewModel : ViewModel(), KoinComponent {
    private val rootScope = getKoin().rootScope
    /**
     * Resolved lazily from the root Koin scope on the first viewState read.
     */
    private val context: Context by lazy { rootScope.get() }
    val viewState: WelcomeViewState
        get() = WelcomeViewState(
            AppStdStrings.createCopyright(context),
            AppStdStrings.createVersion(context)
        )

    fun isLoggedIn(): Boolean {
        return Api.getInstance().isAuthenticated
    }

    /**
     * The launch popup ad shows when Remote Config enables it and, with the ad interval on, the
     * last one seen (saveTimestamp) is at least adIntervalInHours old.
     */
    fun shouldPopupAdAppear(): Boolean {
        if (!FirebaseRCValues.popupEnabled) return false
        if (!FirebaseRCValues.enableAdInterval) return true
        val last = UserPreferences.getInstance().popupAdTimestamp
        if (last.isNullOrEmpty()) return true
        // With adIntervalInHours = 6 and a saved time of 10:00, the ad is due from 16:00 onward,
        // including exactly 16:00, because only isAfter blocks it. An unparsable saved value
        // counts as due.
        return try {
            !ZonedDateTime.parse(last).plusHours(FirebaseRCValues.adIntervalInHours).isAfter(DateUtils.now())
        } catch (e: DateTimeParseException) {
            true
        }
    }

    fun saveTimestamp(time: ZonedDateTime) {
        // ZonedDateTime.toString gives the ISO form that ZonedDateTime.parse in
        // shouldPopupAdAppear reads back.
        UserPreferences.getInstance().popupAdTimestamp = time.toString()
    }

    // The popup ad screen's button and progress colours and text come from Remote Config.
    data class WelcomeViewState(
        val copyright: String,
        val version: String,
        val buttonBgColor: String = FirebaseRCValues.defaultButtonPrimaryColor,
        val buttonTextColor: String = FirebaseRCValues.defaultButtonLabelColor,
        val buttonText: String = FirebaseRCValues.defaultButtonText,
        val progressBarColor: String = FirebaseRCValues.defaultProgressBarColor
    )
}
