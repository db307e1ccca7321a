/*
 * Turns form data from EventData into event request bodies, sends them to the team's event service
 * to create, update or delete single events and recurring series, and then mirrors the server's
 * reply in the local Realm cache. Each public call first builds a body with populateEvent or
 * populateEventForREUpdate. Both use the same date rules and add a RecurInfo from populateCSRecur
 * when the event recurs. Each reply is moved to the Android main thread before map runs, so the
 * cache writes and deletes happen there. The teamId and eventId given at construction are shared
 * by every call, and the deletes touch the cache only after the server call succeeds.
 */
package com.brareno.android.app.team.events.crud.event

import com.brareno.android.app.team.events.crud.CommonCrudRepository
import com.brareno.android.app.team.events.crud.EventData
import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v3.Days
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventNotRealm
import com.brareno.android.core.api.realm.models.v3.EventPrincipal
import com.brareno.android.core.api.realm.models.v3.EventPrincipalNotRealm
import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.api.realm.models.v3.EventWithLatLong
import com.brareno.android.core.api.realm.models.v3.RecurInfo
import com.brareno.android.core.api.retrofit.RetrofitEventService
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.deleteAll
import com.brareno.android.utils.extensions.executeRealmTransaction
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.extensions.findFirst

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * One instance is bound to one team and one event id; create and createRecurring never read
 * eventId, while update, delete and the series calls target it.
 */
class EventCrudRepositoryImpl(private val teamId: String, val eventId: String) : EventCrudRepository, KoinComponent, RealmInteractor {
    /**
     * Koin resolves this lazily, on the first call that builds the service.
     */
    private val retrofitManager: RetrofitManager by inject()
    private var daysOfWeek = arrayOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")

