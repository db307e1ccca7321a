/*
 * Handles event push messages by handing the work to EventsWorker instead of building the
 * notification here. loadData packs the message type, event id, team id and full payload into the
 * worker's input data and starts the worker.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import com.brareno.android.app.fcm.notifications.workers.EventsWorker
import com.brareno.android.app.fcm.payloads.EventRelatedFcmPayload
import com.brareno.android.utils.logging.SNLog

class EventNotificationHandler(context: Context, val payload: EventRelatedFcmPayload) : BaseNotificationHandler(context, payload) {
    companion object {private val TAG = EventNotificationHandler::class.java.simpleName}

    override fun loadData() {
        SNLog.v(TAG, "loadEvent")

        // messageType and teamId must be present, or the !! operators throw; eventId is passed on
        // as it is.
        val messageType = payload.messageType!!
        val eventId = payload.eventId
        val teamId = payload.teamId!!

        startWorker(EventsWorker::class.java, EventsWorker.createInputData(messageType,
                                                                           eventId, null,
                                                                           teamId, false,
                                                                           fcmPayload))
    }
}
