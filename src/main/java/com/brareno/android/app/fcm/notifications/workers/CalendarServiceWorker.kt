/*
 * Refreshes one calendar event in the background and then shows its notification. createInputData
 * packs the event id, start time, recurring flag and the push payload as JSON into work data.
 * doWork reads them back, builds the endpoint id and fetches the event. It then updates the stored
 * Event in a Realm write transaction or reloads future events, and passes the payload to a
 * reminder or general handler. Both Gson instances use the same date form: null is written as 0,
 * and 0 is read back as null.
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
import com.brareno.android.app.fcm.notifications.EventNotificationHandler
import com.brareno.android.app.fcm.notifications.EventReminderHandler
import com.brareno.android.app.fcm.payloads.EventReminderFcmPayload
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.CalendarMineEndPointConfig
import com.brareno.android.core.api.rx.config.v3.EventFromNginEndpoint
import com.brareno.android.schedule.repositories.ScheduleRepositoryImpl
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog

import io.reactivex.functions.Consumer
import io.realm.Realm

import java.lang.reflect.Type
import java.util.Date

class CalendarServiceWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        try {
            // Missing keys fall back to defaults: id 0, start time 0 (the epoch), and not
            // recurring.
            val eventId = inputData.getInt(EVENT_ID, 0)
            val time = DateUtils.zonedDateTimeFromDate( Date(inputData.getLong(START_DATE, 0)))
            val recurring = inputData.getBoolean(RECURRING, false)
            val fcmMessage = inputData.getString(FCM_PAYLOAD)
            // Uses the lazy Gson below, so dates written as milliseconds by createInputData come
            // back as Date objects.
            val fcmPayload = gson.fromJson(fcmMessage, EventReminderFcmPayload::class.java)
            var eventIdForEndPoint = eventId.toString()
            // Recurring events are addressed by id plus the occurrence date
            if(recurring) {
                // For example, id 42 with recurring set becomes "42_" followed by the start date
                // in the serializer format, while a non-recurring event keeps just "42".
                eventIdForEndPoint += "_${DateUtils.DATE_SERIALIZER_FORMATTER.format(time)}"
            }
            SNLog.v(TAG, "Pulling event $eventIdForEndPoint on date $time")
            val eventFromNginEndPoint = EventFromNginEndpoint("Ngin", "event", eventIdForEndPoint)
            RxApi.createResultListSingle(eventFromNginEndPoint)
                    .subscribe(Consumer { eventResultModels ->
                        if(eventResultModels != null && eventResultModels.result != null && !eventResultModels.result.isEmpty()) {
                            val apiEvent = eventResultModels.result.first()
                            // A fresh Realm instance is opened for this callback and closed after
                            // the transaction.
                            val realmDb = Realm.getDefaultInstance()
                            // executeTransaction commits when the block returns, so edits to the
                            // managed dbEvent are saved, and an exception inside it cancels the
                            // write.
                            realmDb.executeTransaction { transactionRealm ->
                                val query = transactionRealm.where(Event::class.java)
                                query.equalTo("id", eventResultModels.result.first().id)
                                val dbEvent = query.findFirst()
                                if(dbEvent != null) {
                                    if(dbEvent.id == apiEvent.id) {
                                        copyEventDetails(dbEvent, apiEvent)
                                    } else {
                                        getCalendarMineEvents(apiEvent)
                                    }
                                } else {
                                    // With no stored copy of this event, future events are fetched
                                    // from the event's start instead of one row being patched.
                                    getCalendarMineEvents(apiEvent)
                                }
                            }
                            realmDb.close()
                            // Replaces the payload's event id with the id the server returned,
                            // before any handler reads it.
                            fcmPayload.eventId = eventResultModels.result.first().id

                            // Invitation reminders go to the reminder handler, and every other
                            // message type goes to the general event handler.
                            when (fcmPayload.messageType) {
                                FcmPayload.MessageType.EVENT_INVITATIONS_REMIND -> {
                                    EventReminderHandler(context, fcmPayload).checkAndDisplayNotification()
                                }
                                else -> {
                                    EventNotificationHandler(context, fcmPayload).checkAndDisplayNotification()
                                }
                            }
                        }

                    }, Consumer { error ->
                        SNLog.e(TAG, "Error pulling event $eventIdForEndPoint from orginator system ${eventFromNginEndPoint.originator_system}")
                    })
        } catch(e: Exception) {
            // Any exception thrown while reading input or setting up the request is only logged.
            SNLog.e(TAG, "Caught exception in worker", e)
        }

        // Reports success in every case, so WorkManager does not retry this work after a failure.
        return Result.success()
    }

    /**
     * Copies the server's fields onto the stored object. It must run inside a Realm write
     * transaction, as it does in doWork, for the changes to be saved.
     */
    private fun copyEventDetails(dbEvent: Event, apiEvent: Event) {
        dbEvent.start_date_time = apiEvent.start_date_time
        dbEvent.title = apiEvent.title
        dbEvent.local_timezone = apiEvent.local_timezone
        dbEvent.description = apiEvent.description
        dbEvent.location = apiEvent.location
        dbEvent.location_address = apiEvent.location_address
        dbEvent.location_place_id = apiEvent.location_place_id
        dbEvent.location_url = apiEvent.location_url
        dbEvent.status = apiEvent.status
        dbEvent.all_day_event = apiEvent.all_day_event
        dbEvent.tbd_time = apiEvent.tbd_time
    }

    /**
     * Reloads future events through the schedule repository, starting at the event's start time.
     */
    private fun getCalendarMineEvents(apiEvent: Event) {
        val calendarMineEndPointConfig = CalendarMineEndPointConfig()
        // An event without a start time uses the current time instead.
        val startDateTime = DateUtils.zonedDateTimeFromDate(apiEvent.start_date_time ?: Date())
        calendarMineEndPointConfig.dateTime = startDateTime
        calendarMineEndPointConfig.games_only = false
        calendarMineEndPointConfig.past = false
        val eventRepository = ScheduleRepositoryImpl(null)
        // The results are ignored here, and only failures are logged.
        eventRepository.getFutureEvents(startDateTime)
                .subscribe({ },
                        { throwable -> SNLog.e(TAG, "Error pulling calendar events from push worker")})
    }

    /**
     * Built on first use, it reads Date fields from the epoch milliseconds written by
     * createInputData.
     */
    private val gson: Gson by lazy {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Date::class.java, object: JsonDeserializer<Date?> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
                val dateLong = json?.asLong ?: 0L
                // Zero marks a null date, the same as in the serializer, so the field is restored
                // as null.
                if(dateLong == 0L) {
                    return null
                } else {
                    return try {
                        Date(dateLong)
                    } catch (e: Exception) {
                        null
                    }

                }
            }
        })
        gsonBuilder.create()
    }

    companion object {
        private val TAG = CalendarServiceWorker::class.java.simpleName
        private const val EVENT_ID = "EVENT_ID"
        private const val START_DATE = "START_DATE"
        private const val RECURRING = "RECURRING"
        private const val FCM_PAYLOAD = "FCM_PAYLOAD"
        /**
         * Packs the worker's inputs. time is the event start in epoch milliseconds, and the
         * payload is stored as a JSON string because work data holds only simple values.
         */
        @JvmStatic fun createInputData(eventId: Int, time: Long, recurring: Boolean, fcmPayload: FcmPayload): Data {

            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(Date::class.java, object: JsonSerializer<Date?> {
                override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
                    // Null dates are written as 0 and others as milliseconds. For example, a date
                    // at 1000 ms becomes 1000 and reads back as the same Date.
                    if(src == null) {
                        return JsonPrimitive(0L)
                    } else {
                        return JsonPrimitive(src.time)
                    }
                }
            })
            val gson = gsonBuilder.create()
            return workDataOf(
                    Pair(EVENT_ID, eventId),
                    Pair(START_DATE, time),
                    Pair(RECURRING, recurring),
                    Pair(FCM_PAYLOAD, gson.toJson(fcmPayload)))
        }
    }
}
