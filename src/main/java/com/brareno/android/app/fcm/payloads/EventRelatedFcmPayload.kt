/*
 * Parses the event id and start time from an event push, writes them as extras into the intent
 * that opens EventDetailActivity, and hands display to EventNotificationHandler. parse must run
 * before populateIntentExtras, because the extras come from the fields it sets.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.fcm.TeamFcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.EventNotificationHandler
import com.brareno.android.app.team.events.EventDetailActivity
import com.brareno.android.utils.datetime.DateUtils
import java.util.Date

open class EventRelatedFcmPayload : TeamFcmPayload() {
    var eventId: String? = ""
    var startDateTime: Date? = null

    override fun parse(data: Bundle) {
        super.parse(data)
        // The event id comes from the generic resource_id key; null when it is absent.
        eventId = data.getString("resource_id")
        // Null when start_date_time is missing or is not a parseable ISO zoned date-time.
        startDateTime = data.getDateForKey("start_date_time")
    }

    override fun populateIntentExtras(startIntent: Intent) {
        super.populateIntentExtras(startIntent)

        // A push without start_date_time leaves that extra out; the event id is put either way.
        startDateTime?.let { startIntent.putExtra("start_date_time", DateUtils.zonedDateTimeFromDate(it).toString()) }
        startIntent.putExtra("event_id", eventId)
    }

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        return EventNotificationHandler(context, this)
    }

    override val intentActivity: Class<out Any>
        get() = EventDetailActivity::class.java
}
