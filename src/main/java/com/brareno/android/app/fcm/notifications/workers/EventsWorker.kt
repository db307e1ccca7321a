/*
 * Turns a notification payload passed through WorkManager input data back into an object,
 * refreshes that event from the API into the cache, and then lets the payload's notification
 * handler decide whether to show a notification. Callers build the input with the companion's
 * createInputData, which writes Date fields as epoch milliseconds; the worker's own Gson reads
 * them back. The MESSAGE_TYPE entry picks which payload class is decoded. doWork reports success
 * even when something fails, so WorkManager does not retry, and failures appear only in the log.
 */
package com.brareno.android.app.fcm.notifications.workers

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.payloads.EventFcmPayload
import com.brareno.android.app.fcm.payloads.EventRelatedFcmPayload
import com.brareno.android.app.fcm.payloads.EventReminderFcmPayload
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.rx.config.v3.CalendarMineEndPointConfig
import com.brareno.android.core.repositories.stores.EventSeriesDataStore
import com.brareno.android.schedule.repositories.EventV3DataRepository
import com.brareno.android.schedule.repositories.ScheduleRepositoryImpl
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import java.util.Date
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.ZonedDateTime

class EventsWorker(private val context: Context, params: WorkerParameters):
    Worker(context, params), KoinComponent {
    private val eventSeriesDataStore: EventSeriesDataStore by inject()

    /**
     * Built lazily and reads Date fields as epoch-millisecond numbers, the format createInputData
     * writes, so 1700000000000 decodes to that instant. A 0, which is how the serializer writes a
     * null Date, or a JSON null decodes to a null Date.
     */
    private val gson: Gson by lazy {
        GsonBuilder().registerTypeAdapter(Date::class.java, JsonDeserializer<Date> { json, _, _ ->
            val dateLong = if (json != null) json.asLong else 0L
            if (dateLong == 0L) return@JsonDeserializer null
            try {
                Date(dateLong)
            } catch (e: Exception) {
                null
            }
        }).create()
    }

    /**
     * Returns success on every path, including after an exception.
     */
    override fun doWork(): Result {
        try {
            val eventId = inputData.getString(EVENT_ID)
            // If TEAM_ID is missing, the !! throws into the catch below, so the event is never
            // loaded. A missing EVENT_ID fails the same way at the eventId!! further down.
            val teamId = inputData.getString(TEAM_ID)!!
            val fcmPayloadString = inputData.getString(FCM_PAYLOAD)
            // An EVENTS message type decodes to EventFcmPayload. Any other type, or no
            // MESSAGE_TYPE at all, decodes to EventReminderFcmPayload. Both must be
            // EventRelatedFcmPayload for the cast below to succeed.
            val fcmPayload = if (inputData.getString(MESSAGE_TYPE) == FcmPayload.MessageType.EVENTS.type) {
                gson.fromJson(fcmPayloadString, EventFcmPayload::class.java)
            } else {
                gson.fromJson(fcmPayloadString, EventReminderFcmPayload::class.java)
            }
            loadEvent(eventId!!, teamId, fcmPayload as EventRelatedFcmPayload)
        } catch (e: Exception) {
            SNLog.e(TAG, "Caught exception in worker", e)
        }
        return Result.success()
    }

    /**
     * The handler's check-and-display step runs only after the API fetch and caching succeed. The
     * response itself is not passed to the handler. On error, the event ID is logged and no
     * notification is shown.
     */
    private fun loadEvent(eventId: String, teamId: String, fcmPayload: EventRelatedFcmPayload) {
        // Pull current API's event & cache it by that ID
        EventV3DataRepository(eventId, teamId).loadFromApiAndCacheResults()
            .subscribe({ eventV3Response ->
                val notificationHandler = fcmPayload.getNotificationHandler(context, null)
                notificationHandler.checkAndDisplayNotification()
            }){ error ->
                SNLog.e(TAG, "Error pulling event $eventId")
            }
    }

    /**
     * Requests future events starting at the event's start time, or at the current time when
     * start_date_time is null. Errors are logged.
     */
    private fun getCalendarMineEvents(apiEvent: Event) {
        val calendarMineEndPointConfig = CalendarMineEndPointConfig()
        val time = DateUtils.zonedDateTimeFromDate(apiEvent.start_date_time ?: Date())
        calendarMineEndPointConfig.dateTime = time
        calendarMineEndPointConfig.games_only = false
        calendarMineEndPointConfig.past = false
        val scheduleRepository = ScheduleRepositoryImpl(null)
        scheduleRepository.getFutureEvents(time).
        subscribe({ eventListV3Response: ZonedDateTime ->

        }){ error ->
            SNLog.e(TAG, "Error pulling calendar events from push worker")
        }
    }

    companion object {
        private val TAG = EventsWorker::class.java.simpleName
        private const val MESSAGE_TYPE = "MESSAGE_TYPE"
        private const val EVENT_ID = "EVENT_ID"
        private const val EVENT_SERIES_ID = "EVENT_SERIES_ID"
        private const val RECURRING = "RECURRING"
        private const val FCM_PAYLOAD = "FCM_PAYLOAD"
        private const val TEAM_ID = "TEAM_ID"

        /**
         * Builds the Data that doWork reads back. Dates are serialized as epoch milliseconds and
         * null Dates as 0, which matches the worker's deserializer. eventId defaults to null, but
         * doWork needs it and otherwise stops after logging. The payload JSON counts toward
         * WorkManager's Data size limit.
         */
        fun createInputData(messageType: FcmPayload.MessageType,
                            eventId: String? = null,
                            eventSeriesId: String? = null,
                            teamId: String,
                            recurring: Boolean,
                            fcmPayload: FcmPayload)
        : Data {
            val gson = GsonBuilder()
                .registerTypeAdapter(
                    Date::class.java,
                    JsonSerializer<Date> { src, _, _ -> if (src == null) JsonPrimitive(0L) else JsonPrimitive(src.time) })
                .create()
            return workDataOf(
                MESSAGE_TYPE to messageType.type,
                EVENT_ID to eventId,
                EVENT_SERIES_ID to eventSeriesId,
                TEAM_ID to teamId,
                RECURRING to recurring,
                FCM_PAYLOAD to gson.toJson(fcmPayload)
            )
        }
    }
}
