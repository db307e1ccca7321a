/*
 * Sends the app's analytics calls to Firebase Analytics through one FirebaseAnalytics instance
 * obtained at construction. User identity is set on that instance rather than kept here. Screen
 * views become standard screen_view events. Action events are logged under their sanitized
 * category, with action, label, extras and an optional value as parameters.
 */
package com.brareno.android.core.utils.analytics

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.brareno.android.utils.busevents.analytics.UserActionEvent
import com.brareno.android.utils.busevents.analytics.UserScreenViewEvent

class FBAnalyticsInput(appContext: Context) : AnalyticsInput {
    override val name = "Firebase"
    private val firebaseAnalytics: FirebaseAnalytics

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
    }

    /**
     * Only the uuid is passed on and email is ignored; a null uuid clears the id, just as
     * clearUser does.
     */
    override fun setupUser(uuid: String?, email: String?) {
        firebaseAnalytics.setUserId(uuid)
    }

    override fun clearUser() {
        firebaseAnalytics.setUserId(null)
    }

    override fun screenViewVisible(screenViewEvent: UserScreenViewEvent) {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to screenViewEvent.screenData.screenName,
                FirebaseAnalytics.Param.SCREEN_CLASS to screenViewEvent.screenData.className
            )
        )
    }

    override fun sendEvent(event: UserActionEvent) {
        firebaseAnalytics.logEvent(
            event.actionData.sanitizedCategory,
            Bundle().apply {
                putString("action", event.actionData.action)
                putString("label", event.actionData.label)
                // Extras go in after action and label, so an extra keyed "action" or "label"
                // replaces those values in the bundle.
                event.actionData.extras?.forEach {
                    putString(it.key, it.value)
                }
                if (event.actionData.hasValue)
                    putLong(FirebaseAnalytics.Param.VALUE, event.actionData.value)
            })
    }

    override fun setUserProperty(property: String, value: Any) {
        firebaseAnalytics.setUserProperty(property, value.toString())
    }
}
