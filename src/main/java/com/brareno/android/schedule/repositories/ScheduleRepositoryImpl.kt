/*
 * Loads calendar events from the API one page at a time, in either direction from a date, and
 * writes each page into the Realm cache after deleting the cached events in the range that page
 * covers. It also exposes the cache as a live Flowable that hides events from series with
 * incomplete pending tasks. Two flags record whether each direction has been fully loaded. They
 * feed every emitted ScheduleData and narrow the purge. After each cache write the pending series
 * ids are reloaded, which re-runs the cached query. Callers page by passing the returned date back
 * in as the next starting point.
 */
@file:Suppress("DEPRECATION_ERROR") // autoDisposable: renamed autoDispose in AutoDispose 1.x

package com.brareno.android.schedule.repositories

import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.BaseCalendarEndpointConfig
import com.brareno.android.core.api.rx.config.v3.CalendarMineEndPointConfig
import com.brareno.android.core.api.rx.config.v3.CalendarTeamEndPointConfig
import com.brareno.android.core.api.rx.config.v3.EventFromNginEndpoint
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.core.repositories.firestore.FirestoreTaskManager
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction
import com.brareno.android.utils.extensions.findAllAsFlowable
import com.brareno.android.utils.extensions.findFirst
import com.brareno.android.utils.logging.SNLog
import com.uber.autodispose.autoDisposable

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.ZonedDateTime

/**
 * A null teamId selects the user's own calendar with favorites included, and cache queries and
 * purges are then not filtered by team.
 */
