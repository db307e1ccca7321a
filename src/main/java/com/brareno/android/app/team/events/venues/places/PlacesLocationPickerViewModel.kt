/*
 * Exposes place search and place-detail lookup to the UI. Each call launches a coroutine in
 * viewModelScope, awaits the repository and posts the result to LiveData. Search results go to
 * placesLiveData, and details go to placeDetailsLiveData. Failures are only logged: a failed
 * search posts an empty list, and a failed detail fetch posts nothing.
 */
package com.brareno.android.app.team.events.venues.places

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.utils.logging.SNLog
import kotlinx.coroutines.launch

class PlacesLocationPickerViewModel : BaseViewModel() {
    /**
     * Resolved from Koin's root scope on first use rather than at construction.
     */
    private val placesLocationPickerRepository: PlacesLocationPickerRepository by lazy {
        getKoin().rootScope.get<PlacesLocationPickerRepository>()
    }

    val placesLiveData = MutableLiveData<List<AutocompletePrediction>>()
    val placeDetailsLiveData = SingleLiveEvent<Place>()

    fun search(query: String) {
        viewModelScope.launch {
            try {
                // Assigning value directly is allowed because viewModelScope runs on the main
                // dispatcher.
                placesLiveData.value = placesLocationPickerRepository.search(query)
            } catch (e: Exception) {
                SNLog.e(TAG, "Error getting the Google Places list")
                // Posting an empty list makes observers replace the previous query's predictions
                // instead of keeping them.
                placesLiveData.value = arrayListOf()
            }
        }
    }

    fun getPlace(placeId: String) {
        viewModelScope.launch {
            try {
                placeDetailsLiveData.value = placesLocationPickerRepository.getPlace(placeId)
            } catch (e: Exception) {
                // Nothing is posted here, so observers get no value for this placeId.
                SNLog.e(TAG, "Error getting the Google Place details")
            }
        }
    }
}
