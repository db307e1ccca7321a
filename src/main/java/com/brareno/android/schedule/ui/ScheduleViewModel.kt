/*
 * Drives a schedule screen for one team, or for all of the user's teams when teamId is null or
 * blank, by turning repository events into a sorted list of schedule items published through
 * LiveData. Cache emissions come from a ScheduleRepository listener and flow through
 * examineAndSendEvents, sendEventListToView, sortTheList and sendEventsToUi. API paging through
 * loadSchedule only records how far each direction has been fetched and whether more remains, and
 * the view's scroll callbacks request further pages near those bounds. Mutable fields such as
 * haveEvents, shownZeroState, firstLoad and the has-more flags are shared by all these callbacks.
 * Switching mode through upcomingEventsSelected or allEventsSelected replaces the cache and
 * pending-event listeners before loading again.
 */
package com.brareno.android.schedule.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.schedule.BuildConfig
import com.brareno.android.schedule.R
import com.brareno.android.schedule.ScheduleAnalyticsUtils
import com.brareno.android.schedule.listitems.EventItem
import com.brareno.android.schedule.listitems.GameItem
import com.brareno.android.schedule.listitems.ItemData
import com.brareno.android.schedule.listitems.LoadingItem
import com.brareno.android.schedule.listitems.NothingTodayItem
import com.brareno.android.schedule.listitems.ScheduleListItem
import com.brareno.android.schedule.repositories.RsvpRepository
import com.brareno.android.schedule.repositories.ScheduleData
import com.brareno.android.schedule.repositories.ScheduleRepository
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.schedule.share.ShareScheduleActivity
import com.brareno.android.utils.BusProvider
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.sports.EventUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import org.koin.core.parameter.parametersOf
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * A null or blank teamId means a global schedule; the same id is also passed into the Koin lookups
 * for the team metadata and schedule repositories.
 */
class ScheduleViewModel(private var teamId: String?) : BaseViewModel() {

    /**
     * Each repository is resolved lazily from the Koin root scope on first use, so teamId is read
     * at that moment rather than at construction.
     */
    private val teamsRepository: MyTeamsRepository by lazy { getKoin().rootScope.get<MyTeamsRepository>() }
    /**
     * Passes teamId and this class's simple name as the lookup parameters.
     */
    private val teamMetaDataRepository by lazy { getKoin().rootScope.get<TeamMetaDataRepository> { parametersOf(teamId, this::class.java.simpleName) } }
    private val profilesRepository: MyProfilesRepository by lazy { getKoin().rootScope.get<MyProfilesRepository>() }
    private val rsvpRepository: RsvpRepository by lazy { getKoin().rootScope.get<RsvpRepository>() }

    private val repository: ScheduleRepository by lazy { getKoin().rootScope.get<ScheduleRepository> { parametersOf(teamId) } }
    private val context: Context by lazy { getKoin().rootScope.get<Context>() }
    /**
     * Stays empty until teamsRepository emits; global schedule processing cannot build items
     * before then.
     */
    private var myTeams: List<MyTeam> = ArrayList()
    /**
     * Holds at most one deferred sendEventListToView call; a later early emission replaces the
     * earlier one, and loadData runs it once myTeams arrives.
     */
    private var eventsWaitingForTeams: (() -> Unit)? = null
    /**
     * Both traces are started only in release builds; each is stopped on its first cache emission
     * or API response and then nulled, so it is stopped at most once.
     */
    private var cacheTrace: Trace? = null
    private var apiTrace: Trace? = null

    /**
     * Kept so that a new mode selection can dispose the previous subscription before subscribing
     * again, leaving only one listener feeding the list.
     */
    private var pendingEventsDisposable: Disposable? = null
    private var scheduleRepoDisposable: Disposable? = null

    private var team: Team? = null
    private var uIHandler: Handler? = null

    /**
     * Midnight of today; the anchor for API page requests and pending-event reloads.
     */
    private var topViewDate: ZonedDateTime = DateUtils.zonedDateTimeNowMidnight()
    private var listStartDate: ZonedDateTime = topViewDate

    /**
     * True only in all-events mode; it selects the zero-state text, enables past paging and routes
     * list updates through sendMoreEvents.
     */
    private var showPastEvents: Boolean = false

