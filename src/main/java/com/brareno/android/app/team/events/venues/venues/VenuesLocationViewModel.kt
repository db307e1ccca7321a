/*
 * Loads an organization's venues and whether the team may create venues, and publishes both
 * answers through LiveData for a screen to observe. loadVenues starts both repository requests and
 * keeps their subscriptions in onClearedDisposable. The loading flag goes up before the venue
 * request and comes down on success or failure.
 */
package com.brareno.android.app.team.events.venues.venues

import androidx.lifecycle.MutableLiveData
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.domain.VenueModel

class VenuesLocationViewModel(val teamId: String, val orgId: Int) : BaseViewModel() {

    private val venuesRepo: VenueListRepository by getKoin().rootScope.inject()

    val venuesLiveData = SingleLiveEvent<List<VenueModel>>()
    val showLoadingLiveData = MutableLiveData<Boolean>()
    val showAddLocationLiveData = SingleLiveEvent<Boolean>()

    /**
     * Keeps the last permission answer so it can be read directly; it stays false when the check
     * fails, because that error handler does nothing.
     */
    var createVenuesAllowed = false

    fun loadVenues() {
        showLoadingLiveData.value = true
        onClearedDisposable.add(venuesRepo.loadVenuesFromOrgId(orgId).subscribe({
            venuesLiveData.value = it
            showLoadingLiveData.value = false
        }, {
            showLoadingLiveData.value = false
        }))

        // Failures while checking permissions are ignored
        onClearedDisposable.add(venuesRepo.userIsAllowedToCreateVenues(teamId).subscribe({ createVenuesAllowed ->
            this.createVenuesAllowed = createVenuesAllowed
            showAddLocationLiveData.value = createVenuesAllowed
        }, {}))
    }
}
