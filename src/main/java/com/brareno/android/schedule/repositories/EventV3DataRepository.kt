package com.brareno.android.schedule.repositories

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.TeamEventEndpoint
import com.brareno.android.core.repositories.DataRepository
import com.brareno.android.core.repositories.stores.EventSeriesDataStore
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The EventV3DataRepository loads a [Event] from a [TeamEventEndpoint].
 * This repository will also load the [EventSeries] of the event from the [EventSeriesDataStore] if:
 *
 * a) loadSeries is set to true
 * b) the [Event.event_series_id] is not null or empty.
 *
 * @param eventId Id of the Event to be retrieved
 * @param teamId Id of the team whose event is to be retrieved
 * @param loadSeries flag to load the event series or not.
 */
class EventV3DataRepository(
        private val eventId: String,
        private val teamId: String,
        private val loadSeries: Boolean = false
) : DataRepository<Event>(Event::class.java), KoinComponent {

    private val eventSeriesDataStore: EventSeriesDataStore by inject()

    override fun loadFromApi(): Single<Event> {
        return RxApi.createResultSingle(TeamEventEndpoint(this.eventId, this.teamId))
                .flatMap { response ->
                    val retrievedEvent = response.result
                    if (retrievedEvent != null) {
                        // The series is fetched only when requested and the event has a series id,
                        // so the !! cannot fail here.
                        if (loadSeries && !retrievedEvent.event_series_id.isNullOrEmpty()) {
                            eventSeriesDataStore.fetch(EventSeriesDataStore.Key(teamId, retrievedEvent.event_series_id!!)).map { eventSeriesResponse ->
                                retrievedEvent.eventSeries = eventSeriesResponse.value
                                retrievedEvent
                            }
                        } else {
                            Single.just(retrievedEvent)
                        }
                    } else {
                        // A null result is passed on unchanged, without a series lookup.
                        Single.just(response.result)
                    }
                }
    }


    override var shouldCheckCache: Boolean = false

    /**
     * Find by event id, as event ids have a primary key, only one should be found.
     */
    override fun query(): (RealmQuery<Event>) -> Unit = { realm ->
        realm.equalTo("id", eventId)
    }

    /**
     * Overriding this method to provide a [Event] that returns back the eventSeries correctly.
     */
    override fun listenToCache(): Flowable<Event> {
        return super.listenToCache()
                .switchMap { event ->
                    if (loadSeries && !event.event_series_id.isNullOrEmpty()) {
                        // This Realm is opened per cached event and closed in doFinally when the
                        // stream completes, errors or is cancelled.
                        val realm = Realm.getDefaultInstance()
                        val query = realm.where(EventSeries::class.java)
                        query.equalTo("id", event.event_series_id)

                        query.findAllAsync()
                                .asFlowable()
                                .onBackpressureDrop()
                                .filter { results -> !realm.isClosed && results.isLoaded }
                                .doFinally { realm.close() }
                                .filter { teamSeasons -> !teamSeasons.isEmpty() }
                                .map { teamSeasons -> teamSeasons.first() }
                                .map { eventSeries ->
                                    event.eventSeries = eventSeries
                                    event
                                }
                    } else {
                        // Without series loading, the cached event passes through as is.
                        Flowable.just(event)
                    }
                }

    }
}