    /**
     * Whether the last list sent held real event items, counted before any loading or
     * nothing-today rows are appended.
     */
    private var haveEvents: Boolean = false

    /**
     * Refreshed from every cache emission and set false when the API returns the requested date;
     * while false, scrolling requests no more pages in that direction.
     */
    private var hasMoreFutureEvents = true
    private var hasMorePastEvents = true
    /**
     * Once set, later empty cached lists show the zero state instead of the loading state;
     * resetState does not clear it.
     */
    private var shownZeroState: Boolean = false

    /**
     * The cached bounds come from the first and last events of a cache emission and date the
     * loading rows; the API bounds are the dates returned by paging and anchor the next request.
     */
    private var latestCachedEventDate: ZonedDateTime? = null
    private var latestApiEventDate: ZonedDateTime? = null
    private var earliestCachedEventDate: ZonedDateTime? = null
    private var earliestApiEventDate: ZonedDateTime? = null

    private var noEventsToday: Boolean = false

    /**
     * Size of the previous list including loading rows; a change triggers the delayed reveal of
     * past events.
     */
    private var lastEventListSize: Int = 0

    /**
     * Evaluated during construction, so it reflects the teamId passed to the constructor.
     */
    private val screenName = if (isGlobalSchedule()) "Global Schedule Page" else "Schedule Page"
    private val scheduleAnalyticsUtils = ScheduleAnalyticsUtils(teamId, screenName)

    val listLiveData = MutableLiveData<ViewModelResource<List<ScheduleListItem<*, *>>>>()
    val scrollToDateLiveData = MutableLiveData<ZonedDateTime>()
    val smoothScrollToDateLiveData = MutableLiveData<ZonedDateTime>()
    /**
     * First value shows the today button; second is true when today falls before the first visible
     * date.
     */
    val showTodayButtonLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * Carries the intent builder and the clicked event's team id to the view once per click.
     */
    val launchEventDetailsLiveData = SingleLiveEvent<Pair<EventIntent.Builder, String>>()
    val revealPastEventsLiveData = MutableLiveData<Boolean>()
    val setAddMenuVisibilityLiveData = MutableLiveData<Boolean>()
    /**
     * First is whether creating and editing games is allowed, second is whether the user is an
     * admin.
     */
    val createFabMenuLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * True until the first non-empty cache emission after a mode change, and passed on as the
     * cachedEvents flag.
     */
    private var firstLoad = true

    fun isGlobalSchedule(): Boolean = teamId.isNullOrBlank()

    init {
        initViewModel()
        // Registers on the event bus for the view model's lifetime; onCleared unregisters it.
        BusProvider.getInstance().register(this)
    }

    override fun onCleared() {
        unregisterListeners()
        BusProvider.getInstance().unregister(this)
        super.onCleared()
    }

    /**
     * Entry point for View
     */
    fun initViewModel() {
        // The loading state is posted before any data is requested, so the view shows a spinner
        // from the start.
        showLoadingState()

        // In other builds both traces stay null, and every stop call goes through a safe call, so
        // nothing is traced.
        if (BuildConfig.BUILD_TYPE == RELEASE_BUILD_TYPE) {
            initTracing()
        }
        loadData()
    }

    /**
     * Fired when user clicks today button
     */
    fun userNavigatedToday() {
        // Resetting topViewDate also makes later pending-event reloads page from today again.
        topViewDate = DateUtils.zonedDateTimeNowMidnight()
        smoothScrollToDateLiveData.value = topViewDate
        // Hides the button at once instead of waiting for the next determineTodayButtonState call.
        showTodayButtonLiveData.value = false to false
        scheduleAnalyticsUtils.todayEvent()
    }

    /**
     * Non-user, scroll induced events loading of past or future events
     */
    fun userDateChangedByScroll(firstVisibleDate: ZonedDateTime, lastVisibleDate: ZonedDateTime) {
        // No future paging happens until the first future API response sets latestApiEventDate. If
        // the API has been fetched up to day D, a last visible date later than D minus one month
        // requests the next page starting at D.
        latestApiEventDate?.let {
            if (hasMoreFutureEvents && lastVisibleDate.isAfter(it.minusMonths(1))) {
                SNLog.v(TAG, "Loading future events")
                loadSchedule(it)
            }
        }
        // Past paging works the same way backwards but also requires all-events mode.
        earliestApiEventDate?.let {
            if (showPastEvents && hasMorePastEvents && firstVisibleDate.isBefore(it.plusMonths(1))) {
                SNLog.v(TAG, "Loading past events")
                loadSchedule(it, true)
            }
        }
    }

