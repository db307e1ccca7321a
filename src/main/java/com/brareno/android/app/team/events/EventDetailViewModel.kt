/*
 * Backs the event detail screen. It builds a repository for the inherited team and event ids,
 * loads the event, and stores the results in fields. It then publishes the menu flags, the screen
 * title and the visible tabs through LiveData. For a game that has started, it loads plays, and
 * stats when the team has them, one time per event. An Otto bus subscription reacts to finished
 * media uploads, and `reload` switches to the first event of a series. `setProperties` must run
 * before the other load steps, because they read the lateinit fields it assigns.
 */
package com.brareno.android.app.team.events

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareno.android.app.R
import com.brareno.android.app.team.events.EventDetailViewModelData.Data
import com.brareno.android.app.team.events.EventDetailViewModelData.EventTab
import com.brareno.android.app.team.events.EventDetailViewModelData.MenuItems
import com.brareno.android.app.team.media.upload.MediaUploadCompleteEvent
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.EventUpdatePendingTask
import com.brareno.android.core.repositories.firestore.FirestoreTaskManager
import com.brareno.android.utils.BusProvider
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.sports.EventUtils
import com.squareup.otto.Subscribe
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class EventDetailViewModel(arguments: Bundle) : EventArgsViewModel(arguments), RealmInteractor {

    /**
     * Kept so `onGameLoaded` can check whether the screen was opened with an "ngin_game_id"
     * argument.
     */
    val arguments: Bundle = arguments
    /**
     * Holds the current load so a new `fetchEvent` can dispose the previous one, and an older load
     * cannot overwrite newer fields later.
     */
    private var loadEventDisposable: Disposable? = null
    /**
     * True while a plays or stats request is running; `onGameLoaded` checks it so two requests
     * never overlap.
     */
    private var loadingStats = false
    /**
     * Set by `reload`; this class never clears it.
     */
    var shouldReloadTabs = false
    /**
     * Set only after a plays or stats load succeeds; cleared by `reload` and by a media upload so
     * the next `onGameLoaded` loads again.
     */
    internal var haveLoadedStats = false
    /**
     * Replaced in `reload` with a repository bound to the new event id.
     */
    internal lateinit var repository: EventDetailsRepository

    private val context: Context by inject()
    private val firestoreTaskManager: FirestoreTaskManager by inject()
    /**
     * Assigned in `setProperties`, so `shareEventPressed` and `onGameLoaded` may only run after a
     * successful load.
     */
    private lateinit var eventInfo: EventInfoAggregator
    private var tabList: MutableList<EventTab>? = null

    /** MutableLiveData */
    internal val tabData = MutableLiveData<ViewModelResource<Data>>()
    internal val menuItems = MutableLiveData<MenuItems>()
    internal val eventChanged = SingleLiveEvent<Bundle>()
    /**
     * Three text lines for sharing: title, time and place.
     */
    internal val shareEvent = SingleLiveEvent<Triple<String, String, String>>()

    /** Load Data */
    private var team: Team? = null
    /**
     * Lateinit and assigned on each successful load; the menu and tab builders read it.
     */
    private lateinit var teamPermissions: TeamPermissions
    private lateinit var event: Event
    private var eventSeries: EventSeries? = null
    private var nginGame: Game? = null

    /**
     * True when any team menu item is a stats item; it decides both the Stats and Plays tabs and
     * which game request is made.
     */
    private var hasStats = false

    /**
     * Order matters: the repository must exist before `fetchEvent`, and the loading state is shown
     * before any result can replace it.
     */
    init {
        repository = getKoin().get {
            parametersOf(EventDetailsRepository.ParamsData(teamId, eventId))
        }
        BusProvider.getInstance().register(this)
        tabData.value = ViewModelResource.Loading(context.getString(R.string.loading))
        fetchEvent()
    }

    /**
     * Any exception from unregistering is swallowed, so clearing always finishes.
     */
    override fun onCleared() {
        super.onCleared()
        try {
            BusProvider.getInstance().unregister(this)
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * For example, the second line reads "When: <date> <time>". The location parts are joined by
     * spaces, even when some are empty.
     */
    fun shareEventPressed() {
        val line1 = eventInfo.eventTitle
        val line2 = "When: ${eventInfo.eventDate} ${eventInfo.eventTime}"
        val line3 =
            "Where: ${eventInfo.locationName} ${eventInfo.locationAddress} ${eventInfo.locationDescription}"

        shareEvent.value = Triple(line1, line2, line3)
    }

    fun getPendingTask(taskId: String): EventUpdatePendingTask? {
        return firestoreTaskManager.getPendingTask(taskId)
    }

    /**
     * Loads the series and moves the screen to its first event. If the list is empty or the first
     * id is null, it only logs an error and keeps the current event.
     */
    fun reload(seriesId: String) {
        repository.loadSeries(seriesId)
            .subscribe(
                {
                    if (it.event_list?.firstOrNull()?.id != null) {
                        val newEventId = it.event_list?.firstOrNull()?.id

                        repository = getKoin().get {
                            parametersOf(EventDetailsRepository.ParamsData(teamId, newEventId!!))
                        }
                        // Flags are reset before `fetchEvent`, so the new event's game data loads
                        // again instead of being skipped as already loaded.
                        shouldReloadTabs = true
                        haveLoadedStats = false
                        // Tells observers the event id changed before the new data arrives.
                        eventChanged.value = bundleOf("event_id" to newEventId)
                        fetchEvent()
                    } else {
                        SNLog.e(TAG, "Error get a first event")
                    }
                },
                {
                    SNLog.e(TAG, "Error loading new updated series")
                }
            ).addTo(onClearedDisposable)
    }

    val isEvent get() = !isGame()

    /**
     * Runs only when a game is loaded. A photo upload to a game whose `photo_gallery_id` is 0 or
     * less (or a video upload with no video gallery) refetches the game. Any other upload clears
     * `haveLoadedStats` and runs `onGameLoaded` again.
     */
    @Subscribe
    fun mediaUploaded(completeEvent: MediaUploadCompleteEvent) {
        nginGame?.let {
            val gameMediaTypeChanged = (completeEvent.isPhoto && it.photo_gallery_id <= 0) ||
                    (!completeEvent.isPhoto && it.video_gallery_id <= 0)
            viewModelScope.launch {
                if (gameMediaTypeChanged) {
                    onClearedDisposable.add(repository.refetchGame()
                        .subscribe(
                            {
                            }, {
                                SNLog.e(TAG, it.message ?: "")
                            })
                    )
                } else {
                    haveLoadedStats = false
                    onGameLoaded()
                }
            }
        }
    }

    /** Event API fetch operation */
    private fun fetchEvent() {
        loadEventDisposable?.dispose()
        val disposable = repository
            .loadFromApi(eventIsNotNginOriginated)
            .filter { it.event.isValid }
            .subscribe({ data ->
                setProperties(data)
                setLiveData()
                onTeamMenuItemsLoaded(data.teamData.teamMenuItems)
                if (isGame() && nginGame != null) {
                    onGameLoaded()
                }
                setVisibleTabs()
            },
                {
                    // On error the screen gets a failure carrying `WAIT_TO_EXIT` instead of tabs.
                    tabData.value = ViewModelResource.Failure(
                        context.getString(R.string.error_loading_event),
                        EventDetailActivity.WAIT_TO_EXIT
                    )
                })
        loadEventDisposable = disposable.addTo(onClearedDisposable)
    }

    private fun setProperties(data: EventDetailsRepository.Data) {
        team = data.team
        teamPermissions = data.permissions
        event = data.event
        eventSeries = data.eventSeries
        nginGame = data.game
        // Aggregates title, date, time, location and status from the event, series and team data.
        // Sharing and the started checks use it.
        eventInfo = CSEventInfoAggregator(data.event, data.eventSeries, data.teamData)
    }

    private fun setLiveData() {
        menuItems.value = MenuItems(
            isGameQuickScoreEnabled(),
            isDeleteEnabled()
        )

        val titleLiveData = this.titleLiveData
        if (event.isGame) {
            titleLiveData.value = context.getString(R.string.game)
        } else {
            titleLiveData.value = context.getString(R.string.title_event_details)
        }
    }

    private fun onTeamMenuItemsLoaded(teamMenuItems: List<TeamMenuItem>) {
        hasStats = teamMenuItems.find { it.isStats() } != null
    }

    /**
     * Does nothing unless the event status counts as started, no request is running and none has
     * succeeded yet. `doFinally` clears `loadingStats` after success, error or disposal. A failure
     * leaves `haveLoadedStats` false, so a later call retries.
     */
    internal fun onGameLoaded() {
        if (EventUtils.hasStarted(eventInfo.status) && !loadingStats && !haveLoadedStats) {
            nginGame?.let { game ->
                if (!arguments.containsKey("ngin_game_id")) {
                    eventChanged.value = bundleOf("ngin_game_id" to game.id)
                }
                val gameRequests = if (hasStats) {
                    repository.loadPlaysAndStats(game, event) to STATS_AND_PLAYS
                } else {
                    repository.loadPlays(event) to PLAYS
                }
                loadingStats = true
                val (request, string) = gameRequests
                onClearedDisposable.add(
                    request
                        .doFinally { loadingStats = false }
                        .subscribe({
                            haveLoadedStats = true
                            SNLog.v(TAG, "Completed loading $string")
                        }) { SNLog.e(TAG, "Failed to load $string") })
            }
        }
    }

    /**
     * Tab ids are 1 Summary, 2 Details, 3 RSVPs, 4 Stats and 5 Plays. Example: for a started game
     * with stats viewed by a non-member, the list is [1, 2, 4, 5]. For a plain event viewed by an
     * admin, it is [2, 3].
     */
    private fun setVisibleTabs() {
        val isAdmin = teamPermissions.admin
        val isRosterMember = teamPermissions.rosterMember
        tabList = mutableListOf()
        if (event.isEvent) {
            addEventDetailsTab(tabList)
            if (isAdmin || isRosterMember) {
                addEventRSVPTab(tabList)
            }
        } else {
            val hasGameStarted = EventUtils.hasStarted(eventInfo.status)
            if (hasGameStarted) {
                tabList?.add(EventTab(1, context.getString(R.string.summary)))
            }
            addEventDetailsTab(tabList)
            if (hasGameStarted && hasStats) {
                tabList?.add(EventTab(4, context.getString(R.string.stats)))
                tabList?.add(EventTab(5, context.getString(R.string.plays)))
            }
            if (isAdmin || isRosterMember) {
                addEventRSVPTab(tabList)
            }
        }

        tabData.value = ViewModelResource.Success(
            Data(
                teamId,
                eventId,
                eventSeries?.id,
                null,
                tabList as List<EventTab>
            )
        )
    }

    private fun addEventDetailsTab(tabList: MutableList<EventTab>?) {
        tabList?.add(EventTab(2, context.getString(R.string.details)))
    }

    private fun addEventRSVPTab(tabList: MutableList<EventTab>?) {
        tabList?.add(EventTab(3, context.getString(R.string.rsvps)))
    }

    /**
     * False when there is no series.
     */
    private fun isSeriesInProgress(): Boolean {
        return eventSeries?.isUpdateInProgress == true
    }

    /**
     * Needs the event's quick-score flag. A non-game also needs admin rights; a game needs score
     * permission. In both cases no series update may be in progress.
     */
    private fun isGameQuickScoreEnabled(): Boolean {
        if (event.isQuickScoreEnabled) {
            return ((!isGame() && teamPermissions.admin) || (isGame() && teamPermissions.scoreGamesAllowed)) && !isSeriesInProgress()
        }
        return false
    }

    /**
     * Same rule as quick score but without the event flag. A game checks delete permission instead
     * of score permission.
     */
    private fun isDeleteEnabled(): Boolean {
        return ((!isGame() && teamPermissions.admin) || (isGame() && teamPermissions.deleteGamesAllowed)) && !isSeriesInProgress()
    }

    companion object {
        internal val TAG: String = EventDetailViewModel::class.java.simpleName
        const val STATS_AND_PLAYS = "stats and plays"
        const val PLAYS = "plays"
        const val ONE_EVENT = "one"
        const val THIS_AND_FUTURE_EVENTS = "future"
    }
}
