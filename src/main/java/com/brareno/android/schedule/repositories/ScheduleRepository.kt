/*
 * Data access for the schedule: lookups of teams and events by id, past or future event requests
 * relative to a time, and streams of cached schedule data and pending-event state.
 */
package com.brareno.android.schedule.repositories

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.Team
import io.reactivex.Flowable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime

interface ScheduleRepository {

    var team: Team?

    fun getPastEvents(dateTime: ZonedDateTime): Single<ZonedDateTime>

    fun getFutureEvents(dateTime: ZonedDateTime): Single<ZonedDateTime>

    fun getTeamWithId(teamId: String): Team?

    fun getEventWithId(eventId: String): Event?

    fun getEventWithOriginator(system: String, type: String, id: String)

    fun setupCacheListener(startDateTime: ZonedDateTime): Flowable<ScheduleData>

    /**
     * Emits Boolean values rather than the pending events themselves.
     */
    fun setupPendingEventsListener(): Flowable<Boolean>
}