    /**
     * Compares local dates only, so the time of day of the visible items is ignored.
     */
    fun determineTodayButtonState(firstVisibleItem: ScheduleListItem<*, *>?, lastVisibleItem: ScheduleListItem<*, *>?) {
        if (firstVisibleItem != null && lastVisibleItem != null) {
            val toDateInList = DateUtils.nowDate()
            val firstVisibleDateInList = firstVisibleItem.startDateTime.toLocalDate()
            val lastVisibleDateInList = lastVisibleItem.startDateTime.toLocalDate()
            val visibleDateRange = firstVisibleDateInList..lastVisibleDateInList
            // Example: today is the 10th and the 12th to the 20th are visible; today is outside
            // the range, so the button shows, and the second value is true because the 10th
            // precedes the 12th. With the 1st to the 5th visible, the button shows with false.
            val isInForeground = toDateInList < firstVisibleDateInList
            showTodayButtonLiveData.value = visibleDateRange.contains(toDateInList).not() to isInForeground
        } else {
            // With either edge item missing, as with an empty list, the button is hidden.
            showTodayButtonLiveData.value = false to false
        }
    }

    fun iCalSubscribeClicked(context: Context) {
        val intent = Intent(context, ShareScheduleActivity::class.java)

        val team = repository.team
        // The team id extra is added only when the repository holds a team.
        if (team != null) {
            intent.putExtra("team_id", team.id)
        }
        launchIntentLiveEvent.value = intent
        scheduleAnalyticsUtils.iCalSubscribeEvent()
    }

    /**
     * Disposes the previous cache listener, subscribes a new one from today's midnight, resets
     * state, then requests a future page from the just-reset topViewDate and listens for pending
     * events. The subscription is also added to onClearedDisposable, so it ends when the view
     * model is cleared.
     */
    fun upcomingEventsSelected() {
        scheduleRepoDisposable?.dispose()
        scheduleRepoDisposable = repository.setupCacheListener(DateUtils.zonedDateTimeNowMidnight())
                .subscribe(onNextScheduleData, onErrorScheduleData)
                .addTo(onClearedDisposable)
        resetState()
        showLoadingState()
        showTodayButtonLiveData.value = false to false

        loadSchedule(topViewDate)
        scheduleAnalyticsUtils.upcomingEvent()
        listenToPendingEvents(false)
    }

