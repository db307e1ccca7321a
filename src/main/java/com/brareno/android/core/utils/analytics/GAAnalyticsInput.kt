/*
 * Sends analytics calls to Google Analytics once per configured property id, each through its own
 * Tracker. setupUser and clearUser only store the user uuid, which is stamped onto every screen
 * view and event hit as it is sent. So it must be set before the hits it should tag. User
 * properties are not forwarded.
 */
package com.brareno.android.core.utils.analytics

import android.content.Context

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.brareno.android.utils.busevents.analytics.UserActionEvent
import com.brareno.android.utils.busevents.analytics.UserScreenViewEvent
import com.brareno.android.utils.logging.SNLog

class GAAnalyticsInput(appContext: Context, propertyIds: List<String>) :
    AnalyticsInput {
    override val name = "GA"

    private val trackers: MutableList<Tracker> = mutableListOf()
    private var uuid: String? = null

    /**
     * If GoogleAnalytics.getInstance returns null, the tracker list stays empty, so later sends
     * only write the log line.
     */
    init {
        // Defensive fail to get GoogleAnalytics
        GoogleAnalytics.getInstance(appContext)?.let { googleAnalytics ->
            trackers.addAll(propertyIds.map { googleAnalytics.newTracker(it) })
        }
    }

    override fun setupUser(uuid: String?, email: String?) {
        this.uuid = uuid
    }

    override fun clearUser() {
        uuid = null
    }

    override fun screenViewVisible(screenViewEvent: UserScreenViewEvent) {
        trackers.forEach { tracker ->
            tracker.setScreenName(screenViewEvent.screenData.screenName)
            // With no user set, the uid is overwritten with an empty string, so an earlier user's
            // id is not carried over onto this hit.
            tracker[UUID_PROPERTY] = uuid ?: ""
            tracker.send(HitBuilders.ScreenViewBuilder().build())
        }
        SNLog.v(
            TAG,
            "Sending Google Analytics screen view " + screenViewEvent.screenData.screenName)
    }

    override fun sendEvent(event: UserActionEvent) {
        trackers.forEach { tracker ->
            tracker[UUID_PROPERTY] = uuid ?: ""
            val eventBuilder = HitBuilders.EventBuilder()
                .setCategory(event.actionData.category ?: "")
                .setAction(event.actionData.action ?: "")
            event.actionData.label?.let { eventBuilder.setLabel(it) }
            event.actionData.extras?.forEach {
                // The "&" prefix passes each extra key through as a raw hit parameter name.
                eventBuilder[ "&${it.key}"] = it.value
            }
            // The value is attached only when hasValue is true; otherwise it is left off the hit.
            if (event.actionData.hasValue) {
                eventBuilder.setValue(event.actionData.value)
            }
            tracker.send(eventBuilder.build())
        }
        SNLog.v(
            TAG,
            "Sending Google Analytics event with params: " +
                    "label=${event.actionData.label} " +
                    "category=${event.actionData.category} " +
                    "action=${event.actionData.action}"
        )
    }

    override fun setUserProperty(property: String, value: Any) {
        //not supported here
    }

    companion object {
        private val TAG = GAAnalyticsInput::class.java.simpleName
        private const val UUID_PROPERTY = "&uid"
    }
}
