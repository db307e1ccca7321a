/*
 * Runs under WorkManager to turn an event-series push into a notification for one event.
 * createInputData serializes the push payload to JSON, writing Dates as epoch millis, and packs it
 * into work Data together with the ids. doWork reads the payload back with a Gson that maps those
 * millis back to Dates. It then fetches the series from the injected data store, copies the first
 * event's id into the payload and passes the payload to EventSeriesNotificationHandler for
 * display. Failures are logged rather than rethrown.
 */
package com.brareno.android.app.fcm.notifications.workers

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.notifications.EventSeriesNotificationHandler
import com.brareno.android.app.fcm.payloads.EventSeriesFcmPayload
import com.brareno.android.core.repositories.stores.EventSeriesDataStore
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.lang.reflect.Type
import java.util.Date

class EventSeriesWorker(
    private val context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {
    private val eventSeriesDataStore: EventSeriesDataStore by inject()

    // Dates travel as epoch millis; 0 stands for no date
    private val gson: Gson by lazy {
        GsonBuilder().registerTypeAdapter(Date::class.java, object : JsonDeserializer<Date?> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
                // A missing element counts as 0 and yields null. For example, 1500 becomes a Date
                // 1.5 seconds after the epoch.
                val value = json?.asLong ?: 0
                if (value == 0L) return null

                return try {
                    Date(value)
                } catch (e: Exception) {
                    null
                }
            }
        }).create()
    }

    /**
     * All exceptions here are caught and logged, including a null id hitting !! and malformed
     * JSON. Result.success() is returned in every case, so WorkManager never retries this work.
     */
    override fun doWork(): Result {
        try {
            val eventSeriesId = inputData.getString(EVENT_SERIES_ID)
            val teamId = inputData.getString(TEAM_ID)!!
            val fcmPayload = inputData.getString(FCM_PAYLOAD)
            // The JSON is read back as EventSeriesFcmPayload, so any serialized field that type
            // lacks is dropped.
            val fcmPayloadData = gson.fromJson(fcmPayload, EventSeriesFcmPayload::class.java)

            loadEventSeries(eventSeriesId!!, teamId, fcmPayloadData)
        } catch (e: Exception) {
            SNLog.e(TAG, "Caught exception in worker", e)
        }
        return Result.success()
    }

    private fun loadEventSeries(eventSeriesId: String, teamId: String, fcmPayload: EventSeriesFcmPayload) {
        // The result is handled in the subscribe callbacks. Only the first entry of event_list is
        // used, and a null list or null id ends quietly with no notification.
        eventSeriesDataStore.fetch(EventSeriesDataStore.Key(teamId, eventSeriesId, true), true)
            .subscribe({ eventSeriesStoreResponse ->
                eventSeriesStoreResponse.value
                    .event_list
                    ?.get(0)
                    ?.id
                    ?.let<String, Unit> { eventId ->
                        fcmPayload.eventId = eventId

                        // The payload is given the event id before the handler is built, so the
                        // displayed notification refers to that event.
                        EventSeriesNotificationHandler(context, fcmPayload).checkAndDisplayNotification()
                    }
            }, {
                // Fetch errors are only logged, and no notification is shown for them.
                SNLog.e(TAG, "Error pulling series $eventSeriesId")
            })
    }

    companion object {
        private val TAG = EventSeriesWorker::class.java.simpleName

        private const val EVENT_ID = "EVENT_ID"
        private const val EVENT_SERIES_ID = "EVENT_SERIES_ID"
        private const val TEAM_ID = "TEAM_ID"
        private const val RECURRING = "RECURRING"
        private const val FCM_PAYLOAD = "FCM_PAYLOAD"

        /**
         * Null ids are stored in Data as absent values. doWork needs EVENT_SERIES_ID and TEAM_ID
         * to be present, or it logs and returns without notifying.
         */
        fun createInputData(eventId: String? = null, eventSeriesId: String? = null, teamId: String, recurring: Boolean, fcmPayload: FcmPayload): Data {
                // Each Date is written as its millisecond time, matching the worker's
                // deserializer. For example, a Date at 1500 ms becomes 1500, and a null Date
                // becomes 0, which reads back as null.
                val gson = GsonBuilder().registerTypeAdapter(Date::class.java, object : JsonSerializer<Date> {
                override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
                    return if (src == null) JsonPrimitive(0L) else JsonPrimitive(src.time)
                }
            }).create()

            return workDataOf(
                    EVENT_ID to eventId,
                    EVENT_SERIES_ID to eventSeriesId,
                    TEAM_ID to teamId,
                    RECURRING to recurring,
                    FCM_PAYLOAD to gson.toJson(fcmPayload)
            )
        }
    }
}
