/*
 * Backs the event details tab by loading the event, its team and permissions from the repository
 * cache and listening to RSVP invitations, then pushing both into LiveData for the view. The init
 * block starts both streams. The event stream fills eventInfo and team, which teamName,
 * getLatLong, loadLocationOnMaps and the edit button read, so those must run only after a valid
 * event has arrived. Edit permission reaches the floating action button through a BehaviorSubject.
 * RSVP changes go to the repository, and a failed save re-emits the stored list so the view shows
 * the saved answers again.
 */
package com.brareno.android.app.team.events.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.brareno.android.app.R
import com.brareno.android.app.rating.PlayStoreRatingManager
import com.brareno.android.app.team.events.CSEventInfoAggregator
import com.brareno.android.app.team.events.EventArgsViewModel
import com.brareno.android.app.team.events.EventDetailsRepository
import com.brareno.android.app.team.events.EventInfoAggregator
import com.brareno.android.app.team.events.crud.CommonCrudRepository
import com.brareno.android.app.team.events.crud.EventUpdateActivity
import com.brareno.android.app.team.events.venues.places.PlacesLocationPickerRepository
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.schedule.repositories.RsvpRepository
import com.brareno.android.schedule.rsvp.RsvpHelperUtils
import com.brareno.android.schedule.rsvp.RsvpItem
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.floatingactionbutton.FabData
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class EventDetailTabViewModel(arguments: Bundle) : EventArgsViewModel(arguments) {

    /**
     * Holds Success with the aggregated event after each valid load, or Failure with a localized
     * error message when the event stream errors.
     */
    @VisibleForTesting
    val eventData = MutableLiveData<ViewModelResource<EventInfoAggregator>>()
    /**
     * Attendee rows sorted by lower-cased full name, as built in handleEventAttendees.
     */
    internal val rsvpData = MutableLiveData<List<RsvpItem>>()

    companion object {
        private val TAG: String = EventDetailTabViewModel::class.java.simpleName
        const val EDIT_REQUEST_CODE = 1001
    }

    private val rsvpRepository: RsvpRepository by inject()
    /**
     * Scoped to this tab's team and event through the injection parameters.
     */
    private val repository: EventDetailsRepository by inject { parametersOf(EventDetailsRepository.ParamsData(teamId, eventId)) }
    private val placesLocationPickerRepository: PlacesLocationPickerRepository by inject()
    private val runtimeBehavior: RuntimeBehavior by inject()
    private val context: Context by inject()

    /**
     * Set only in the event stream's success branch; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventInfo: CSEventInfoAggregator

    /**
     * Stays null until the first invitations emission; until then rsvpChanged finds no current
     * item to compare with.
     */
    private var rsvpList: List<RsvpItem>? = null

    private lateinit var team: Team
    private var teamPermission: TeamPermissions? = null

    /**
     * A BehaviorSubject replays its latest value, so a button subscribed later in showFabInAdapter
     * still gets the permission computed earlier.
     */
    private val fabPermissionSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    init {
        onClearedDisposable.add(rsvpRepository.listenToInvitations(eventId)
                .subscribe(this::handleEventAttendees) {
                    SNLog.e(TAG, it.message)
                })

        // The filter drops events that are no longer valid, so such emissions produce neither
        // Success nor Failure.
        onClearedDisposable.add(repository.loadFromCache(true)
                .filter { eventAggregator -> eventAggregator.event.isValid }
                .subscribe({ eventData ->
                    val event = eventData.event
                    val eventSeries = eventData.eventSeries
                    val teamData = eventData.teamData
                    // eventInfo must be assigned before allowsEdition runs below, since that
                    // method reads it.
                    eventInfo = CSEventInfoAggregator(event, eventSeries, teamData)
                    team = eventData.teamData.team
                    teamPermission = eventData.permissions
                    rsvpRepository.setTeamData(eventData.roster, eventData.permissions.admin)
                    this@EventDetailTabViewModel.eventData.value = ViewModelResource.Success(eventInfo)
                    fabPermissionSubject.onNext(allowsEdition(eventData))
                },
                        {
                            // Per Rx rules, the stream ends after this error and no further loads
                            // are observed.
                            this@EventDetailTabViewModel.eventData.value = ViewModelResource.Failure(context.getString(R.string.error_loading_event))
                        }
                ))
    }

    private var fabDisposable: Disposable? = null

    override fun showFabInAdapter() {
        // Disposing the previous subscription keeps repeated calls from stacking several emitters
        // on the shared button LiveData.
        fabDisposable?.dispose()
        fabDisposable = fabPermissionSubject
                // Only a change is pushed: the event reloads (an RSVP answer saves it) while another tab shows.
                .distinctUntilChanged()
                .subscribe { shouldShow ->
                    fabDataAdapterLiveEvent.value = FabData(shouldShow, R.drawable.ic_edit_black,
                            View.OnClickListener {
                                navigateToEditEvent()
                                if (isGame()) EventDetailAnalytics.editGameClicked() else EventDetailAnalytics.editEventClicked()
                            })
                }
                .addTo(onClearedDisposable)
    }

    suspend fun getLatLong(): LatLng? {
        findEventLocCoordinates(eventId)
        return if (!eventInfo.locationLat.isNullOrEmpty() && !eventInfo.locationLon.isNullOrEmpty()) {
            eventInfo.locationLat?.let { latitude ->
                eventInfo.locationLon?.let { longitude -> LatLng(latitude.toDouble(), longitude.toDouble()) }
            }
        } else {
            val latLong = placesLocationPickerRepository.getLatLongFromLocation(null, eventInfo.locationNameAndAddress)
            if (latLong != null) {
                CommonCrudRepository.cacheCoordinates(eventId, latLong.latitude.toString(), latLong.longitude.toString())
            }
            latLong
        }
    }

    fun rsvpChanged(rsvpAction: UserRsvpEvent) {
        // The user's current answer is looked up by persona id; with no list yet, the lookup
        // yields null.
        val rsvpItem = rsvpList?.find { item: RsvpItem -> item.personaId == rsvpAction.personaId }
        // An answer equal to the current one sends nothing and skips analytics.
        if (RsvpHelperUtils.rsvpAreSame(rsvpAction, rsvpItem)) {
            return
        }
        sendGARsvpClick(rsvpAction)
        val rsvpEvent = UserRsvpEvent(rsvpAction.personaId, rsvpAction.rsvpStatus,
                rsvpAction.prevRsvpStatus, rsvpAction.note)
        rsvpRepository.updateRsvp(rsvpEvent, eventId, teamId).subscribe(
                {
                    PlayStoreRatingManager.getInstance().increaseRsvpClicks()
                }
        ) {
            // On failure the last list from the invitations stream is re-emitted, so the view
            // drops its unsaved choice.
            rsvpData.value = rsvpList
            userFeedback.value = UserFeedback(context.getString(R.string.error_saving_rsvp), true)
        }
    }

    fun teamName(): String {
        // Games get an empty name; orEmpty also turns a null team name into an empty string.
        return (if (eventInfo.isEvent) team.name else "").orEmpty()
    }

    fun loadLocationOnMaps() {
        val intent = createMapsIntent(context, eventInfo.locationNameAndAddress)
        if (intent == null) {
            // Shown when no installed app can handle the geo link.
            userFeedback.value = UserFeedback(context.getString(R.string.maps_opening_error), true)
        } else {
            launchIntentLiveEvent.value = intent
        }
    }

    private fun findEventLocCoordinates(eventId: String) {
        // Only fetches when the event has a location and both coordinates are null; if just one is
        // set, the stored pair is left as it is.
        if (eventInfo.hasLocation && eventInfo.locationLat == null && eventInfo.locationLon == null) {
            val eventLocationCoordinates = repository.getEventCoordinates(eventId)
            eventInfo.locationLat = eventLocationCoordinates.first
            eventInfo.locationLon = eventLocationCoordinates.second
        }
    }

    private fun createMapsIntent(context: Context, location: String?): Intent? {
        // The 0,0 point combined with a query asks the maps app to search by text; a null location
        // becomes an empty query.
        val mapsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location.orEmpty())))
        // resolveActivity returns null when no activity matches the intent.
        return if (mapsIntent.resolveActivity(context.packageManager) == null) {
            null
        } else mapsIntent
    }

    private fun allowsEdition(eventData: EventDetailsRepository.Data): Boolean {
        // For games, readOnly does not block editing. For example, a non-game with admin rights
        // and readOnly false still returns false while updateInProgress is true.
        var isReadOnly = !isGame() && eventInfo.readOnly
        val teamPermissions = eventData.permissions
        // Events need admin rights, while games need createAndEditGamesAllowed.
        val canEdit = (!isGame() && teamPermissions.admin
                || isGame() && teamPermissions.createAndEditGamesAllowed)
        isReadOnly = isReadOnly || eventInfo.updateInProgress
        return canEdit && !isReadOnly
    }

    private fun navigateToEditEvent() {
        val eventBuilder = EventIntent.Builder()
                .setEventId(eventId)
                .setNginEventId(nginEventId)
        eventBuilder.setTeamIntent(createTeamIntent(EventUpdateActivity::class.java, context))
        if (isGame()) {
            eventBuilder.setNginGameId(nginGameId)
            eventBuilder.setIsGame()
        }

        val intent = eventBuilder.build()

        if (isGame()) {
            // Read-only games still open the editor, but with the locked_game extra set.
            if (eventInfo.readOnly)
                intent.putExtra("locked_game", "L")
        }
        // Carries EDIT_REQUEST_CODE so the launcher can match the editor's result.
        intent.putExtra("intent_activity_request_code", EDIT_REQUEST_CODE)

        launchIntentLiveEvent.value = intent
    }

    private fun sendGARsvpClick(rsvpUserEvent: UserRsvpEvent) {
        // Analytics fire only when the status actually changes. Codes 1, 2 and 3 map to the yes,
        // no and maybe trackers, and any other code sends nothing.
        if (rsvpUserEvent.rsvpStatus != rsvpUserEvent.prevRsvpStatus) {
            when (rsvpUserEvent.rsvpStatus) {
                1 -> {
                    if (isGame()) EventDetailAnalytics.gameRsvpYesClicked() else EventDetailAnalytics.eventRsvpYesClicked()
                }
                2 -> {
                    if (isGame()) EventDetailAnalytics.gameRsvpNoClicked() else EventDetailAnalytics.eventRsvpNoClicked()
                }
                3 -> {
                    if (isGame()) EventDetailAnalytics.gameRsvpMaybeClicked() else EventDetailAnalytics.eventRsvpMaybeClicked()
                }
                else -> {
                }
            }

        }
    }

    /**
     * Builds the sparse profile list first, so the helper can attach profiles to attendees, roster
     * entries and the admin flag. The result is sorted with the default locale's lower-casing
     * before it is stored and posted.
     */
    private fun handleEventAttendees(rsvpData: RsvpRepository.RsvpInfo) {
        val sparseUserList = createSparseUserList(rsvpData.userProfiles)
        rsvpList = rsvpHelper.createRsvpItemsForMyInvites(rsvpData.attendees, rsvpData.roster, rsvpData.isAdmin, sparseUserList)
                .sortedBy { rsvpItem: RsvpItem -> rsvpItem.getFullName().lowercase(Locale.getDefault()) }
        this.rsvpData.value = rsvpList
    }
}
