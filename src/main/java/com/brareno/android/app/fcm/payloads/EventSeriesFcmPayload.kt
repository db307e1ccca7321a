/*
 * Event series push tagged EVENT_SERIES, shown through EventSeriesNotificationHandler and opened
 * through the inherited event detail intent.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.EventSeriesNotificationHandler

open class EventSeriesFcmPayload : EventRelatedFcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.EVENT_SERIES

    var eventSeriesId: String? = ""

    override fun parse(data: Bundle) {
        super.parse(data)
        // Reads the same resource_id key the parent already stored as eventId, so both fields hold
        // the same value, or null when the key is absent.
        eventSeriesId = data.getString("resource_id")
    }

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        return EventSeriesNotificationHandler(context, this)
    }
}
