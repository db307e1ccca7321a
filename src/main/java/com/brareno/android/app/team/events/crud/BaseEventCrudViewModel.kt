/*
 * Drives a form for creating or editing a team event, and subclasses supply the event-specific
 * parts. initCrud chooses the create or edit path from the event id, loads team, venue and event
 * data through Rx streams, and fills the protected fields and `data`. It then calls setupCreation
 * or setupEdition. Saving goes through verifyVenuesIfNeed, which may create a venue and then a
 * sub-venue before completeDataAndSendIt, while deletion branches on whether the event recurs. All
 * subscriptions are tied to onClearedDisposable, and results reach the view only through LiveData.
 */
package com.brareno.android.app.team.events.crud

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareno.android.app.R
import com.brareno.android.app.rating.PlayStoreRatingManager
import com.brareno.android.app.team.events.CSEventInfoAggregator
import com.brareno.android.app.team.events.EventDetailsRepository
import com.brareno.android.app.team.events.EventInfoAggregator
import com.brareno.android.app.team.events.crud.event.EventCrudRepository
import com.brareno.android.app.team.events.venues.VenueCrudRepository
import com.brareno.android.app.team.events.venues.model.LocationType
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.EventPrincipal
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.retrofit.models.venues.Venue
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.repositories.stores.TimeZonesDataStore
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * teamId is kept for setTeamIDs, while eventId is used only to build the injected repositories and
 * to compute createMode.
 */
