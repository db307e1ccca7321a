/*
 * Drives a schedule screen by turning ScheduleRepository data into sorted list items and choosing
 * between list, loading and zero states on the view. A cache listener emits ScheduleData, which
 * becomes GameItem/EventItem entries and is pushed to the view. Separate past and future loads
 * return the date they reached, which marks when either end of the schedule has been reached.
 * Switching between all-events and upcoming modes disposes the previous cache and pending-events
 * subscriptions before subscribing again. The flags haveEvents, hasMorePastEvents,
 * hasMoreFutureEvents, showPastEvents and shownZeroState, shared by every path, decide what the
 * view shows. onStart loads teams and profiles and registers on the event bus for card clicks, and
 * onStop unregisters.
 */
package com.brareno.android.schedule.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.annotation.StringRes

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.schedule.BuildConfig
import com.brareno.android.schedule.R
import com.brareno.android.schedule.ScheduleAnalyticsUtils
import com.brareno.android.schedule.listitems.EventItem
import com.brareno.android.schedule.listitems.GameItem
import com.brareno.android.schedule.listitems.LoadingItem
import com.brareno.android.schedule.listitems.NothingTodayItem
import com.brareno.android.schedule.listitems.ScheduleListItem
import com.brareno.android.schedule.repositories.ScheduleData
import com.brareno.android.schedule.repositories.ScheduleRepository
import com.brareno.android.schedule.share.ShareScheduleActivity
import com.brareno.android.utils.BusProvider
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.sports.EventUtils
import com.squareup.otto.Subscribe
import com.uber.autodispose.autoDisposable

import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Date

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.reactivestreams.Subscription
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * A null or blank teamId makes this the global schedule, where events are filtered by the user's
 * teams; otherwise every event is shown under teamId.
 */
