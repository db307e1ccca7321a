/*
 * Builds the state for a sub-venue screen as soon as it is constructed: it subscribes to the
 * sub-venue stream for venueId and to the team's venue-creation permission, registers both
 * subscriptions in onClearedDisposable, and publishes the results through LiveData fields the view
 * observes.
 */
package com.brareno.android.app.team.events.venues.subvenues

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.team.events.venues.VenueCrudRepository
import com.brareno.android.app.team.events.venues.venues.VenueListRepository
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.domain.SubVenueModel
import org.koin.core.inject

class SubVenuesLocationViewModel(val teamId: String, val venueId: String) :
    BaseViewModel() {

    private val context: Context by inject()
    private val venuesRepository: VenueListRepository by inject()
    private val venueCrudRepository: VenueCrudRepository by inject()

    val subVenuesLiveData = SingleLiveEvent<List<SubVenueModel>>()
    val showLoadingLiveData = MutableLiveData<Boolean>()
    var createSubVenuesAllowed: Boolean = false
    val showAddSubVenueLiveData = SingleLiveEvent<Boolean>()

    init {
        // Set before subscribing so the loading state shows until the first list arrives; both
        // success and error set it back to false.
        showLoadingLiveData.value = true
        onClearedDisposable.add(venuesRepository.loadSubVenuesFromVenueId(venueId)
            .subscribe({ subVenues ->
                showLoadingLiveData.value = false
                subVenuesLiveData.value = subVenues
            }, { error ->
                showLoadingLiveData.value = false
            }))

        onClearedDisposable.add(venuesRepository.userIsAllowedToCreateVenues(teamId)
            .subscribe({ createVenuesAllowed ->
                createSubVenuesAllowed = createVenuesAllowed
                showAddSubVenueLiveData.value = createVenuesAllowed
            }, { error ->
            }))
    }
}
