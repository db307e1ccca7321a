/*
 * Builds a stream of upcoming events for one team from local storage. Subscribing to getData
 * stores that subscriber's emitter and runs loadEvents. loadEvents sends each result of a
 * date-bounded, sorted query to that emitter. It also sends a network request for the team's
 * calendar, and only logs its errors. The two getters look up single stored records by id.
 */
package com.brareno.android.schedule.ui.teameventcards

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.CalendarTeamEndPointConfig
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.findAllAsFlowable
import com.brareno.android.utils.extensions.findFirst
import com.brareno.android.utils.logging.SNLog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.FlowableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class UpcomingEventsRepositoryImpl(private val teamId : String) : BaseRepository(), UpcomingEventsRepository {

    companion object {
        val TAG: String = UpcomingEventsRepositoryImpl::class.java.simpleName
    }

    private lateinit var emitter : ObservableEmitter<List<Event>>

    /**
     * Each new subscription runs loadEvents again, which starts another query and another request.
     */
    override fun getData(): Observable<List<Event>> {
        return Observable.create {
            emitter = it
            loadEvents()
        }
    }

    /**
     * Returns the first stored Event whose id matches, or null when there is none.
     */
    override fun getEventWithId(eventId: String): Event? {
        return Event().findFirst { it.equalTo("id", eventId) }
    }

    override fun getTeamWithId(teamId: String): Team? {
        return Team().findFirst { it.equalTo("id", teamId) }
    }

    private fun loadEvents() {
        // Starting 30 minutes back keeps events that began in the last half hour in the list.
        val startingDate = DateUtils.dateFromZonedDateTime(DateUtils.now().minusMinutes(30))

        // The upper bound is eight days after the midnight value minus one second, so an event
        // starting exactly at that next midnight falls outside the range.
        val endingDate = DateUtils.dateFromZonedDateTime(DateUtils.zonedDateTimeNowMidnight().plusDays(8).minusSeconds(1))

        // emitter is overwritten by every subscription, so the query callbacks capture this copy
        // to keep feeding the subscriber that started them.
        val currentEmitter = emitter

        // Emits results in ascending start time and forwards query errors to the subscriber. The
        // subscription ends when scopeProvider's scope ends.
        Event()
            .findAllAsFlowable { it.between("start_date_time", startingDate, endingDate).sort("start_date_time") }
            .`as`<FlowableSubscribeProxy<List<Event>>>(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                { currentEmitter.onNext(it) },
                { currentEmitter.onError(it) })

        // Request the team's events starting one week ago; the response itself is not used here.
        val calendarTeamEndPointConfig = CalendarTeamEndPointConfig()
        val beginningDate = DateUtils.now().minusWeeks(1)
        calendarTeamEndPointConfig.team_id = teamId
        calendarTeamEndPointConfig.dateTime = beginningDate
        // An empty success handler; a failure only writes a log line.
        RxApi.createResultListSingle(calendarTeamEndPointConfig).subscribe({}, { SNLog.e(TAG, "error getting team events") })
    }
}
