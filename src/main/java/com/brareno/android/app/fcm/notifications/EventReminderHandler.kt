/*
 * Handles event reminders by starting EventsWorker with the reminder's type, event id, team id and
 * payload, while the RSVP base class adds yes, maybe and no buttons.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import com.brareno.android.app.fcm.notifications.workers.EventsWorker
import com.brareno.android.app.fcm.payloads.EventReminderFcmPayload
import com.brareno.android.utils.logging.SNLog

class EventReminderHandler(context: Context, val payload: EventReminderFcmPayload) : BaseRsvpableHandler(context, payload) {
    companion object {private val TAG = EventReminderHandler::class.java.simpleName}

    override fun loadData() {
        SNLog.v(TAG, "loadData invitations remind")

        // messageType and teamId must be non-null, or !! throws before the worker starts.
        val messageType = payload.messageType!!
        val eventId = payload.eventId
        val teamId = payload.teamId!!

        startWorker(EventsWorker::class.java, EventsWorker.createInputData(messageType, eventId, null, teamId, false, fcmPayload))
    }
}