class ScheduleRepositoryImpl(private var teamId: String?) : BaseRepository(),
    ScheduleRepository, KoinComponent {

    companion object {
        private val TAG = ScheduleRepositoryImpl::class.java.simpleName
    }

    override var team: Team? = null

    /**
     * Both flags start true and become false once a page comes back short; nothing shown sets them
     * back to true.
     */
    private var hasMorePastEvents = true
    private var hasMoreFutureEvents = true

    // Inject Koin
    private val firestoreTaskManager: FirestoreTaskManager by inject()
    /**
     * Starts with an empty set so the listener emits at once; each new set restarts the Realm
     * query through switchMap.
     */
    private val pendingSeriesIdsSubject: Subject<Set<String>> = BehaviorSubject.createDefault(emptySet())

    /**
     * API call methods
     */
    override fun getFutureEvents(dateTime: ZonedDateTime): Single<ZonedDateTime> =
        loadEventsFromApi(dateTime, false)

    override fun getPastEvents(dateTime: ZonedDateTime): Single<ZonedDateTime> =
        loadEventsFromApi(dateTime, true)

    /**
     * Realm listener methods
     */
    override fun setupCacheListener(startDateTime: ZonedDateTime): Flowable<ScheduleData> {
        // Pushes the current pending set before subscription, so the first query already excludes
        // those series.
        fetchPendingTasks()
        return pendingSeriesIdsSubject.toFlowable(BackpressureStrategy.LATEST)
            .switchMap { pendingSeriesIds ->  Event().findAllAsFlowable {
                it.sort("start_date_time")
                it.greaterThanOrEqualTo("start_date_time", DateUtils.dateFromZonedDateTime(startDateTime))
                teamId?.let { teamId ->
                    it.equalTo("principals.id", teamId)
                }

                // For pending ids {a, b} the group becomes event_series_id != a AND != b, hiding
                // every event of those series; map is used only for its side effect on the query.
                if (pendingSeriesIds.isNotEmpty()) {
                    it.beginGroup()
                    pendingSeriesIds.map { seriesId -> it.notEqualTo("event_series_id", seriesId) }
                    it.endGroup()
                }
            }}
            .map { res ->
                SNLog.d(TAG, "Events returned: ${res.size}")
                // The flags are read when a result arrives, so a page load shows up in the next
                // emission, which the cache write itself triggers.
                ScheduleData(hasMoreFutureEvents, hasMorePastEvents, res)
            }
    }

    override fun setupPendingEventsListener(): Flowable<Boolean> {
        SNLog.d(TAG, "${DateUtils.serializedDateTime(DateUtils.now())} <-- getting pending tasks")
        // Emits true at most once per 2 quiet seconds, and only when some pending task has this
        // teamId; with a null teamId only tasks with a null teamId match.
        return firestoreTaskManager.getUserPendingTasksFlowable()
            .filter { tasks -> tasks.any { it.teamId == teamId } }
            .debounce(2, TimeUnit.SECONDS)
            .map { true }
    }

    override fun getEventWithId(eventId: String): Event? {
        return Event().findFirst { it.equalTo("id", eventId) }
    }

    override fun getEventWithOriginator(system: String, type: String, id: String) {
        val endpointConfig = EventFromNginEndpoint(system, type, id)
        RxApi.createResultListSingle(endpointConfig)
            .autoDisposable(scopeProvider)
            .subscribe(
                object : ApiSingleObserver<ResultsModel<Event>>() {
                    // The result is discarded, and callers get nothing back from this method
                    // either way.
                    override fun onSuccess(t: ResultsModel<Event>) {}

                    override fun onError(e: Throwable) {
                        SNLog.e(TAG, "Error getting event by originator triad")
                    }
                }
            )
    }

    override fun getTeamWithId(teamId: String): Team? {
        return Team().findFirst { it.equalTo("id", teamId) }
    }

    /**
     * Keeps only incomplete tasks, and duplicate series ids collapse in the set.
     */
    private fun fetchPendingTasks() {
        val pendingTasks = firestoreTaskManager.getUserPendingTasks()
            .filter { !it.complete }.mapTo(HashSet()) { it.seriesId }
        SNLog.d(TAG, "Pending series count: ${pendingTasks.size}")
        pendingSeriesIdsSubject.onNext(pendingTasks)
    }

    private fun loadEventsFromApi(dateTime: ZonedDateTime, past: Boolean): Single<ZonedDateTime> {
        return Single.create<ZonedDateTime> { emitter ->
            val endpointConfig: BaseCalendarEndpointConfig = teamId?.let {
                CalendarTeamEndPointConfig().apply { team_id = it }
            } ?: CalendarMineEndPointConfig().apply { include_favorites = true }

            // per_page is also the short-page threshold checked on success. The model is not
            // stored here because purgeAndRefreshCache writes it.
            endpointConfig.apply {
                per_page = 40
                staleness = 0
                this.past = past
                this.dateTime = dateTime
                doNotStoreModel()
            }

            RxApi.createResultListSingle(endpointConfig)
                .autoDisposable(scopeProvider)
                .subscribe(
                    object : ApiSingleObserver<ResultsModel<Event>>() {
                        override fun onSuccess(result: ResultsModel<Event>) {
                            SNLog.v(TAG, "Received events from calendar service!")

                            // For example, 25 events against a page size of 40 means nothing
                            // remains in that direction. The flag is set before the purge below,
                            // so that purge already uses the new value.
                            if (result.result.size < endpointConfig.per_page) {
                                if (past) hasMorePastEvents = false else hasMoreFutureEvents = false
                                SNLog.v(TAG, "hasMorePastEvents: $hasMorePastEvents; hasMoreFutureEvents: $hasMoreFutureEvents")
                            }
                            emitter.onSuccess(purgeAndRefreshCache(dateTime, result.result, past))
                        }

                        override fun onError(e: Throwable) {
                            SNLog.e(TAG, "Error getting data from calendar service")
                            emitter.onError(e)
                        }
                    })
        }
    }

    /**
     * In the future direction from D, with the last result starting at E, this deletes cached
     * events with D <= start <= E and then inserts the results. If no future events remain, it
     * deletes everything from D onward. In the past direction it deletes events with E <= start <
     * D, or every event before D once the past is exhausted.
     */
    internal fun purgeAndRefreshCache(dateTime: ZonedDateTime, result: List<Event>, past: Boolean): ZonedDateTime {
        // If we received no results, we need to purge all data that comes after the initial date we requested.
        val initialDate = DateUtils.dateFromZonedDateTime(dateTime)
        // Assumes the results are ordered so that the last one is furthest from D. An empty page
        // keeps endDate at D, so the returned cursor does not move.
        val endDate = if (result.isEmpty()) initialDate else result.last().start_date_time

        executeRealmAsyncTransaction({ realm ->
            val query = realm.where(Event::class.java)
            // If we have fetched all data in the requested direction, no need to concern ourselves with potential
            // mid-range data that may have been deleted on the backend.
            if (past) {
                query.lessThan("start_date_time", initialDate)
                if (hasMorePastEvents) query.greaterThanOrEqualTo("start_date_time", endDate)
            } else {
                query.greaterThanOrEqualTo("start_date_time", initialDate)
                if (hasMoreFutureEvents) query.lessThanOrEqualTo("start_date_time", endDate)
            }

            // Always assume teamId is present, but if it is not we may change cached events of different teams.
            teamId?.let { query.equalTo("principals.id", it) }
            query.findAll().deleteAllFromRealm()

            // Inserts new events and overwrites existing ones with the same primary key.
            realm.copyToRealmOrUpdate(result)
        }) {
            // Runs after the transaction and refreshes the pending ids, which re-runs the cache
            // listener's query.
            fetchPendingTasks()
        }
        return DateUtils.zonedDateTimeFromDate(endDate)
    }
}
