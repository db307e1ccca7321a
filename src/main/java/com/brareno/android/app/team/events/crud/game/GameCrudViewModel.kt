/*
 * Drives the screen that creates or edits one game event for a team. Setup fills the shared data
 * object, either with defaults for a new game or from the loaded event, publishes it through
 * initStateLiveData, and then loads the opponent list asynchronously. User edits come back through
 * updateDataFromUserInput, which rebuilds the display strings and republishes state. send checks
 * that the game is TBD or has a positive duration before it verifies venues, and
 * completeDataAndSendIt picks create or update. Every subscription is added to
 * onClearedDisposable.
 */
package com.brareno.android.app.team.events.crud.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brareno.android.app.R
import com.brareno.android.app.team.events.EventDetailActivity
import com.brareno.android.app.team.events.crud.BaseEventCrudViewModel
import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v2.getTimeZoneForEvents
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.OpponentTeam
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.domain.OpponentTeamModel
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.koin.core.parameter.parametersOf
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class GameCrudViewModel(val teamId: String, eventId: String) :
    BaseEventCrudViewModel(teamId, eventId), RealmInteractor {

    /**
     * Resolved lazily from the Koin root scope, with teamId and eventId as parameters, so it is
     * only built on first use.
     */
    private val repository: GameCrudRepository by lazy {
        getKoin().rootScope.get(GameCrudRepository::class.java) { parametersOf(teamId, eventId) }
    }

    val hideGameStatusLiveData = SingleLiveEvent<Boolean>()
    val disallowCustomOpponentLiveData = SingleLiveEvent<Boolean>()
    val setOpponentsLiveData = SingleLiveEvent<OpponentsData>()
    val enableOpponentPickerLiveData = SingleLiveEvent<Boolean>()
    val durationTimeVisibilityLiveData = SingleLiveEvent<Boolean>()
    /**
     * Carries the message shown when send rejects a game that is not TBD and has no positive
     * duration.
     */
    val durationErrorLiveData = SingleLiveEvent<String>()
    /**
     * Emits the team returned by a successful createNewOpponent, before the opponent list is
     * reloaded.
     */
    val opponentCreatedLiveEvent = SingleLiveEvent<OpponentTeam>()
    val affiliatedGamesVisibilityLiveData = SingleLiveEvent<Boolean>()

    /**
     * The code treats index i in both arrays as the same status, so the two resources must have
     * the same order and length.
     */
    private val gameStatusKeys: Array<String> = context.resources.getStringArray(R.array.game_status_settable_keys)
    private val gameStatus = context.resources.getStringArray(R.array.game_status_settable)


    init {
        initCrud(R.string.game_new_subtitle, R.string.game_edit_subtitle)
    }

    override fun setupCreation() {
        initNewGameData()
        loadOpponents()
        // State is published before the opponents arrive, and loadOpponents delivers those later
        // through setOpponentsLiveData.
        initStateLiveData.setValue(data)
        hideGameStatusLiveData.setValue(true)
        sendEnabledLiveData.value = true
        checkIfCustomOpponentShouldBeDisallowed()
    }

    override fun setupEdition() {
        setupDataFromEvent()
        setupStatus()
        loadOpponents()
        initStateLiveData.setValue(data)
        affiliatedGamesVisibilityLiveData.setValue(data.isAffiliatedGame)
        sendEnabledLiveData.value = true
        checkIfCustomOpponentShouldBeDisallowed()
    }

    override fun setupDataFromEvent() {
        data.apply {
            timezone = eventInfo.timezone
            startDateTime = eventInfo.tzStartTime
            endDateTime = eventInfo.tzEndTime
            startDateTime?.let {
                startDate = DateUtils.getDateOnlyWithYearFormatFriendly(context, it)
                startTime = DateUtils.getTimeFormat(context, it)
            }
            endDateTime?.let {
                endTime = DateUtils.getTimeFormat(context, it)
            }
            initDurationTime()
            // An empty duration string, for example when durationTime is 0, falls back to the
            // placeholder text.
            durationTimeText = getDurationString(durationTime, context).takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.event_duration_time)
            tbd = eventInfo.tbdTime
            // Missing opponent and location values become empty strings, so later code never sees
            // null for these fields.
            opponentId = eventInfo.opponentId ?: ""
            opponentName = eventInfo.opponentName ?: ""
            locationName = eventInfo.locationName ?: ""
            locationAddress = eventInfo.locationAddress ?: ""
            locationDetails = eventInfo.locationDescription ?: ""
            locationVenueId = eventInfo.venueId ?: ""
            locationSubvenueId = eventInfo.subvenueId ?: ""
            locationLat = eventInfo.locationLat ?: ""
            locationLon = eventInfo.locationLon ?: ""
            home = eventInfo.isHomeTeam
            // Editing always starts with team notification switched off, whatever was chosen when
            // the game was created.
            sendTeamNotification = false
            arrivalTimeInt = eventInfo.arrivalTimeInt
            uniform = eventInfo.uniform
            teamNotes = eventInfo.notes
            orgId = team.org_details?.id ?: 0
            enableDeleteOption = teamPermissions.deleteGamesAllowed
            isAffiliatedGame = eventInfo.isAffiliatedGame
            parentOrgName = eventInfo.parentOrgName
            parentOrgLogo = eventInfo.parentOrgLogo
            hostName = eventInfo.managedBy
            title = eventInfo.eventTitle
        }
    }

    /**
     * Copies the display names into status and sets statusIndex to the first key matching the
     * event's status. Example: status "delayed" maps to gameStatusKeys[3], so statusIndex becomes
     * 3. If nothing matches, statusIndex is left unchanged.
     */
    override fun setupStatus() {
        data.apply {
            status = ArrayList(gameStatus.asList())
            for (index in gameStatusKeys.indices) {
                // Unofficial final and delayed statuses map onto fixed settable keys
                val name = when (eventInfo.status) {
                    UNOFFICIAL_FINAL -> gameStatusKeys[2]
                    DELAYED -> gameStatusKeys[3]
                    else -> eventInfo.status
                }

                if (gameStatusKeys[index] == name) {
                    statusIndex = index
                    break
                }
            }
        }
    }

    /**
     * A TBD game hides both start time and duration, which also lets isItOkToSave pass without a
     * duration.
     */
    override fun handleTbdSwitchChange(checked: Boolean) {
        startTimeVisibilityLiveData.value = !checked
        durationTimeVisibilityLiveData.value = !checked
        inputChanged()
    }

    override fun updateDataFromUserInput() {
        data.apply {
            startDateTime?.let {
                startDate = DateUtils.getDateOnlyWithYearFormatFriendly(context, it)
                startTime = DateUtils.getTimeFormat(context, it)
            }
            // Unlike setupDataFromEvent, a null end time clears the text to an empty string here.
            endTime = endDateTime?.let { DateUtils.getTimeFormat(context, it) } ?: ""
            durationTimeText = getDurationString(durationTime, context).takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.event_duration_time)
        }
        // Recomputes whether the opponent picker is enabled before the new state is published.
        setupOpponentPicker()
        setStateLiveData.value = data
        // A negative statusIndex means no status is chosen, so the guard keeps gameStatusKeys from
        // being read out of range.
        if (data.statusIndex >= 0) {
            data.currentStatusName = gameStatusKeys[data.statusIndex]
        }
    }

    override fun send() {
        // The base send runs first every time, even when the duration check below then fails.
        super.send()
        if (isItOkToSave()) {
            verifyVenuesIfNeed()
        } else {
            durationErrorLiveData.value =
                context.getString(R.string.event_duration_empty_error)
        }
    }

    override fun completeDataAndSendIt() {
        if (createMode) {
            createNewGame()
        } else {
            saveEditedGame()
        }
    }

    fun gameHasLocation(): Boolean = eventInfo.hasLocation

    /**
     * On success the list is reloaded so it contains the new team. On either outcome the progress
     * indicator is cleared.
     */
    fun createNewOpponent(name: String) {
        progressIndicatorLiveData.setValue(true to "")
        repository
            .createTSOpponent(name)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressIndicatorLiveData.setValue(false to "")
                opponentCreatedLiveEvent.value = it
                loadOpponents()
            }, {
                progressIndicatorLiveData.setValue(false to "")
                userFeedback.value = UserFeedback(context.getString(R.string.error_create_opponent), true)
            }).addTo(onClearedDisposable)
    }

    /**
     * This chain has no observeOn, so results go out with postValue, which works from any thread.
     * Failures are only logged, and the picker keeps its previous list.
     */
    private fun loadOpponents() = onClearedDisposable.add(getOpponentsList()
        .subscribe({
            SNLog.v(TAG, "Received opponent teams")
            setOpponentsLiveData.postValue(OpponentsData(
                opponentsList = it,
                opponentId = data.opponentId,
                opponentName = data.opponentName
            ))
            setupOpponentPicker()
        }, {
            SNLog.e(TAG, "Error getting opponents")
        })
    )

    /**
     * The query uses the subseason and team ids held in data.
     */
    private fun getOpponentsList(): Single<List<OpponentTeamModel>> =
        repository.getOpponents(data.nginCurrentSubseasonId, data.nginTeamId)

    private fun checkIfCustomOpponentShouldBeDisallowed() {
        disallowCustomOpponentLiveData.value = !teamPermissions.leagueCustomOpponents
    }

    /**
     * Example: tbd false and durationTime 0 gives false. tbd true passes for any duration.
     */
    private fun isItOkToSave(): Boolean = data.tbd || (data.durationTime > 0)

    /**
     * Send stays disabled while saving. Only the error path enables it again, because success
     * navigates away.
     */
    private fun createNewGame() {
        progressIndicatorLiveData.setValue(true to context.getString(R.string.saving))
        sendEnabledLiveData.value = false
        onClearedDisposable.add(createGame())
    }

    private fun createGame() = repository
        .create(data)
        .subscribe({ createSuccess() }, { showCreateError() })

    private fun createSuccess() {
        navigateUpLiveEvent.value = true
        progressIndicatorLiveData.setValue(false to "")
        userFeedback.value = UserFeedback(context.getString(R.string.game_created), false, 2000)
    }

    private fun showCreateError() {
        progressIndicatorLiveData.setValue(false to "")
        userFeedback.value = UserFeedback(context.getString(R.string.error_create_game), true)
        sendEnabledLiveData.value = true
    }

    private fun saveEditedGame() {
        progressIndicatorLiveData.setValue(true to context.getString(R.string.saving))
        sendEnabledLiveData.value = false
        onClearedDisposable.add(updateGame())
    }

    /**
     * On success, the result field of the response is handed to editSuccess as the saved event.
     */
    private fun updateGame() = repository
        .update(data)
        .subscribe({ editSuccess(it.result!!) }, { showGameEditError() })

    /**
     * Sets an OK result with an intent to the event detail screen, then runs gameEditSuccessFinal.
     */
    private fun editSuccess(data: Any) {
        returnResult.value = (Activity.RESULT_OK to getReturnIntent(data))
        gameEditSuccessFinal()
    }

    /**
     * A v3 Event is addressed by its id and start time. Any other value is cast to Event2, so it
     * must be one, and is addressed by its ngin event id, game id, internal id and UTC start time.
     */
    private fun getReturnIntent(data: Any): Intent {
        val teamIntent = TeamIntent
            .Builder()
            .setClass(EventDetailActivity::class.java)
            .setTeamId(teamId)
            .build(context)

        return when (data) {
            is Event -> {
                EventIntent.Builder()
                    .setEventId(data.id!!)
                    .setStartTime(data.start_date_time)
                    .setTeamIntent(teamIntent)
                    .build()
            }
            else -> {
                data as Event2
                EventIntent.Builder()
                    .setNginEventId(data.id)
                    .setNginGameId(data.game?.id!!)
                    .setInternalEventId(data.eventId)
                    .setStartTime(data.utc_start_date_time!!)
                    .setTeamIntent(teamIntent)
                    .build()
            }
        }
    }

    private fun initNewGameData() {
        // Example: at 14:20, adding one hour gives 15:20 and truncating gives 15:00. At exactly
        // 14:00 the result is 15:00.
        var startTime = DateUtils.now()

        data.apply {
            // The date text comes from the start time after the hour is rounded up.
            startTime = ZonedDateTime.from(startTime.plusHours(1)
                .truncatedTo(ChronoUnit.HOURS))
            startDateTime = startTime
            startDate = DateUtils.getDateOnlyWithYearFormatFriendly(context, startTime)
            this.startTime = DateUtils.getTimeFormat(context, startTime)
            // A new game starts with no end time, and its timezone comes from the ngin team's
            // event settings.
            endDateTime = null
            endTime = ""
            timezone = nginTeam.getTimeZoneForEvents()
            home = true
            orgId = team.org_details?.id ?: 0
        }
    }

    /**
     * Posts nothing in create mode. In edit mode the picker is enabled only when the selected
     * index is 0 and the event's stored status is also the first key.
     */
    private fun setupOpponentPicker() {
        if (!createMode) {
            val enabled = if (data.statusIndex == 0 &&
                gameStatusKeys[0] == eventInfo.status
            ) true else false
            enableOpponentPickerLiveData.postValue(enabled)
        }
    }

    /**
     * Splits minutes into hours and the remainder, joining the two plural phrases with a space.
     * Example: 135 gives the phrase for 2 hours, a space, then the phrase for 15 minutes. 60 gives
     * only the hour phrase, and 0 or a negative value gives an empty string.
     */
    private fun getDurationString(durationTime: Int, context: Context): String {
        val mins = durationTime % 60
        val hours = durationTime / 60
        val duration = StringBuilder()

        if (hours > 0) {
            duration.append(context.resources.getQuantityString(
                R.plurals.durationHourFormat, hours, hours))
        }

        if (mins > 0) {
            if (hours > 0) {
                duration.append(" ")
            }

            duration.append(context.resources.getQuantityString(
                R.plurals.durationMinuteFormat, mins, mins))
        }
        return duration.toString()
    }

    /**
     * Sends the opponent list together with the current selection, so the picker can restore it.
     */
    data class OpponentsData(
        val opponentsList: List<OpponentTeamModel>,
        val opponentId: String,
        val opponentName: String)

    companion object {
        private val TAG = GameCrudViewModel::class.java.simpleName
        /**
         * Raw event statuses that setupStatus remaps onto fixed positions in the settable keys.
         */
        private const val DELAYED = "delayed"
        private const val UNOFFICIAL_FINAL = "unofficial_final"
        private const val SCHEDULE_GAME_STATUS_INDEX = 0
    }
}