    override fun create(eventData: EventData): Single<Event> {
        val eventWithRecur = populateEvent(eventData)

        // The new id comes from the server reply; a reply with a null id makes the !! in map
        // throw, which the Single reports as an error after the Realm write has already run.
        return rfEventService().createEvent(teamId, eventWithRecur)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // copyToRealmOrUpdate inserts the returned event or replaces the cached row
                    // with the same primary key.
                    executeRealmTransaction { realm -> realm.copyToRealmOrUpdate(it.result) }
                    CommonCrudRepository.cacheCoordinates(it.result.id!!, eventData.locationLat, eventData.locationLon)
                    it.result
                }
    }

    /**
     * Builds a new service proxy from the shared Retrofit instance on each call.
     */
    private fun rfEventService(): RetrofitEventService {
        return retrofitManager.retrofit.create(RetrofitEventService::class.java)
    }

    override fun createRecurring(eventData: EventData): Single<EventSeries> {
        // No id is set on the body, so the server is asked for a new series.
        return newCSRecurringEvent(eventData, false)
    }

    override fun update(eventData: EventData): Single<Event> {
        val eventWithRecur = populateEvent(eventData)
        return rfEventService().updateEvent(teamId, eventId, eventWithRecur)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    executeRealmTransaction { realm -> realm.copyToRealmOrUpdate(it.result) }
                    // Coordinates are cached under the constructor's eventId, not the id in the
                    // reply.
                    CommonCrudRepository.cacheCoordinates(eventId, eventData.locationLat, eventData.locationLon)
                    it.result
                }
    }

    /**
     * Uses the non-Realm EventNotRealm body so that detached copies of the principals can be
     * attached before it is sent.
     */
    override fun updateSeries(eventData: EventData, principalsList: List<EventPrincipal>): Single<EventSeries> {
        val event = populateEventForREUpdate(eventData)

        event.id = eventId
        // A fresh ArrayList is assigned here, so the cast in the loop below always holds.
        event.principals = ArrayList()

        for (principal in principalsList) {
            (event.principals as ArrayList<EventPrincipalNotRealm>).add(buildEventPrincipalForREUpdate(principal))
        }

        // A null csSeriesId throws at call time, before any Single exists, so the caller sees an
        // exception rather than an onError.
        return rfEventService().updateEventSeries(teamId, eventData.csSeriesId!!, eventId, 1, event)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    executeRealmTransaction { realm -> realm.copyToRealmOrUpdate(it.result) }
                    it.result
                }
    }

    override fun updateSingleAsRecurring(eventData: EventData): Single<EventSeries> {
        // Posts to the same endpoint as createRecurring, but with the existing eventId set on the
        // body.
        return newCSRecurringEvent(eventData, true)
    }

    override fun deleteEvent(): Single<Any> {
        return rfEventService().deleteEvent(teamId, eventId)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Cached rows are removed only once the server has confirmed the delete.
                    deleteCachedEvents()
                    it.result
                }
    }

    override fun deleteRecurringEvent(seriesId: String): Single<Any> {
        return rfEventService().deleteRecurringEvent(teamId, seriesId, eventId)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    deleteCachedRecurringEvents(seriesId)
                    it.result
                }
    }

    /**
     * withEventId decides whether the body carries the constructor's eventId; false starts a new
     * series, true sends the existing single event.
     */
    private fun newCSRecurringEvent(eventData: EventData, withEventId: Boolean): Single<EventSeries> {
        val event = populateEvent(eventData)
        if (withEventId) {
            event.id = eventId
        }

        return rfEventService().createRecurringEvent(teamId, event)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    executeRealmTransaction { realm -> realm.copyToRealmOrUpdate(it.result) }
                    it.result
                }
    }

    /**
     * Copies the principal into a detached object; the originator fields are filled from the
     * principal_originator values just set, so both groups always match.
     */
    private fun buildEventPrincipalForREUpdate(principal: EventPrincipal): EventPrincipalNotRealm {
        val newPrincipal = EventPrincipalNotRealm()

        newPrincipal.id = principal.id
        newPrincipal.type = principal.type
        newPrincipal.system = principal.system
        newPrincipal.name = principal.name

        newPrincipal.principal_originator_system = principal.principal_originator_system
        newPrincipal.principal_originator_type = principal.principal_originator_type
        newPrincipal.principal_originator_id = principal.principal_originator_id
        newPrincipal.originator_system = newPrincipal.principal_originator_system
        newPrincipal.originator_type = newPrincipal.principal_originator_type
        newPrincipal.originator_id = newPrincipal.principal_originator_id

        return newPrincipal
    }

    /**
     * Start and end follow one of two paths: TBD or all-day events start at midnight of the start
     * date, and their end equals their start; timed events are placed in data.timezone. A timed
     * event with a null endDateTime gets no end_date_time at all. initial_start_date_time always
     * equals start_date_time.
     */
    private fun populateEvent(data: EventData): Event {
        val event = Event()
        event.title = data.title
        event.status = data.currentStatusName
        event.description = data.description

        event.local_timezone = data.timezone
        // Either flag selects the midnight path, yet both flags are still sent on their own below.
        val checkAllDay = data.tbd || data.allDay
        val date = if (checkAllDay)
                DateUtils.zonedDateTimeMidnight(data.startDateTime)
            else
                DateUtils.createDateTimeWithZone(data.startDateTime, data.timezone)
        event.start_date_time = DateUtils.dateFromZonedDateTime(date)
        event.initial_start_date_time = event.start_date_time
        if (checkAllDay) {
            event.end_date_time = event.start_date_time
        } else if (data.endDateTime != null) {
            val startTimeOfDay = LocalTime.from(data.startDateTime)
            val endTimeOfDay = LocalTime.from(data.endDateTime)
            // Calendar days from the start's date to the end's. For example, start 19:00 and end
            // 01:00 on the same date give 0 days, so the end moves to 01:00 the next day; an end
            // already on the next day gives 1 and stays.
            val daysBetweenStartAndEnd = ChronoUnit.DAYS.between(data.startDateTime?.toLocalDate(), data.endDateTime?.toLocalDate()).toInt()
            // An end time earlier than the start time within the same day means the event ends the next day
            var end = data.endDateTime
            // No shift happens when the end date comes before the start date: start 19:00 on the
            // 2nd and end 01:00 on the 1st give -1 days and are kept. An equal time, such as 22:00
            // to 22:00 on one date, is not before the start either, so the end equals the start.
            if (endTimeOfDay.isBefore(startTimeOfDay) && daysBetweenStartAndEnd == 0) {
                // Only the built event moves; the caller's EventData keeps its end, so building
                // again from it (a retry) shifts the end just once.
                end = end?.plusDays(1)
            }

            // The end is zoned with the same timezone as a timed start.
            val endDateTime = DateUtils.createDateTimeWithZone(end, data.timezone)
            event.end_date_time = DateUtils.dateFromZonedDateTime(endDateTime)
        }

        event.tbd_time = data.tbd
        event.all_day_event = data.allDay

        event.location_name = data.locationName
        event.location_description = data.locationDetails
        event.location_address = data.locationAddress
        event.location_place_id = data.locationPlaceId
        event.venue_id = data.locationVenueId
        event.subvenue_id = data.locationSubvenueId
        event.location_lat = data.locationLat
        event.location_lon = data.locationLon

        // Every body built here is typed as a plain event, recurring ones included.
        event.type = "event"
        event.with_notification = data.sendTeamNotification

        // Non-recurring events leave recur_info at the Event default.
        if (data.isRecurring) {
            event.recur_info = populateCSRecur(data)
        }
        return event
    }

    /**
     * Field for field the same rules as populateEvent, but it builds EventNotRealm; the caller
     * sets id and principals afterwards.
     */
    private fun populateEventForREUpdate(data: EventData): EventNotRealm {
        val event = EventNotRealm()
        event.title = data.title
        event.status = data.currentStatusName
        event.description = data.description
        event.local_timezone = data.timezone
        val allDay = data.tbd || data.allDay
        val date = if (allDay)
                DateUtils.zonedDateTimeMidnight(data.startDateTime)
            else
                DateUtils.createDateTimeWithZone(data.startDateTime, data.timezone)
        event.start_date_time = DateUtils.dateFromZonedDateTime(date)
        event.initial_start_date_time = event.start_date_time
        if (allDay) {
            event.end_date_time = event.start_date_time
        } else if (data.endDateTime != null) {
            val startTimeOfDay = LocalTime.from(data.startDateTime)
            val endTimeOfDay = LocalTime.from(data.endDateTime)
            // Same next-day rollover as in populateEvent; keep both copies in step. Here too only
            // the built event moves, not the caller's EventData.
            val daysBetweenStartAndEnd = ChronoUnit.DAYS.between(data.startDateTime?.toLocalDate(), data.endDateTime?.toLocalDate()).toInt()
            var end = data.endDateTime
            if (endTimeOfDay.isBefore(startTimeOfDay) && daysBetweenStartAndEnd == 0) {
                end = end?.plusDays(1)
            }
            val endDateTime = DateUtils.createDateTimeWithZone(end, data.timezone)
            event.end_date_time = DateUtils.dateFromZonedDateTime(endDateTime)
        }

        event.tbd_time = data.tbd
        event.all_day_event = data.allDay
        event.location_name = data.locationName
        event.location_description = data.locationDetails
        event.location_address = data.locationAddress
        event.location_place_id = data.locationPlaceId
        event.venue_id = data.locationVenueId
        event.subvenue_id = data.locationSubvenueId
        event.location_lat = data.locationLat
        event.location_lon = data.locationLon
        event.type = "event"
        event.with_notification = data.sendTeamNotification

        if (data.isRecurring) {
            event.recur_info = populateCSRecur(data)
        }
        return event
    }

    /**
     * A null recurInfo returns an empty RecurInfo with default fields. Otherwise the series start
     * and end are each set only when present and shifted into the event's timezone, and the
     * frequency, interval and weekday fields are copied one to one.
     */
    private fun populateCSRecur(data: EventData): RecurInfo {
        val csRecur = RecurInfo()
        data.recurInfo?.let { recurInfo ->
            recurInfo.startDateTime?.let {
                csRecur.start_date_time = DateUtils.applyTimeZone(it, data.timezone)
            }
            recurInfo.endDateTime?.let {
                csRecur.end_date_time = DateUtils.applyTimeZone(it, data.timezone)
            }
            csRecur.frequency = recurInfo.frequency
            csRecur.interval = recurInfo.interval

            // Each of the seven weekday flags is copied as it is; any mix of days passes through
            // unchanged.
            val csRecurDay = Days()
            csRecurDay.sunday = recurInfo.recursOnSunday
            csRecurDay.monday = recurInfo.recursOnMonday
            csRecurDay.tuesday = recurInfo.recursOnTuesday
            csRecurDay.wednesday = recurInfo.recursOnWednesday
            csRecurDay.thursday = recurInfo.recursOnThursday
            csRecurDay.friday = recurInfo.recursOnFriday
            csRecurDay.saturday = recurInfo.recursOnSaturday
            csRecur.day = csRecurDay

            csRecur.month_day = recurInfo.monthDay
            csRecur.day_step = recurInfo.dayStep
            // The EventData duration goes into the minutes field without any conversion.
            csRecur.duration_min = recurInfo.duration
        }
        return csRecur
    }

    /**
     * The cached Event is read before it is deleted, because its nginEventId is the only link to
     * the matching Event2 row.
     */
    private fun deleteCachedEvents() {
        executeRealmTransaction { realm ->
            val eventFound = Event().findFirst { it.equalTo("id", eventId) }
            val eventIdInt: Int? = eventFound?.nginEventId

            Event().deleteAll(realm) { it.equalTo("id", eventId) }
            // A null, zero or negative nginEventId leaves Event2 untouched.
            eventIdInt?.let { nginEventId ->
                if (nginEventId > 0)
                    Event2().deleteAll(realm) { it.equalTo("id", nginEventId) }
            }
            // The EventWithLatLong row shares the string id with the event and is removed as well.
            EventWithLatLong().deleteAll(realm) { it.equalTo("id", eventId) }
        }
    }

    /**
     * Collects the nginEventId of every cached Event in the series first and deletes those Event2
     * rows. Then it deletes the Events themselves, since the ids can't be read after that.
     */
    private fun deleteCachedRecurringEvents(seriesId: String) {
        executeRealmTransaction { realm ->
            val events = Event().findAll { it.equalTo("event_series_id", seriesId) }
            val listOfIds = ArrayList<Int>()
            // Unlike the single-event path, ids are not filtered here, so zero or negative values
            // go into the in-query too.
            events.forEach { listOfIds.add(it.nginEventId) }
            Event2().deleteAll(realm) { it.`in`("id", listOfIds.toTypedArray()) }
            // EventWithLatLong rows are not removed on this path.
            Event().deleteAll(realm) { it.equalTo("event_series_id", seriesId) }
        }
    }

    companion object {

        private val TAG = EventCrudRepositoryImpl::class.java.simpleName
    }
}
