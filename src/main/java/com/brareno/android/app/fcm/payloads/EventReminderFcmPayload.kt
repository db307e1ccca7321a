/*
 * Event reminder push tagged EVENT_INVITATIONS_REMIND and shown through EventReminderHandler; it
 * rewrites the parent's start_date_time extra using DateUtils' ISO format.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.EventReminderHandler
import com.brareno.android.utils.datetime.DateUtils

class EventReminderFcmPayload : EventRelatedFcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.EVENT_INVITATIONS_REMIND

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        return EventReminderHandler(context, this)
    }

    override fun populateIntentExtras(startIntent: Intent) {
        super.populateIntentExtras(startIntent)

        // Runs after the parent call, so this value replaces the one already put under the same
        // key; startDateTime!! requires the push to carry a parseable start_date_time.
        startIntent.putExtra("start_date_time", DateUtils.getIsoDateTimeFormat(DateUtils.zonedDateTimeFromDate(startDateTime!!)))
    }
}
