/*
 * Handles an event-series push by starting an EventSeriesWorker with the series id, the team id,
 * recurring set to true and the handler's fcmPayload. This class does no other work for the push.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import com.brareno.android.app.fcm.notifications.workers.EventSeriesWorker
import com.brareno.android.app.fcm.payloads.EventSeriesFcmPayload
import com.brareno.android.utils.logging.SNLog

internal class EventSeriesNotificationHandler(context: Context, val payload: EventSeriesFcmPayload) : BaseNotificationHandler(context, payload) {

    override fun loadData() {
        SNLog.v(TAG, "loading event series")
        val eventSeriesId = payload.eventSeriesId
        // Throws if the payload has no teamId, so in that case no worker is started.
        val tId = payload.teamId!!
        // The first parameter keeps its default value
        startWorker(EventSeriesWorker::class.java,
            EventSeriesWorker.createInputData(eventSeriesId = eventSeriesId, teamId = tId, recurring = true, fcmPayload = fcmPayload))
    }

    companion object {

        private val TAG = EventSeriesNotificationHandler::class.java.simpleName
    }
}
