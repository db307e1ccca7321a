/*
 * Backs the locked game screen by loading the event and copying its info into data as display
 * strings, then publishing that to the fragment through setStateLiveData. Only arrival time,
 * uniform and team notes can change, and each change enables sending. Sending shows a saving
 * indicator, disables the send action and passes data to the game repository, then calls the
 * success or error handler.
 */
package com.brareno.android.app.team.events.crud.lockedgame

import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.BaseEventCrudViewModel
import com.brareno.android.app.team.events.crud.game.GameCrudRepository
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.RealmInteractor

import io.reactivex.disposables.Disposable

import org.apache.commons.lang3.StringUtils
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class LockedGameViewModel(teamId: String, eventId: String) : BaseEventCrudViewModel(teamId, eventId), RealmInteractor {

    /**
     * The repository is injected lazily with the same teamId and eventId as this view model.
     */
    private val repository: GameCrudRepository by inject { parametersOf(teamId, eventId) }

    companion object {
        private const val TBD = "TBD"
    }

    init {
        pageSubtitle.value = context.resources.getString(R.string.game_edit_subtitle)
        // Sending stays disabled until the user edits a team bag field.
        sendEnabledLiveData.value = false

        loadDataForEdition()
    }

    override fun setupEdition() {
        data.run {
            arrivalTimeInt = eventInfo.arrivalTimeInt
            uniform = eventInfo.uniform
            teamNotes = eventInfo.notes

            val dateString = DateUtils.getDateOnlyWithYearFormatFriendly(context, eventInfo.tzStartTime)
            // For a TBD time the result is the date plus " TBD"; otherwise the date is joined
            // directly to the time format output with no separator added here.
            val timeString =
                if (eventInfo.tbdTime) {
                    "$dateString $TBD"
                } else {
                    dateString + DateUtils.getTimeFormat(context, eventInfo.tzStartTime, eventInfo.tzEndTime)
                }
            this.hostName = eventInfo.managedBy


            // capitalize uppercases only the first character, for example "scheduled" becomes
            // "Scheduled".
            this.currentStatusName = StringUtils.capitalize(eventInfo.status)
            this.currentSubseasonName = eventInfo.subSeasonName
            this.startTime = timeString
            // Null fields become "", so the fragment's non-null setter receives a value it can
            // hide.
            this.opponentName = eventInfo.opponentName ?: ""
            this.locationName = eventInfo.locationName ?: ""
            this.locationDetails = eventInfo.locationDescription ?: ""
            this.locationAddress = eventInfo.locationAddress ?: ""
            this.locationVenueId = eventInfo.venueId ?: ""
            this.locationSubvenueId = eventInfo.subvenueId ?: ""
            this.locationLat = eventInfo.locationLat ?: ""
            this.locationLon = eventInfo.locationLon ?: ""

            home = eventInfo.isHomeTeam
        }
        setStateLiveData.value = data
    }

    override fun completeDataAndSendIt() {
    }

    override fun updateDataFromUserInput() {
    }

    override fun handleTbdSwitchChange(checked: Boolean) {
    }

    fun handleChangeArrivalTime(arrivalTime: Int) {
        data.arrivalTimeInt = arrivalTime
        // The new value is not compared with the loaded one, so reverting an edit still leaves
        // sending enabled.
        sendEnabledLiveData.value = true
    }

    fun handleChangeUniform(uniform: String) {
        data.uniform = uniform
        sendEnabledLiveData.value = true
    }

    fun handleChangeTeamNotes(teamNotes: String) {
        data.teamNotes = teamNotes
        sendEnabledLiveData.value = true
    }

    override fun send() {
        super.send()
        progressIndicatorLiveData.value = true to context.getString(R.string.saving)
        // Disabling send while the update runs prevents repeated taps from starting duplicate
        // saves.
        sendEnabledLiveData.value = false
        // The subscription is kept in onClearedDisposable so it can be disposed together with the
        // view model.
        onClearedDisposable.add(updateGame())
    }

    private fun updateGame(): Disposable {
        return repository.update(data, true)
                .subscribe({
                    gameEditSuccessFinal()
                }, {
                    showGameEditError()
                })
    }
}