class SchedulePresenter(
    private val pView: ScheduleContract.View?,
    private var teamId: String?,
) : BasePresenter(pView),
    ScheduleContract.Presenter,
    KoinComponent {

    private val remoteConfigManager: RemoteConfigManager by inject()
    private var myTeams: List<MyTeam> = arrayListOf()
    private var myProfiles: List<UserProfile> = arrayListOf()
    private var uIHandler: Handler? = null
    private var uIHandlerView: ScheduleContract.View? = null
    /**
     * Midnight today when the presenter is built; resetState and userNavigatedToday set it back to
     * the current midnight.
     */
    private var topViewDate = DateUtils.zonedDateTimeNowMidnight()
    private var listStartDate = topViewDate
    private var haveEvents = false
    /**
     * Both start true, so setupZeroState shows loading rather than a zero state before anything
     * has loaded.
     */
    private var hasMoreFutureEvents = true
    private var hasMorePastEvents = true
    private var showPastEvents = false
    /**
     * Set from loadSchedule results and used by userDateChangedByScroll as the anchors for loading
     * further past or future events.
     */
    private var earliestApiEventDate: ZonedDateTime? = null
    private var latestApiEventDate: ZonedDateTime? = null
    /**
     * Taken from the first and last events of each non-empty cache emission; the loading items are
     * placed one second outside this range.
     */
    private var earliestCachedEventDate: ZonedDateTime? = null
    private var latestCachedEventDate: ZonedDateTime? = null
    /**
     * Size of the last list sent, including any future loading item; a change in size is what
     * triggers revealPastEvents in all-events mode.
     */
    private var lastEventListSize = 0
    /**
     * Once a zero state has been shown, a refresh that finds no events shows the future zero state
     * instead of returning to loading.
     */
    private var shownZeroState = false
    private var cacheTrace: Trace? = null
    private var apiTrace: Trace? = null
    /**
     * Passed as the refresh flag for the first non-empty cache emission only, then cleared by
     * examineAndSendEvents.
     */
    private var firstLoad = true
    private var eventIdToLoad: String? = null
    private var noEventsToday = false
    private var pendingEventsDisposable: Disposable? = null
    private var scheduleRepoDisposable: Disposable? = null
    /**
     * Reading this during construction resolves the lazily injected remoteConfigManager straight
     * away; the value, false by default, becomes an injection parameter of teamsRepository.
     */
    private val includeIndependentTeams = remoteConfigManager.getBool("independent_teams", false)
    private val teamsRepository: MyTeamsRepository by inject { parametersOf(pView, includeIndependentTeams) }
    private val myProfilesRepository: MyProfilesRepository by inject()
    private val repository: ScheduleRepository by inject { parametersOf(pView, teamId) }
    /**
     * isGlobalSchedule can be called here because teamId is already set from the constructor; the
     * name also goes to scheduleAnalyticsUtils.
     */
    private val screenName = if (isGlobalSchedule()) {
        "Global Schedule Page"
    } else {
        "Schedule Page"
    }
    private val scheduleAnalyticsUtils = ScheduleAnalyticsUtils(teamId, screenName)

    /**
     * The view starts in its loading state before any subscription has produced data.
     */
    init {
        showLoadingState()
    }

    /**
     * Disposing the earlier cache subscription first stops two listeners from pushing data to the
     * same view.
     */
    override fun allEventsSelected() {
        scheduleRepoDisposable?.dispose()
        // A fixed start date far in the past makes the cache listener also cover past events,
        // which this mode shows.
        val cacheStartTime = ZonedDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
        repository.setupCacheListener(cacheStartTime)
            .autoDisposable(scopeProvider)
            .subscribe(
                onNextScheduleData,
                onErrorScheduleData,
            )
            .let { scheduleRepoDisposable = it }
        topViewDate = DateUtils.zonedDateTimeNowMidnight()
        // With showPastEvents set, sendEventsToUi takes the past-events branch, and setupZeroState
        // keeps showing loading while past events remain.
        showPastEvents = true
        firstLoad = true
        // Loads past events going back from today; unlike upcomingEventsSelected this path does
        // not call resetState, so the hasMore flags keep their current values.
        loadSchedule(topViewDate, true)
        scheduleAnalyticsUtils.allEvent()
        pendingEventsDisposable?.dispose()
        // Each pending-events emission reloads past events from topViewDate on the main thread;
        // the earlier pending subscription was disposed above so only one stays active.
        repository.setupPendingEventsListener()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(scopeProvider)
            .subscribe({
                loadSchedule(topViewDate, true)
            }, { SNLog.e(TAG, it.message.orEmpty()) })
            .let { pendingEventsDisposable = it }
    }

    /**
     * Mirrors allEventsSelected, but the cache covers only today onward and the state is reset so
     * only future events are loaded and shown.
     */
    override fun upcomingEventsSelected() {
        scheduleRepoDisposable?.dispose()
        val cacheStartTime = DateUtils.zonedDateTimeNowMidnight()
        repository.setupCacheListener(cacheStartTime)
            .autoDisposable(scopeProvider)
            .subscribe(
                onNextScheduleData,
                onErrorScheduleData,
            )
            .let { scheduleRepoDisposable = it }
        // resetState clears showPastEvents and restores both hasMore flags to true before the view
        // goes back to loading.
        resetState()
        showLoadingState()
        pView?.showTodayButton(
            showToday = false,
            upcomingEventsBelow = false,
        )
        loadSchedule(topViewDate, false)
        scheduleAnalyticsUtils.upcomingEvent()
        pendingEventsDisposable?.dispose()
        repository.setupPendingEventsListener()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(scopeProvider)
            .subscribe({
                loadSchedule(topViewDate, false)
            }, { SNLog.e(TAG, it.message.orEmpty()) })
            .let { pendingEventsDisposable = it }
    }

    /**
     * Both requests use cached data without forcing a download; their subscriptions are tied to
     * scopeProvider and not stored.
     */
    private fun loadData() {
        teamsRepository
            .getData(
                loadFromCache = true,
                forceDownload = false,
            ).autoDisposable(scopeProvider)
            .subscribe({
                // The global schedule relies on this list, because sendEventList builds nothing
                // while myTeams is empty.
                myTeams = it
            }, { SNLog.e(TAG, it.message.orEmpty()) })

        myProfilesRepository
            .getData(
                loadFromCache = true,
                forceDownload = false,
            )
            .autoDisposable(scopeProvider)
            .subscribe({
                myProfiles = it
            }, { SNLog.e(TAG, it.message.orEmpty()) })
    }

    /**
     * The repository flowable emits the date the load reached; getting back the same date as the
     * request means there is nothing further in that direction.
     */
    private fun loadSchedule(date: ZonedDateTime, loadPastEvents: Boolean = false) {

        val flowable = if (loadPastEvents) {
            repository.getPastEvents(date)
        } else {
            repository.getFutureEvents(date)
        }

        flowable.autoDisposable(scopeProvider)
            .subscribe({
                // Past loads move the earliest boundary and future loads move the latest, giving
                // userDateChangedByScroll its next starting point.
                if (loadPastEvents) {
                    earliestApiEventDate = it
                } else {
                    latestApiEventDate = it
                }
                // Nulling the trace after stopping it means only the first API result is timed.
                apiTrace?.stop()
                apiTrace = null
                // End of schedule
                if (it.isEqual(date)) {
                    if (loadPastEvents) {
                        hasMorePastEvents = false
                    } else {
                        hasMoreFutureEvents = false
                    }
                    val emptyList: ArrayList<Event> = arrayListOf()
                    // Make sure we try and display an empty schedule, if we have no events
                    if (!haveEvents) {
                        sendDataToView(emptyList, false)
                    }
                }
            }, { SNLog.e(TAG, it.message.orEmpty()) })
    }

    /**
     * Reapplying the stored haveEvents restores the right view state each time the screen starts
     * again.
     */
    override fun onStart() {
        super.onStart()
        setupZeroState(haveEvents)
        // Performance traces are created only when BuildConfig.BUILD_TYPE equals
        // RELEASE_BUILD_TYPE; in other builds both traces stay null and the stop calls do nothing.
        if (BuildConfig.BUILD_TYPE == RELEASE_BUILD_TYPE) {
            initTracing()
        }
        loadData()
        // Registration is paired with the unregister in onStop, so eventCardClicked only receives
        // events between onStart and onStop.
        BusProvider.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        BusProvider.getInstance().unregister(this)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy runs.
        unregisterListeners()
        super.onDestroy()
    }

    /**
     * Trace names depend on whether teamId is blank; cacheTrace stops on the first cache emission
     * and apiTrace on the first API date.
     */
    private fun initTracing() {
        val isGlobal = teamId.isNullOrBlank()
        cacheTrace = FirebasePerformance.getInstance().newTrace(
            if (isGlobal) {
                UCSV_CACHE_TRACE_NAME
            } else {
                TEAM_CACHE_TRACE_NAME
            },
        )
        apiTrace = FirebasePerformance.getInstance().newTrace(
            if (isGlobal) {
                UCSV_API_TRACE_NAME
            } else {
                TEAM_API_TRACE_NAME
            },
        )
        cacheTrace?.start()
        apiTrace?.start()
    }

    private fun unregisterListeners() {
        // A null token removes every pending callback and message on that handler.
        uIHandler?.removeCallbacksAndMessages(null)
        uIHandler = null
        uIHandlerView = null
    }

    private fun setupZeroState(haveEvents: Boolean) {
        this.haveEvents = haveEvents
        setupZeroState()
    }

    /**
     * With no events: all-events mode keeps loading while past events remain, both modes show the
     * total zero state once future events are exhausted, and loading shows otherwise; for example,
     * upcoming mode with hasMoreFutureEvents false shows the total zero state.
     */
    private fun setupZeroState() {
        if (haveEvents) {
            // There are events, no zero state
            showScheduleList()
        } else {
            // There aren't events
            // Loading if we're loading past events, only when we're showing the all events view
            if (hasMorePastEvents && showPastEvents) {
                showLoadingState()
            } else if (!hasMoreFutureEvents) {
                // No future events
                showTotalZeroState()
            } else {
                // Loading if we havent loaded past or future events
                showLoadingState()
            }
        }
    }

    private fun sendEventsToUi(eventList: ArrayList<ScheduleListItem<*, *>>, refresh: Boolean) {
        // The previous value tells sendMoreEvents whether this is a refresh or the first list
        // after an empty state.
        val hadEvents = haveEvents
        // Computed before the loading item is added, so a list holding only a loading item still
        // counts as having no events.
        haveEvents = eventList.size > 0

        if (hasMoreFutureEvents) {
            eventList.add(createFutureLoadingItem())
        }
        // For example, a list that goes from 12 to 15 items, loading item included, counts as
        // changed.
        val listChanged = lastEventListSize != eventList.size
        lastEventListSize = eventList.size

        if (showPastEvents) {
            if (haveEvents) {
                sendMoreEvents(hadEvents, listChanged, eventList)
                haveEvents = true
            } else {
                showTotalZeroState()
            }
        } else if (haveEvents) {
            addNothingTodayIfNeeded(eventList)
            showScheduleList()
            pView?.setEventListData(eventList)
        } else if (!refresh) {
            showFutureZeroState()
        } else if (!shownZeroState) {
            showLoadingState()
        } else {
            showFutureZeroState()
        }
    }

    /**
     * The NothingToday and past loading items are added after listChanged was computed, so they do
     * not affect whether the reveal runs.
     */
    private fun sendMoreEvents(hadEvents: Boolean, listChanged: Boolean, eventList: ArrayList<ScheduleListItem<*, *>>) {
        if (hadEvents) {
            // Just refreshing, so update the list immediately
            addNothingTodayIfNeeded(eventList)
            showScheduleList()
            if (hasMorePastEvents) {
                eventList.add(createPastLoadingItem())
            }
            pView?.setEventListData(eventList)
            if (listChanged) {
                // There were changes to the list, reveal them
                Handler(Looper.getMainLooper()).postDelayed(
                    object : Runnable {
                        override fun run() {
                            pView?.revealPastEvents()
                        }
                    },
                    100,
                )
            }
        } else {
            // Coming from no events state, show the list and scroll to now
            showScheduleList()
            addNothingTodayIfNeeded(eventList)
            if (hasMorePastEvents) {
                eventList.add(createPastLoadingItem())
            }
            pView?.setEventListData(eventList)
            // When coming from an empty state, the list is scrolled to the current time instead of
            // revealing past events.
            pView?.scrollToDate(DateUtils.now())
        }
    }

    private fun showTotalZeroState() {
        showZeroState(R.string.schedule_zero_state_no_events_title)
    }

    private fun showFutureZeroState() {
        showZeroState(R.string.schedule_zero_state_no_future_events)
    }

    /**
     * The loading state and list are hidden first so only the zero state shows, and shownZeroState
     * is set for later refresh decisions in sendEventsToUi.
     */
    private fun showZeroState(@StringRes titleResId: Int) {
        pView?.apply {
            hideLoadingState()
            hideScheduleList()
            showZeroState(titleResId)
        }
        shownZeroState = true
    }

    private fun showLoadingState() {
        pView?.apply {
            hideZeroState()
            hideScheduleList()
            showLoadingState()
        }
    }

    private fun showScheduleList() {
        pView?.apply {
            hideZeroState()
            hideLoadingState()
            showScheduleList()
        }
    }

    /**
     * The first and last events are taken as the earliest and latest, so the events are expected
     * in start order; the !! throws if either start date is null.
     */
    private fun examineAndSendEvents(data: ScheduleData) {
        // An empty emission sends nothing, so the view keeps whatever state it already has.
        if (data.events.isNotEmpty()) {
            earliestCachedEventDate =
                DateUtils.zonedDateTimeFromDate(data.events.first().start_date_time!!)
            latestCachedEventDate =
                DateUtils.zonedDateTimeFromDate(data.events.last().start_date_time!!)
            sendDataToView(data.events, firstLoad)
            firstLoad = false
        }
        SNLog.v(TAG, "Have ${data.events.size} events in cache. Earliest: $earliestCachedEventDate; Latest: $latestCachedEventDate")
    }

    override fun userNavigatedToday() {
        topViewDate = DateUtils.zonedDateTimeNowMidnight()
        pView?.apply {
            smoothScrollToDate(topViewDate)
            showTodayButton(showToday = false, upcomingEventsBelow = false)
        }
        scheduleAnalyticsUtils.todayEvent()
    }

    /**
     * Loads ahead once the visible range comes within a month of a loaded boundary; for example,
     * with latestApiEventDate June 30 and the last visible date June 5, which is after May 30,
     * future events load from June 30.
     */
    override fun userDateChangedByScroll(firstVisibleDate: ZonedDateTime, lastVisibleDate: ZonedDateTime) {
        latestApiEventDate?.let {
            if (hasMoreFutureEvents && lastVisibleDate.isAfter(it.minusMonths(1))) {
                SNLog.v(TAG, "Loading future events")
                loadSchedule(it, false)
            }
        }
        earliestApiEventDate?.let {
            // Past events load only in all-events mode.
            if (showPastEvents && hasMorePastEvents && firstVisibleDate.isBefore(it.plusMonths(1))) {
                SNLog.v(TAG, "Loading past events")
                loadSchedule(it, true)
            }
        }
    }

    override fun determineTodayButtonState(
        itemTop: ScheduleListItem<*, *>?,
        itemBottom: ScheduleListItem<*, *>?,
    ) {
        // A missing top or bottom item means an empty list, so the today button is hidden.
        if (itemTop == null || itemBottom == null) {
            // Zero state
            pView?.showTodayButton(false, false)
            return
        }
        val localDateNow = DateUtils.nowDate()
        val localDateTop = itemTop.startDateTime.toLocalDate()
        pView?.run {
            val localDateBottom = itemBottom.startDateTime.toLocalDate()
            val afterFirstEvent = localDateNow >= localDateTop
            val beforeLastEvent = localDateNow <= localDateBottom
            // The button shows when today falls outside the top-to-bottom date range, and the
            // second argument is true only when today is before the top item; for example, with
            // top March 10 and bottom March 20, today March 5 gives (true, true), March 25 gives
            // (true, false), and March 15 gives (false, false).
            showTodayButton(!(afterFirstEvent && beforeLastEvent), localDateNow < localDateTop)
        }
    }

    private fun sendDataToView(eventListData: List<Event>, refresh: Boolean) {
        sendEventList(eventListData, refresh)
    }

    private fun sendEventList(eventListData: List<Event>, refresh: Boolean) {
        val eventList = arrayListOf<ScheduleListItem<*, *>>()
        for (event in eventListData) {
            // The global schedule is chosen per event by a null or blank teamId.
            if (teamId.isNullOrBlank()) {
                // May be a UCSV so verify there's teams to show
                if (myTeams.isEmpty()) {
                    // Returning here skips the rest of the method, including sendEventsToUi, so
                    // the view is not updated until teams are loaded.
                    return
                }
                // UCSV
                val teamIds = myTeams.mapNotNull { it.id }
                processGlobalScheduleEvent(teamIds, eventList, event)
            } else {
                // Team Schedule
                processTeamScheduleEvent(eventList, event)
            }
        }
        // Sorting comes before the date flags because isNewDate compares each item with the one
        // before it.
        eventList.sortWith(ScheduleListItem.comparator())

        if (eventList.isNotEmpty()) {
            // The first item always starts a date, and each later item does so only when its local
            // date differs from the previous one; for example, dates Mar 1, Mar 1, Mar 2 give
            // true, false, true.
            eventList[0].isNewDate = true
            for (i in 1 until eventList.size) {
                eventList[i].isNewDate = !eventList[i].startDateTime.toLocalDate()
                    .equals(eventList[i - 1].startDateTime.toLocalDate())
            }
        }

        sendEventsToUi(eventList, refresh)
    }

    /**
     * Adds one item for each principal that matches one of the user's teams, so an event shared by
     * two of those teams appears twice.
     */
    private fun processGlobalScheduleEvent(
        teamIds: List<String>,
        eventList: ArrayList<ScheduleListItem<*, *>>,
        event: Event,
    ) {
        // iterate over principals to find ones matching our users teams to add to schedule
        event.principals?.mapNotNull { it.id }?.forEach { principalId ->
            if (teamIds.contains(principalId)) {
                if ( event.isGame() ) {
                    // Skip unscheduled games
                    if (EventUtils.isUnScheduled(event.game_details?.status)) {
                        // Leaves only this principal's iteration; as the status belongs to the
                        // whole event, every matching principal of an unscheduled game is skipped
                        // the same way.
                        return@forEach
                    }
                    eventList.add(
                        GameItem(
                            startDateTime = event.convertEventStartTimestamp(),
                            event = event,
                            principalId = principalId,
                        ),
                    )
                } else {
                    eventList.add(
                        EventItem(
                            startDateTime = event.convertEventStartTimestamp(),
                            event = event,
                            principalId = principalId,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Unscheduled games are dropped; every other event gets one item under teamId.
     */
    private fun processTeamScheduleEvent(eventList: ArrayList<ScheduleListItem<*, *>>, event: Event) {
        if (event.isGame()) {
            // Skip unscheduled games
            if (EventUtils.isUnScheduled(event.game_details?.status)) {
                return
            }
            eventList.add(
                GameItem(
                    startDateTime = event.convertEventStartTimestamp(),
                    event = event,
                    principalId = teamId ?: "",
                ),
            )
        } else {
            eventList.add(
                EventItem(
                    startDateTime = event.convertEventStartTimestamp(),
                    event = event,
                    principalId = teamId ?: "",
                ),
            )
        }
    }

    override fun userRemovedEventWithId(eventId: String) {
        // Event was removed from list
    }

    override fun loadNewlyCreatedEvent(eventId: String) {
        eventIdToLoad = eventId
    }

    override fun isGlobalSchedule() = teamId.isNullOrBlank()

    /**
     * A team_id extra is added only when the repository returns a team.
     */
    override fun iCalSubscribeClicked(context: Context) {
        val intent = Intent(context, ShareScheduleActivity::class.java)
        val team = repository.getTeam()
        team?.let {
            intent.putExtra("team_id", it.id)
        }
        view?.launchActivity(intent)
        scheduleAnalyticsUtils.iCalSubscribeEvent()
    }

    /**
     * Leaves the API and cached boundary dates, lastEventListSize and shownZeroState as they were.
     */
    private fun resetState() {
        // init values
        topViewDate = DateUtils.zonedDateTimeNowMidnight()
        haveEvents = false
        listStartDate = topViewDate
        showPastEvents = false
        hasMorePastEvents = true
        hasMoreFutureEvents = true
        firstLoad = true
        noEventsToday = false
    }

    /**
     * Delivered by the event bus only while registered between onStart and onStop.
     */
    @Subscribe
    fun eventCardClicked(clicked: EventClicked) {
        val eventId = clicked.eventId
        // A null gameId becomes 0, which buildAndLaunchEvent treats as no game id.
        val gameId = clicked.gameId ?: 0
        buildAndLaunchEvent(eventId, gameId, clicked.teamId)
    }

    private fun buildAndLaunchEvent(eventId: String, gameId: Int, principalId: String?) {
        val eventIntent = EventIntent.Builder()
        eventIntent.setEventId(eventId)
        populateEventExtra(eventId, eventIntent)
        if (gameId > 0) {
            eventIntent.setNginGameId(gameId)
        }
        pView?.launchEventDetails(eventIntent, principalId)
    }

    /**
     * When the repository has no event with this id, the intent carries only the event id.
     */
    private fun populateEventExtra(eventId: String, eventIntent: EventIntent.Builder) {
        val event = repository.getEventWithId(eventId)
        event?.let {
            eventIntent.setStartTime(it.start_date_time)
            eventIntent.setEndTime(it.end_date_time)
            if (it.isNginEvent()) {
                eventIntent.setNginEventId(it.nginEventId)
                if (it.isGame()) {
                    eventIntent.setNginGameId(it.nginGameId)
                }
                // The internal id uses the current time when the event has no start date.
                eventIntent.setInternalEventId(
                    Event2.createInternalId(it.nginEventId, it.start_date_time ?: Date()),
                )
            }
        }
    }

    /**
     * Placed one second after the latest cached event, or after midnight today when nothing is
     * cached, so it sits just past the last event in time.
     */
    private fun createFutureLoadingItem(): LoadingItem {
        val dateTime = latestCachedEventDate ?: DateUtils.zonedDateTimeNowMidnight()
        return createLoadingItem(dateTime.plusSeconds(1))
    }

    /**
     * Placed one second before the earliest cached event, or before midnight today, so it sits
     * just ahead of the first event in time.
     */
    private fun createPastLoadingItem(): LoadingItem {
        val dateTime = earliestCachedEventDate ?: DateUtils.zonedDateTimeNowMidnight()
        return createLoadingItem(dateTime.minusSeconds(1))
    }

    private fun createLoadingItem(date: ZonedDateTime) = LoadingItem(date)

    private fun addNothingTodayIfNeeded(eventList: ArrayList<ScheduleListItem<*, *>>) {
        val todayLocal = DateUtils.nowDate()
        // Every item already in the list counts, including an appended future loading item whose
        // date falls on today.
        noEventsToday = eventList.none { it.startDateTime.toLocalDate().isEqual(todayLocal) }
        if (noEventsToday) {
            eventList.add(NothingTodayItem(DateUtils.zonedDateTimeNowMidnight()))
        }
    }

    /**
     * The repository's hasMore flags overwrite those set by loadSchedule before the events are
     * examined.
     */
    private val onNextScheduleData = Consumer<ScheduleData> { scheduleData ->
        cacheTrace?.stop()
        cacheTrace = null
        hasMoreFutureEvents = scheduleData.hasMoreFutureEvents
        hasMorePastEvents = scheduleData.hasMorePastEvents
        examineAndSendEvents(scheduleData)
    }

    /**
     * The error is shown as a message; the total zero state appears only if no events were on
     * screen.
     */
    private val onErrorScheduleData = Consumer<Throwable> {
        SNLog.e(TAG, "Unable to subscribe to ScheduleRepository observable")
        pView?.hideLoadingState()
        if (!haveEvents) {
            showTotalZeroState()
        }
        view?.showError(R.string.error_fetching_events)
    }

    /**
     * Handles data and errors the same way as onNextScheduleData and onErrorScheduleData, and also
     * logs subscribe and complete.
     */
    private val repoObserver = object : FlowableSubscriber<ScheduleData> {
        override fun onNext(scheduleData: ScheduleData) {
            cacheTrace?.stop()
            cacheTrace = null
            hasMoreFutureEvents = scheduleData.hasMoreFutureEvents
            hasMorePastEvents = scheduleData.hasMorePastEvents
            examineAndSendEvents(scheduleData)
        }

        override fun onError(t: Throwable) {
            SNLog.e(TAG, "Unable to subscribe to ScheduleRepository observable")
            pView?.hideLoadingState()
            if (!haveEvents) {
                showTotalZeroState()
            }
            view?.showError(R.string.error_fetching_events)
        }

        override fun onComplete() {
            SNLog.d(TAG, "repoObserver completed")
        }

        override fun onSubscribe(s: Subscription) {
            SNLog.d(TAG, "repoObserver subscribed")
        }
    }

    companion object {
        private val TAG = SchedulePresenter::class.java.simpleName
        /**
         * Compared with BuildConfig.BUILD_TYPE in onStart to decide whether tracing runs.
         */
        const val RELEASE_BUILD_TYPE = "release"
        const val UCSV_CACHE_TRACE_NAME = "schedule_ucsv_get_cache"
        const val TEAM_CACHE_TRACE_NAME = "schedule_team_get_cache"
        const val UCSV_API_TRACE_NAME = "schedule_ucsv_get_api"
        const val TEAM_API_TRACE_NAME = "schedule_team_get_api"
        const val MESSAGE_SCHEDULE_LIST_CODE = 23452346
    }
}
