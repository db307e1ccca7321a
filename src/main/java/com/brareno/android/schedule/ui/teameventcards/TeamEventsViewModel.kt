/*
 * Picks the next scheduled event or game for one team and publishes it as a single card for
 * display. On construction it subscribes to the injected upcoming-events stream. Each emission
 * selects the first qualifying event, loads user profiles and pushes a GameItem or EventItem into
 * setTeamEventsLiveData. Card clicks fill an EventIntent builder from the repository's copy of the
 * event and emit it, paired with the team id, as a one-shot event. Subscriptions go into
 * onClearedDisposable, and the bus registration made in init is undone in onCleared.
 */
package com.brareno.android.schedule.ui.teameventcards

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.schedule.R
import com.brareno.android.schedule.listitems.EventItem
import com.brareno.android.schedule.listitems.GameItem
import com.brareno.android.schedule.listitems.ItemData
import com.brareno.android.schedule.listitems.ScheduleListItem
import com.brareno.android.schedule.repositories.RsvpRepository
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.schedule.ui.EventClicked
import com.brareno.android.utils.BusProvider
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.sports.EventUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.Date

import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class TeamEventsViewModel(
        private var teamId: String?
) : BaseViewModel() {

    private val context: Context by inject()
    /**
     * Built lazily with this ViewModel's teamId as its injection parameter, so it is first
     * resolved inside init.
     */
    private val upcomingEventsRepository: UpcomingEventsRepository by inject { parametersOf(teamId) }
    private val profilesRepository: MyProfilesRepository by inject()
    private val rsvpRepository: RsvpRepository by inject()
    /**
     * The event chosen by the latest findUpcomingEvents pass, or null when nothing qualified.
     */
    private var upcomingEvent: Event? = null
    private val teamEventsAnalyticsUtils: TeamEventsAnalyticsUtils = TeamEventsAnalyticsUtils(teamId, "ignore")
    val launchEventDetailsLiveData: SingleLiveEvent<Pair<EventIntent.Builder, String>> = SingleLiveEvent()
    val setTeamEventsLiveData: MutableLiveData<List<Any?>> = MutableLiveData()
    private var upcomingDisposable: Disposable? = null

    init {

        // Every emission rebuilds the timeline. An error is only logged, and after it the Rx
        // stream delivers no further lists.
        upcomingDisposable = upcomingEventsRepository.getData()
                .subscribe(
                        { updateUpcomingEvents(it) },
                        { Error ->
                            SNLog.e(TAG, "Error from UpcomingEventsRepository observable", Exception(Error))
                        })
                .addTo(onClearedDisposable)

        // Must stay paired with the unregister in onCleared so the bus does not keep reaching a
        // cleared ViewModel.
        BusProvider.getInstance().register(this)
    }

    override fun onCleared() {
        BusProvider.getInstance().unregister(this)
        upcomingDisposable?.dispose()
        super.onCleared()
    }

    /**
     * The caller learns the result only through the completable's onComplete or onError.
     */
    fun rsvpResponseSetByUser(userRsvpEvent: UserRsvpEvent, eventId: String, teamId: String, completable: ApiCompletable) {
        rsvpRepository.updateRsvp(userRsvpEvent, eventId, teamId)
                .subscribe(
                        { completable.onComplete() },
                        { completable.onError(it) }
                )
    }

    fun eventCardClicked(eventClicked: EventClicked) {
        val builder = EventIntent.Builder()
        builder.setEventId(eventClicked.eventId)
        // If the repository no longer has this event, the builder carries only the event id.
        populateEventExtra(eventClicked.eventId, builder)
        if (eventClicked.isGame) {
            teamEventsAnalyticsUtils.gameCardEvent()
        } else {
            teamEventsAnalyticsUtils.eventCardEvent()
        }
        // Uses the team id from the clicked card, which may differ from this ViewModel's teamId.
        launchEventDetailsLiveData.value = builder to eventClicked.teamId
    }

    private fun updateUpcomingEvents(events: List<Event>?) {
        // For a null or empty list nothing is posted, so observers keep the previous timeline.
        if (events?.isNotEmpty() == true) {
            findUpcomingEvents(events)
            // The list is built only once profiles emit. It holds at most one card, and an empty
            // list is posted when no event qualified, the event is unscheduled, or teamId is null.
            getUserProfiles().subscribe { userProfiles ->
                val myTimeline = mutableListOf<Any>()
                upcomingEvent?.apply {
                    if (!isUnScheduled) {
                        val sectionTitle = if (isGame) {
                            R.string.team_stream_next_game
                        } else {
                            R.string.team_stream_next_event
                        }
                        teamId?.let { team_id ->
                            val team = upcomingEventsRepository.getTeamWithId(team_id)
                            val params = ItemData.Params(team, userProfiles, this)

                            val item: ScheduleListItem<*, *> = if (isGame) {
                                GameItem(
                                        convertEventStartTimestamp(),
                                        params
                                )
                            } else {
                                EventItem(
                                        convertEventStartTimestamp(),
                                        params
                                )
                            }

                            // The card is shown under a section header ("next game" or "next
                            // event") instead of its own left-side date.
                            item.hideLeftDate = true
                            item.cardSectionTitle = context.getString(sectionTitle)
                            myTimeline.add(item)
                        }
                    }
                }
                setTeamEventsLiveData.value = myTimeline
            }.addTo(onClearedDisposable)

        }
    }

    private fun findUpcomingEvents(events: List<Event>) {
        // The reset is required because the loop below only assigns while upcomingEvent is still
        // null; a stale choice would otherwise block every new pick.
        upcomingEvent = null
        events.forEach { event ->
            val teamId = this.teamId
            // An event is kept when the team is among its principals (or teamId is null), neither
            // the event status nor its game status counts as completed, and the start falls in the
            // window. Only the first match in list order wins.
            if (!((teamId != null && !event.isTeamInPrincipals(teamId)) ||
                            EventUtils.isCompleted(event.status) ||
                            event.game_details?.status?.let { EventUtils.isCompleted(it) } == true) &&
                    upcomingEvent == null && checkEventStartDate(event))
                upcomingEvent = event
        }
    }

    // An event qualifies if it started less than 30 minutes ago or starts before the end of the 8th day from today
    private fun checkEventStartDate(event: Event): Boolean {
        // Example: at 10:00 on day D, windowStart is 09:30 on D and windowEnd is 23:59:59 on D+7.
        // Both bounds are exclusive.
        val windowStart: Date = DateUtils.dateFromZonedDateTime(DateUtils.now().minusMinutes(30))
        val windowEnd: Date = DateUtils.dateFromZonedDateTime(DateUtils.zonedDateTimeNowMidnight().plusDays(8).minusSeconds(1))
        return (windowStart.before(event.start_date_time) && windowEnd.after(event.start_date_time))
    }

    private fun populateEventExtra(eventId: String, builder: EventIntent.Builder) {
        upcomingEventsRepository.getEventWithId(eventId)?.let { event ->
            builder.setStartTime(event.start_date_time).setEndTime(event.end_date_time)

            if (event.isGame) {
                builder.setIsGame()
            }

            // Ngin identifiers are added only for ngin events, and the game id is added only when
            // that event is also a game.
            if (event.isNginEvent) {
                builder.setNginEventId(event.nginEventId)

                if (event.isGame) {
                    builder.setNginGameId(event.nginGameId)
                }
            }
        }
    }

    private fun getUserProfiles(): Observable<List<UserProfile>> = profilesRepository.getData(true, false)

    companion object {
        private val TAG = TeamEventsViewModel::class.java.simpleName
    }
}