    fun allEventsSelected() {
        scheduleRepoDisposable?.dispose()
        // Anchored at a fixed early UTC date so that past events already in the cache are
        // included.
        scheduleRepoDisposable = repository.setupCacheListener(ZonedDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC))
                .subscribe(onNextScheduleData, onErrorScheduleData)
                .addTo(onClearedDisposable)
        // Unlike upcomingEventsSelected, this does not call resetState, so haveEvents, the
        // has-more flags and the cached bounds carry over; only these three fields change.
        topViewDate = DateUtils.zonedDateTimeNowMidnight()
        showPastEvents = true
        firstLoad = true
        // Only a past page is requested here; future pages still come from scroll callbacks once
        // latestApiEventDate is set.
        loadSchedule(topViewDate, true)
        scheduleAnalyticsUtils.allEvent()
        listenToPendingEvents(true)
    }

    fun isStatNginTeam() = team?.isStatNginTeam ?: false

    /**
     * The outcome of the update is relayed to the caller's ApiCompletable, as completion or as the
     * thrown error.
     */
    fun rsvpResponseSetByUser(userRsvpEvent: UserRsvpEvent, eventId: String, teamId: String, completable: ApiCompletable) {
        rsvpRepository.updateRsvp(userRsvpEvent, eventId, teamId).subscribe({ response: EmptyResponse ->
            completable.onComplete()
        },
                { throwable: Throwable ->
                    completable.onError(throwable)
                })
    }

    fun eventCardClicked(eventClicked: EventClicked) {
        // The builder always gets the event id; populateEventExtra adds the times and ids only if
        // the repository finds the event.
        val launchBuilder = EventIntent.Builder()
        launchBuilder.setEventId(eventClicked.eventId)
        populateEventExtra(eventClicked.eventId, launchBuilder)
        launchEventDetailsLiveData.value = launchBuilder to eventClicked.teamId
    }

    /**
     * Every pending-events emission reloads one page from topViewDate in the given direction; any
     * earlier listener is disposed first, and errors are ignored.
     */
    private fun listenToPendingEvents(loadPast: Boolean) {
        pendingEventsDisposable?.dispose()
        pendingEventsDisposable = repository.setupPendingEventsListener().observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    SNLog.d(TAG, "     " + DateUtils.serializedDateTime(DateUtils.now()) + " <-- loading schedule after listening to pending tasks")
                    loadSchedule(topViewDate, loadPast)
                },
                {
                    // do nothing
                }).addTo(onClearedDisposable)
    }

    /**
     * Starts two independent loads: the user's teams, which global filtering needs, and, for a
     * team schedule only, the team metadata.
     */
    private fun loadData() {
        teamsRepository.getData(false)
                .subscribe(
                        {
                            myTeams = it
                            // Copying and clearing before invoking lets a replay that still finds
                            // myTeams empty store a fresh deferral without it being wiped straight
                            // afterwards.
                            val resend = eventsWaitingForTeams
                            eventsWaitingForTeams = null
                            resend?.invoke()
                        },
                        { SNLog.e(TAG, "Error loading my teams", it as Exception) })
                .addTo(onClearedDisposable)

        if (isGlobalSchedule().not()) {
            teamMetaDataRepository
                    .loadOnlyTeamData(TeamMetaDataRepository.LoadingParams(
                            false, true, false, false, false, false, false, true, false
                    )).subscribe(
                            {
                                team = it.team
                                titleLiveData.value = team?.name
                                defineFabForTeamSchedule(it)
                                // A team schedule enters upcoming mode only after team is set, so
                                // processTeamScheduleEvent builds items that carry the loaded
                                // team.
                                upcomingEventsSelected()
                            },
                            { SNLog.e(TAG, "Error loading team data", it as Exception) })
                    .addTo(onClearedDisposable)
        }
    }

    private fun defineFabForTeamSchedule(data: TeamMetaDataRepository.Data) {
        createFabMenuLiveData.value = data.teamPermissions.createAndEditGamesAllowed to data.teamPermissions.admin
        setAddMenuVisibilityLiveData.value = data.teamPermissions.admin
    }

    private fun initTracing() {
        // Trace names depend on whether the schedule is global or for a team, separately for cache
        // and API timing.
        cacheTrace = FirebasePerformance.getInstance()
                .newTrace(if (teamId.isNullOrBlank()) UCSV_CACHE_TRACE_NAME else TEAM_CACHE_TRACE_NAME)
        apiTrace = FirebasePerformance.getInstance()
                .newTrace(if (teamId.isNullOrBlank()) UCSV_API_TRACE_NAME else TEAM_API_TRACE_NAME)
        cacheTrace?.start()
        apiTrace?.start()
    }

    private fun unregisterListeners() {
        uIHandler?.removeCallbacksAndMessages(null)
        uIHandler = null
    }

    /**
     * Each cache emission stops the cache trace once, takes the has-more flags from the data,
     * overwriting any set by loadSchedule, and rebuilds the list.
     */
    private val onNextScheduleData = Consumer<ScheduleData> {
        cacheTrace?.stop()
        cacheTrace = null

        hasMoreFutureEvents = it.hasMoreFutureEvents
        hasMorePastEvents = it.hasMorePastEvents

        examineAndSendEvents(it)
    }

    private val onErrorScheduleData = Consumer<Throwable> {
        SNLog.e(TAG, "Unable to subscribe to ScheduleRepository observable")
        // The zero state is set first only when nothing is shown; the Failure value then replaces
        // it, so observers receive both values in sequence.
        if (!haveEvents) showAllZeroState()
        listLiveData.value = ViewModelResource.Failure(context.getString(R.string.error_fetching_events))
    }

    /**
     * Show the zero state
     */
    private fun showAllZeroState() {
        showZeroState(R.string.schedule_zero_state_no_events_title)
    }

    private fun showFutureZeroState() {
        showZeroState(R.string.schedule_zero_state_no_future_events)
    }

    private fun showZeroState(@StringRes resId: Int) {
        listLiveData.value = ViewModelResource.ZeroState(resId)
        // Recorded so that later empty cached lists in sendEventsToUi go straight to the zero
        // state.
        shownZeroState = true
    }

    private fun showLoadingState() {
        listLiveData.value = ViewModelResource.Loading("")
    }

    private fun examineAndSendEvents(data: ScheduleData) {
        if (data.events.isNotEmpty()) {
            // The bounds are read from the first and last elements, so they are the extremes only
            // if the repository list is ordered by start time.
            earliestCachedEventDate = DateUtils.zonedDateTimeFromDate(data.events.first().start_date_time)
            latestCachedEventDate = DateUtils.zonedDateTimeFromDate(data.events.last().start_date_time)
            // Passes firstLoad as cachedEvents, then clears it so later emissions are sent as
            // non-first.
            sendEventListToView(data.events, firstLoad)
            firstLoad = false
        } else {
            // An empty cache picks the zero-state text for the current mode and leaves the
            // previous cached bounds unchanged.
            if (showPastEvents) {
                showAllZeroState()
            } else {
                showFutureZeroState()
            }
        }
        SNLog.v(TAG, "Have ${data.events.size} events in cache. Earliest: $earliestCachedEventDate; Latest: $latestCachedEventDate")
    }

    /**
     * Only the date emitted by the page request is used here; the list itself is built from the
     * cache listener's emissions.
     */
    private fun loadSchedule(date: ZonedDateTime, loadPastEvents: Boolean = false) {
        val observable = if (loadPastEvents) repository.getPastEvents(date) else repository.getFutureEvents(date)
        observable
                .subscribe(
                        { apiDate ->
                            if (loadPastEvents) {
                                // The returned date becomes the anchor for the next
                                // scroll-triggered request in that direction.
                                earliestApiEventDate = apiDate
                            } else {
                                latestApiEventDate = apiDate
                            }
                            apiTrace?.stop()
                            apiTrace = null
                            // When the API returns the same date that was requested, there are no
                            // more events in that direction, so that direction is marked exhausted
                            // and scrolling stops asking for it. When no events are shown, the
                            // empty, non-cached list then makes sendEventsToUi show a zero state
                            // rather than the loading state.
                            if (apiDate.isEqual(date)) {
                                if (loadPastEvents) {
                                    hasMorePastEvents = false
                                } else {
                                    hasMoreFutureEvents = false
                                }
                                if (!haveEvents) sendEventListToView(ArrayList(), false)
                            }
                        },
                        { SNLog.e(TAG, "Error $it") })
                .addTo(onClearedDisposable)
    }

    /**
     * Fetches user profiles first, then builds one or more items per event on the team or global
     * path, sorts them and sends them. Each call makes a new profile subscription.
     */
    private fun sendEventListToView(events: List<Event>, cachedEvents: Boolean) {
        val newList = ArrayList<ScheduleListItem<*, *>>()
        getUserProfiles()
                .subscribe({ userProfiles ->

                    for (event in events) {

                        if (teamId == null) {
                            // A global schedule needs the user's team ids, so an emission that
                            // arrives before myTeams has loaded is held and sent again when
                            // myTeams arrives. A blank but non-null teamId takes the team branch
                            // here, even though isGlobalSchedule treats it as global.
                            if (myTeams.isEmpty()) {
                                eventsWaitingForTeams = { sendEventListToView(events, cachedEvents) }
                                // Leaves the whole subscribe lambda, discarding items built so
                                // far; the deferred call rebuilds the list from scratch.
                                return@subscribe
                            }
                            val allTheMyTeamIds = ArrayList<String>()
                            myTeams.forEach { team -> team.id?.let { allTheMyTeamIds.add(it) } }
                            processGlobalScheduleEvent(allTheMyTeamIds, newList, event, userProfiles)
                        } else {
                            processTeamScheduleEvent(newList, event, userProfiles)
                        }
                    }
                    //Sort in place, by date/time
                    sortTheList(newList)
                    sendEventsToUi(newList, cachedEvents)
                }, { SNLog.e(TAG, "Error $it") })
                .addTo(onClearedDisposable)
    }

    /**
     * Adds one item for each principal id that belongs to the user's teams, so an event shared by
     * two of those teams yields two items, each with its own team. Events without principals are
     * skipped.
     */
    private fun processGlobalScheduleEvent(
            allTheMyTeamIds: List<String>,
            newList: ArrayList<ScheduleListItem<*, *>>,
            event: Event,
            userProfiles: List<UserProfile>) {
        val principals = event.principals ?: return
        val eventTeamIds = ArrayList<String>()
        principals.forEach { principal -> principal.id?.let { eventTeamIds.add(it) } }
        for (eventTeamId in eventTeamIds) {
            if (allTheMyTeamIds.contains(eventTeamId)) {
                val params = ItemData.Params(repository.getTeamWithId(eventTeamId), userProfiles, event)
                val scheduleListItem =
                        if (event.isGame) {
                            // Skipping an unscheduled game moves on to the next principal id,
                            // which has the same status, so no item is added for that event.
                            if (EventUtils.isUnScheduled(event.game_details?.status)) continue
                            GameItem(event.convertEventStartTimestamp(), params)
                        } else {
                            EventItem(event.convertEventStartTimestamp(), params)
                        }
                newList.add(scheduleListItem)
            }
        }
    }

    private fun processTeamScheduleEvent(newList: ArrayList<ScheduleListItem<*, *>>, event: Event, userProfiles: List<UserProfile>) {
        // Uses the team loaded in loadData for every item.
        val params = ItemData.Params(team, userProfiles, event)
        if (event.isGame) {
            if (EventUtils.isUnScheduled(event.game_details?.status)) return
            newList.add(GameItem(event.convertEventStartTimestamp(), params))
        } else {
            newList.add(EventItem(event.convertEventStartTimestamp(), params))
        }
    }

    private fun sortTheList(newList: ArrayList<ScheduleListItem<*, *>>) {
        // After sorting, each item starts a new day header when its local date differs from the
        // previous one. Example: 9:00 day 1, 14:00 day 1, 10:00 day 2 gives true, false, true.
        newList.sortWith(ScheduleListItem.comparator())
        //Set up whether to show the day header
        if (newList.isNotEmpty()) {
            newList[0].newDate = true
            for (i in 1 until newList.size) {
                newList[i].newDate = (newList[i].startDateTime.toLocalDate() !=
                        newList[i - 1].startDateTime.toLocalDate())
            }
        }
    }

    private fun sendEventsToUi(newList: ArrayList<ScheduleListItem<*, *>>, cachedEvents: Boolean) {
        val oldHaveEvents = haveEvents
        // Computed before the future loading row is appended, so that row never counts as an
        // event.
        haveEvents = newList.isNotEmpty()
        if (hasMoreFutureEvents) {
            newList.add(createFutureLoadingItem())
        }
        // Measured after the future loading row is added. Example: ten events plus the row give
        // 11; if the previous list also had 11, no refresh is signalled.
        val refreshList = lastEventListSize != newList.size
        lastEventListSize = newList.size
        if (showPastEvents) {
            if (haveEvents) {
                sendMoreEvents(oldHaveEvents, refreshList, newList)
                haveEvents = true
            } else {
                showAllZeroState()
            }
        } else {
            if (haveEvents) {
                addNothingTodayIfNeeded(newList)
                listLiveData.setValue(ViewModelResource.Success(newList))
            } else if (!cachedEvents || shownZeroState) {
                showFutureZeroState()
            } else showLoadingState()
        }
    }

    /**
     * Both branches append the nothing-today row and, if more past events exist, a past loading
     * row before posting. The first list with events also scrolls to now; later lists signal a
     * reveal when their size changed.
     */
    private fun sendMoreEvents(oldHaveEvents: Boolean, refreshList: Boolean, newList: ArrayList<ScheduleListItem<*, *>>) {
        if (oldHaveEvents) { //Add the top waiting spinner and the loading items to the bottom of the list
            addNothingTodayIfNeeded(newList)
            if (hasMorePastEvents) {
                newList.add(createPastLoadingItem())
            }
            listLiveData.value = ViewModelResource.Success(newList)
            if (refreshList) {
                val newDataAddedHandler = Handler(Looper.getMainLooper())
                // Posted on the main looper after 100 ms, after the Success value has already been
                // set.
                newDataAddedHandler.postDelayed({ revealPastEventsLiveData.value = true }, 100)
            }
        } else {
            addNothingTodayIfNeeded(newList)
            if (hasMorePastEvents) {
                newList.add(createPastLoadingItem())
            }
            listLiveData.value = ViewModelResource.Success(newList)
            // Scrolls to the current instant rather than midnight.
            scrollToDateLiveData.value = DateUtils.now()
        }
    }

    /**
     * Reset the current day.
     */
    private fun resetState() {
        topViewDate = DateUtils.zonedDateTimeNowMidnight()
        haveEvents = false
        listStartDate = topViewDate
        showPastEvents = false
        hasMorePastEvents = true
        hasMoreFutureEvents = true
        firstLoad = true
        noEventsToday = false
    }

    private fun populateEventExtra(eventId: String, launchBuilder: EventIntent.Builder) {
        // If no event has this id, the builder keeps only the event id.
        val event = repository.getEventWithId(eventId)
        event?.let {
            launchBuilder.setStartTime(it.start_date_time)
                    .setEndTime(it.end_date_time)
            if (it.isGame) {
                launchBuilder.setIsGame()
            }
            if (it.isNginEvent) {
                launchBuilder.setNginEventId(it.nginEventId)
                // The internal id is derived from the ngin event id together with the start time.
                launchBuilder.setInternalEventId(Event2.createInternalId(it.nginEventId, it.start_date_time))
                if (it.isGame) {
                    launchBuilder.setNginGameId(it.nginGameId)
                }
            }
        }
    }

    private fun createFutureLoadingItem(): LoadingItem {
        // Dated one second after the latest cached event, or at 00:00:01 today when nothing has
        // been cached.
        val dateTime = (latestCachedEventDate ?: DateUtils.zonedDateTimeNowMidnight()).plusSeconds(1)
        return createLoadingItem(dateTime)
    }

    private fun createPastLoadingItem(): LoadingItem {
        // Dated one second before the earliest cached event, or just before today's midnight when
        // nothing has been cached.
        val dateTime = (earliestCachedEventDate ?: DateUtils.zonedDateTimeNowMidnight()).minusSeconds(1)
        return createLoadingItem(dateTime)
    }

    private fun createLoadingItem(dateTime: ZonedDateTime) = LoadingItem(dateTime)

    private fun addNothingTodayIfNeeded(scheduleItems: ArrayList<ScheduleListItem<*, *>>) {
        // Any item dated today counts, including loading rows already in the list. A future
        // loading row dated 00:00:01 today therefore suppresses the nothing-today row.
        val toDate = DateUtils.nowDate()
        var hasTodayItem = false
        scheduleItems.forEach {
            if (toDate.isEqual(it.startDateTime.toLocalDate())) {
                hasTodayItem = true
                return@forEach
            }
        }
        noEventsToday = hasTodayItem.not()
        if (noEventsToday) {
            val startOfDay = DateUtils.zonedDateTimeNowMidnight()
            // Appended at the end rather than sorted into place, and dated today's midnight.
            scheduleItems.add(NothingTodayItem(startOfDay))
        }
    }

    private fun getUserProfiles(): Observable<List<UserProfile>> = profilesRepository.getData(true, false)

    companion object {
        private val TAG = ScheduleViewModel::class.java.simpleName

        // Compared with BuildConfig.BUILD_TYPE to decide whether performance tracing runs.
        const val RELEASE_BUILD_TYPE = "release"

        const val TEAM_CACHE_TRACE_NAME = "schedule_team_get_cache"
        const val UCSV_CACHE_TRACE_NAME = "schedule_ucsv_get_cache"
        const val TEAM_API_TRACE_NAME = "schedule_team_get_api"
        const val UCSV_API_TRACE_NAME = "schedule_ucsv_get_api"
    }

}
