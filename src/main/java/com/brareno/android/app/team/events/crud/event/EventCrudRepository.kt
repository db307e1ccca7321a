/*
 * Declares the event create, update and delete operations as RxJava Singles that emit one result
 * or an error. One-off events yield Event, while recurring operations yield EventSeries.
 */
package com.brareno.android.app.team.events.crud.event

import com.brareno.android.app.team.events.crud.EventData
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventPrincipal
import com.brareno.android.core.api.realm.models.v3.EventSeries
import io.reactivex.Single

interface EventCrudRepository {

    fun create(eventData: EventData): Single<Event>

    fun update(eventData: EventData): Single<Event>

    fun deleteEvent(): Single<Any>

    /**
     * A series update takes the principals list alongside the event data.
     */
    fun updateSeries(eventData: EventData, principalsList: List<EventPrincipal>): Single<EventSeries>

    fun updateSingleAsRecurring(eventData: EventData): Single<EventSeries>

    fun createRecurring(eventData: EventData): Single<EventSeries>

    fun deleteRecurringEvent(seriesId: String): Single<Any>
}
