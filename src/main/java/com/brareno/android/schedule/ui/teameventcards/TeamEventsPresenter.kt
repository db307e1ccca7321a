/*
 * Presents this team's next upcoming event as a single card and handles taps on it. Between
 * onStart and onStop it observes the repository's event list and picks one event for this team
 * that is not completed and starts inside a date window. It then gives the view a list holding at
 * most one game or event item. It also listens on the Otto bus for EventClicked, fills an
 * EventIntent builder from the repository's copy of that event, logs analytics and asks the view
 * to open the details.
 */
package com.brareno.android.schedule.ui.teameventcards

import androidx.annotation.StringRes
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.schedule.R
import com.brareno.android.schedule.listitems.EventItem
import com.brareno.android.schedule.listitems.GameItem
import com.brareno.android.schedule.listitems.ScheduleListItem
import com.brareno.android.schedule.ui.EventClicked
import com.brareno.android.utils.BusProvider
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.sports.EventUtils
import com.squareup.otto.Subscribe
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class TeamEventsPresenter(
    val teView: TeamEventsContract.View,
    val teamId: String
) : BasePresenter(teView), TeamEventsContract.Presenter, KoinComponent {

    companion object {
        private val TAG = TeamEventsPresenter::class.java.simpleName
    }

    /**
     * Koin builds this with the view and team id as parameters; its data stream feeds the card,
     * and getEventWithId feeds the click handling.
     */
    private val upcomingEventsRepository: UpcomingEventsRepository by inject { parametersOf(teView, teamId) }

    private var upcomingDisposable: Disposable? = null
    var upcomingEvent: Event? = null

    val teamEventsAnalyticsUtils = TeamEventsAnalyticsUtils(teamId, "ignore")


    override fun onStart() {
        super.onStart()
        // The subscription is tied to the view's lifecycle through AutoDispose and is also
        // disposed in onStop, so each onStart creates a fresh subscription.
        upcomingDisposable = upcomingEventsRepository.data
            .autoDisposable(AndroidLifecycleScopeProvider.from(teView))
            .subscribe(
                {
                    updateUpcomingEvents(it)
                },
                {
                    SNLog.e(TAG, "Error from memberRepository observable", Exception(it))
                }
            )

        // Registering here means eventCardClicked receives EventClicked posts only while the
        // presenter is started.
        BusProvider.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()

        upcomingDisposable?.dispose()

        BusProvider.getInstance().unregister(this)
    }


    /**
     * Builds schedule items from event data and passes them to the view
     * @param it [List<Event>?]
     * */
    private fun updateUpcomingEvents(it: List<Event>?) {
        // A null or empty emission leaves upcomingEvent and the view untouched, while a non-empty
        // list with no qualifying event still sends the view an empty list.
        if (!it.isNullOrEmpty()) {
            findUpcomingEvents(it)
            val allScheduleItems = arrayListOf<ScheduleListItem>()
            upcomingEvent?.run {
                // An unscheduled event produces no card, so the view receives an empty list.
                if (!isUnScheduled()) {
                    @StringRes val largeTitleRes: Int
                    val scheduleItem = if (isGame) {
                        largeTitleRes = R.string.team_stream_next_game
                        GameItem(this.convertEventStartTimestamp(), this, teamId)
                    } else {
                        largeTitleRes = R.string.team_stream_next_event
                        EventItem(this.convertEventStartTimestamp(), this, teamId)
                    }
                    scheduleItem.isHideLeftDate = true
                    scheduleItem.cardSectionTitle = teView.getString(largeTitleRes)
                    allScheduleItems.add(scheduleItem)
                }
            }
            teView.setTeamEvents(allScheduleItems)

        }
    }


    /**
     * Finds the next upcoming event
     * 1) ignore events not teamId
     * 2) ignore completed events or completed games
     * 3) select the first event starting within the date window
     * @param uiModels: [List<Event>]
     * */
    private fun findUpcomingEvents(uiModels: List<Event>) {
        // This is reset first so an event chosen from an earlier emission cannot survive when the
        // new list has no match.
        upcomingEvent = null
        uiModels.forEach { event ->

            //ignore events not for this team
            if (!event.isTeamInPrincipals(teamId)) {
                return@forEach
            }

            //ignore completed status or completed game status
            if (EventUtils.isCompleted(event.status)) {
                return@forEach
            }
            event.game_details?.status?.let { gameStatus ->
                if (EventUtils.isCompleted(gameStatus)) {
                    return@forEach
                }
            }

            // Only the first qualifying event in list order is kept, so it is the earliest one
            // only if the list is sorted by start time.
            if (upcomingEvent == null && checkEventStartDate(event)) {
                upcomingEvent = event
            }
        }
    }

    /**
     * Checks if the event starts after 30 minutes ago and before midnight eight days from today
     * */
    private fun checkEventStartDate(event: Event): Boolean {
        val dateWith30MinWindow = DateUtils.dateFromZonedDateTime(
            DateUtils.now().minusMinutes(30)
        )
        val dateStart = DateUtils.dateFromZonedDateTime(DateUtils.zonedDateTimeNowMidnight()
            .plusDays(8).minusSeconds(1))
        // Both bounds are strict: at 10:00 the lower bound is 9:30, so an event starting at 9:45
        // qualifies and one starting at exactly 9:30 does not.
        return (dateWith30MinWindow.before(event.start_date_time) &&
                dateStart.after(event.start_date_time))
    }

    @Subscribe
    fun eventCardClicked(eventClicked: EventClicked) {
        EventIntent.Builder().apply {
            setEventId(eventClicked.eventId)

            populateEventExtra(eventClicked.eventId, this)

            // Elvis binds tighter than the comparison, so a null gameId becomes -1; a null or zero
            // id goes to the event branch and its analytics.
            if (eventClicked.gameId ?: -1 > 0) {
                setNginGameId(eventClicked.gameId ?: 0)
                teamEventsAnalyticsUtils.gameCardEvent()
            } else {
                teamEventsAnalyticsUtils.eventCardEvent()
            }

            teView.launchEventDetails(this, teamId)
        }
    }

    private fun populateEventExtra(eventId: String?, builder: EventIntent.Builder) {
        // If the repository has no event for this id, the builder keeps only the event id and any
        // game id, with no start time, end time or ngin event id.
        upcomingEventsRepository.getEventWithId(eventId)?.let {
            builder.setStartTime(it.start_date_time).setEndTime(it.end_date_time)
            if (it.isNginEvent) {
                builder.setNginEventId(it.nginEventId)
            }
        }
    }
}
