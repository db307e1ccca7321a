package com.brareno.android.schedule.ui.teameventcards

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.Team

import io.reactivex.Observable

/**
 * A card is built for the first qualifying event from getData, using the lookups below. Both
 * lookups return null when nothing matches.
 */
interface UpcomingEventsRepository {
    /**
     * Get the upcoming events to show within a window of time
     */
    fun getData(): Observable<List<Event>>

    /**
     * Get a team with a given teamId
     */
    fun getTeamWithId(teamId: String): Team?

    /**
     * Get an event with the given eventId
     */
    fun getEventWithId(eventId: String): Event?
}