abstract class BaseEventCrudViewModel(
    private val teamId: String,
    eventId: String
) : BaseViewModel() {

    // region DI
    private val eventDetailsRepository: EventDetailsRepository by inject { parametersOf(EventDetailsRepository.ParamsData(teamId, eventId)) }
    private val eventCrudRepository: EventCrudRepository by inject { parametersOf(teamId, eventId) }
    private val venueCrudRepository: VenueCrudRepository by inject()
    private val timeZonesDataStore: TimeZonesDataStore by inject()
    /**
     * Used to resolve every string resource shown through pageSubtitle, userFeedback and the
     * delete modals.
     */
    internal val context: Context by inject()
    // An event id of "0" means a new event is being created
    internal val createMode = eventId == "0"
    // endregion

    // region VARIABLES
    protected lateinit var team: Team
    /**
     * These lateinit fields are assigned only when a load succeeds, so reading them earlier, or
     * after a failed load, throws.
     */
    protected lateinit var teamPermissions: TeamPermissions
    protected var nginTeam: NginTeam? = null
    protected lateinit var venues: List<Venue>
    protected lateinit var principals: List<EventPrincipal>
    /**
     * Assigned only on the edit path, so members that read it directly, such as the delete flow,
     * need edit mode and a finished load.
     */
    lateinit var eventInfo: EventInfoAggregator
    /**
     * Mutable form state shared with subclasses, filled from the loaded team, user input and the
     * venue-creation callbacks before sending.
     */
    var data = EventData()
    // endregion

    // region LIVE DATA
    internal val pageTitle = MutableLiveData<String>()
    internal val pageSubtitle = MutableLiveData<String>()
    internal val initStateLiveData = SingleLiveEvent<EventData>()
    internal val setStateLiveData = SingleLiveEvent<EventData>()

    internal val startTimeVisibilityLiveData = SingleLiveEvent<Boolean>()

    internal val sendEnabledLiveData = SingleLiveEvent<Boolean>()
    internal val launchDeleteModal = SingleLiveEvent<String>()
    internal val launchDeleteChoiceModal = SingleLiveEvent<List<String>>()
    // endregion

    // region INIT
    fun initCrud(newSubtitleRes: Int, editSubtitleRes: Int) {
        // Meant to run once per screen, because each call starts new subscriptions and a new
        // time-zone fetch.
        if (createMode) {
            pageSubtitle.value = context.getString(newSubtitleRes)
            loadDataForCreation()
        } else {
            pageSubtitle.value = context.getString(editSubtitleRes)
            loadDataForEdition()
        }
    }

    fun loadDataForEdition() {
        // take(1) handles only the first cached emission, so later cache updates do not rerun
        // setupEdition over the user's edits.
        eventDetailsRepository.loadFromCache(true)
                .take(1)
                .subscribe({
                    pageTitle.value = it.team.name
                    this.team = it.team
                    this.nginTeam = it.nginTeam
                    this.teamPermissions = it.teamData.teamPermissions
                    this.venues = it.venues
                    // An event with no principals gets an empty list, not null.
                    this.principals = it.event.principals?.toList() ?: emptyList()
                    this.eventInfo = CSEventInfoAggregator(it.event, it.eventSeries, it.teamData)

                    // Team ids are written into data before the subclass hook runs, so
                    // setupEdition can rely on them.
                    setTeamIDs()
                    setupEdition()
                }, {
                    userFeedback.value = UserFeedback(context.getString(R.string.error_loading_event), true, DELAY_MS)
                })
                .addTo(onClearedDisposable)
        // Runs alongside the event load, and getTimezoneIds reads whatever this fetch has stored.
        timeZonesDataStore.performFetch(TimeZonesDataStore.Key()).addTo(onClearedDisposable)
    }

    private fun loadDataForCreation() {
        eventDetailsRepository.loadTeamData()
                .subscribe(
                    {
                        pageTitle.value = it.team.name
                        setDataOnTeamLoad(it)
                        setupCreation()
                    },
                    {
                        userFeedback.value = UserFeedback(context.getString(R.string.error_getting_teams), true, DELAY_MS)
                    }
                )
                .addTo(onClearedDisposable)
        timeZonesDataStore.performFetch(TimeZonesDataStore.Key()).addTo(onClearedDisposable)
    }

    /**
     * Fills the same fields as the edit path, but from creation data, and also seeds the
     * NGIN-specific ids in data.
     */
    private fun setDataOnTeamLoad(creationData: EventDetailsRepository.CreationData) {
        team = creationData.team
        venues = creationData.venues
        val teamData = creationData.teamData
        nginTeam = teamData.nginTeam
        teamPermissions = teamData.teamPermissions
        setTeamIDs()

        if (teamData.team.isNginTeam) {
            // A missing originator_id falls back to 0.
            data.nginTeamInstanceId = teamData.team.originator_id?.toInt() ?: 0
        }

        // If there is no NGIN team or no current subseason, the id is 0.
        data.nginCurrentSubseasonId = nginTeam?.getCurrentSubseason()?.id ?: 0
    }

    protected open fun setupCreation() {}

    protected open fun setupEdition() {}
    // endregion

    // region SETUP STATE
    protected open fun setupDataFromEvent() {}

    protected open fun setupStatus() {}

    abstract fun handleTbdSwitchChange(checked: Boolean)
    // endregion

    // region USER INTERACTION
    fun tbdSwitched(checked: Boolean) {
        data.tbd = checked
        // data.tbd changes at once, but the subclass handler runs 100 ms later in viewModelScope,
        // so clearing the view model within that window skips it.
        viewModelScope.launch {
            // Short delay before handing the change to the subclass
            delay(100)
            handleTbdSwitchChange(checked)
        }
    }

    /**
     * Subclasses may override this, but the base version only copies user input into data.
     */
    open fun inputChanged() {
        updateDataFromUserInput()
    }

    abstract fun updateDataFromUserInput()

    open fun send() = Unit
    // endregion

    // region COMMON FORM HANDLING
    fun getLocationSelectionMethod(): LocationType {

        // The order of branches matters, and the || short-circuits, so eventInfo is never read in
        // create mode. In create mode, an NGIN team gets GOOGLE_PLACES. A non-NGIN team with no
        // venues and no venue permission also gets GOOGLE_PLACES. The same team with one venue
        // gets VENUES. When editing, a stored locationType is returned as is.
        return when {
            (createMode || eventInfo.locationType == null) && team.isNginTeam -> LocationType.GOOGLE_PLACES
            (createMode || eventInfo.locationType == null) && team.isNginTeam.not() && venues.isEmpty() && !teamPermissions.createAndEditVenuesAllowed -> LocationType.GOOGLE_PLACES
            createMode || eventInfo.locationType == null -> LocationType.VENUES
            else -> eventInfo.locationType!!
        }
    }
    // endregion

    // region EVENT CREATION ( user interaction -> this -> repository -> [...] -> this -> view )
    fun getTimezoneIds() = timeZonesDataStore.ids

    private fun setTeamIDs() {
        data.teamId = teamId
        // With no NGIN team, the id is 0.
        data.nginTeamId = nginTeam?.id ?: 0
    }

    /**
     * Entry point of the save chain: a venue, then a sub-venue, then the subclass send. Each
     * creation step continues the chain from its own success callback.
     */
    protected fun verifyVenuesIfNeed() {
        when {
            needToCreateVenue() -> createVenue()
            needToCreateSubVenue() -> createSubVenue()
            else -> completeDataAndSendIt()
        }
    }

    /**
     * A venue is needed when the location model is a venue, no venue id is chosen yet, and a name
     * was typed.
     */
    private fun needToCreateVenue() =
        (data.locationModel.isVenue() && data.locationVenueId.isEmpty() && data.locationName.isNotEmpty())

    /**
     * A sub-venue is needed when a venue id exists, no sub-venue is chosen, and details were
     * typed.
     */
    private fun needToCreateSubVenue() =
        (data.locationVenueId.isNotEmpty() && data.locationSubvenueId.isEmpty() && data.locationDetails.isNotEmpty())

    private fun createVenue() {
        // Missing address parts are sent as empty strings.
        venueCrudRepository.createVenue(
            orgId = data.orgId,
            name = data.locationName,
            firstAddress = data.locationAddress,
            city = data.city ?: "",
            country = data.country ?: "",
            state = data.locationState ?: "",
            postalCode = data.postalCode ?: ""
        ).subscribe(
            {
                // A success without an id shows an error and stops the chain, so
                // completeDataAndSendIt is not called.
                it.id?.let { id ->
                    data.locationVenueId = id
                    // Blank details take the venue name, because createSubVenue is called right
                    // after a new venue whether or not needToCreateSubVenue would hold.
                    if (data.locationDetails.isEmpty()) data.locationDetails = data.locationName
                    createSubVenue()
                } ?: userFeedback.setValue(UserFeedback("Error creating venue", true))
            },
            {
                userFeedback.value = UserFeedback("Error creating venue", true)
            }
        ).addTo(onClearedDisposable)
    }

    private fun createSubVenue() {
        venueCrudRepository.createSubVenue(data.locationVenueId, data.locationDetails)
            .subscribe({
                // As with venues, a missing id ends the chain with an error message.
                it.id?.also { id ->
                    data.locationSubvenueId = id
                    completeDataAndSendIt()
                } ?: userFeedback.setValue(UserFeedback(context.getString(R.string.error_creating_sub_venue), true))
            },
            {
                userFeedback.value = UserFeedback(context.getString(R.string.error_creating_sub_venue), true)
            }).addTo(onClearedDisposable)
    }

    abstract fun completeDataAndSendIt()

    /**
     * Hides the progress indicator, shows the saved message for DELAY_MS, then counts the save
     * toward the rating prompt.
     */
    protected open fun gameEditSuccessFinal() {
        progressIndicatorLiveData.value = false to ""
        userFeedback.value = UserFeedback(context.getString(R.string.game_saved), false, DELAY_MS)
        checkGooglePlayRating()
    }

    protected open fun showGameEditError() {
        progressIndicatorLiveData.value = false to ""
        userFeedback.value = UserFeedback(context.getString(R.string.error_edit_game), true)
        // Turns send back on so the user can retry after a failure.
        sendEnabledLiveData.value = true
    }

    fun checkGooglePlayRating() {
        PlayStoreRatingManager.getInstance().increaseGameOrEventSavings(2500)
    }
    // endregion

    // region DELETION
    fun deleteEventPressed() {
        // The choice modal list holds the two button labels followed by the title, and
        // choiceModalSelected receives the button index.
        if (eventInfo.isRecurring) {
            val titleRes = context.getString(R.string.recur_event_delete_message)
            val button1Res =  context.getString(R.string.recur_event_delete_choice_one)
            val button2Res = context.getString(R.string.recur_event_delete_choice_two)
            launchDeleteChoiceModal.value = listOf(button1Res, button2Res, titleRes)
        } else {
            // Non-recurring items get a plain confirm prompt whose wording depends on whether they
            // are events or games.
            val r = if (eventInfo.isEvent()) R.string.event_delete_ask else R.string.game_delete_ask
            launchDeleteModal.value = context.getString(r)
        }
    }

    fun deleteSingleEvent() {
        val deletingRes = if (eventInfo.isEvent()) R.string.event_deleting else R.string.game_deleting
        val successRes = if (eventInfo.isEvent()) R.string.event_delete_success else R.string.game_delete_success
        val errorRes = if (eventInfo.isEvent()) R.string.event_delete_error else R.string.game_delete_error

        // The progress indicator stays up until deleteCleanup runs from either callback.
        progressIndicatorLiveData.value = true to context.getString(deletingRes)
        eventCrudRepository.deleteEvent()
            .subscribe(
                { deleteCleanup(successRes, true) },
                { deleteCleanup(errorRes,  false) }
            )
            .addTo(onClearedDisposable)
    }

    fun choiceModalSelected(choice: Int) {
        // Index 0 deletes only this occurrence, and any other index deletes this one and the
        // future ones in the series.
        deleteRecurringEvent(if (choice == 0) "one" else "future")
    }

    private fun deleteRecurringEvent(changeMode: String) {
        val deletingRes = if (eventInfo.isEvent()) R.string.event_deleting else R.string.game_deleting
        progressIndicatorLiveData.value = true to context.getString(deletingRes)

        when (changeMode) {
            "one" -> eventCrudRepository.deleteEvent()
            "future" -> eventCrudRepository.deleteRecurringEvent(eventInfo.seriesId)
            else -> null
        }.also {
            // Success and error messages are chosen the same way as in deleteSingleEvent.
            it?.subscribe({ deleteCleanup(if (eventInfo.isEvent()) R.string.event_delete_success else R.string.game_delete_success, true ) }, { deleteCleanup(if (eventInfo.isEvent()) R.string.event_delete_error else R.string.game_delete_error, false ) })?.addTo(onClearedDisposable)
        }
    }

    private fun deleteCleanup(msgResId: Int, success: Boolean ) {
        // Runs on both outcomes, so the progress indicator is always cleared.
        progressIndicatorLiveData.value = false to null
        if (success) {
            // Only a successful delete sets returnResult. The error message is shown without a
            // duration.
            returnResult.value = 5001 to Intent()
            userFeedback.value = UserFeedback(context.getString(msgResId), false, DELAY_MS)
        } else {
            userFeedback.value = UserFeedback(context.getString(msgResId), true)
        }
    }
    // endregion

    companion object {
        /**
         * Duration passed with UserFeedback for messages that auto-dismiss, and with the error
         * shown when the event fails to load.
         */
        const val DELAY_MS = 2000
    }
}
