/*
 * Turns search text into Places autocomplete requests and turns a selection into an activity
 * result. search updates the view first. If a client and a query exist, it sends a request and
 * pushes back either the predictions or an empty list. locationSelected packs the name and
 * optional place id into an Intent, sets RESULT_OK and finishes the screen.
 */
package com.brareno.android.app.team.events.views.locationpicker

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.base.BaseViewContract
import com.brareno.android.utils.logging.SNLog

class AutocompleteLocationPickerPresenter(
    view: BaseViewContract,
    private val placesClient: PlacesClient?,
    private val citiesOnly: Boolean
) : BasePresenter(view), AutocompleteLocationPickerContract.Presenter {

    /**
     * Created once per presenter, so every request from one picker belongs to the same Places
     * autocomplete session.
     */
    private val autocompleteSessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    override fun locationSelected(location: String, placeId: String?) {
        val data = Intent()
        data.putExtra(AutocompleteLocationPickerActivity.SELECTED_LOCATION, location)
        data.putExtra(AutocompleteLocationPickerActivity.SELECTED_LOCATION_ID, placeId)
        // Reads view once, so the null check and the calls that follow use the same reference.
        val view = view

        view?.apply {
            hideKeyboard()
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun search(query: CharSequence?) {
        // The view must implement the picker View contract, or this cast throws.
        val v = view as AutocompleteLocationPickerContract.View
        v.showClearButton(!query.isNullOrEmpty())
        v.setDefaultLocation(query?.toString())

        // The UI is updated before this check. So with no client, the clear button and the default
        // row still follow the text, but no results are fetched.
        if (placesClient == null || query == null) return

        val builder = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(autocompleteSessionToken)
            .setQuery(query.toString())

        // TypeFilter.CITIES limits the predictions to cities.
        if (citiesOnly) {
            builder.setTypeFilter(TypeFilter.CITIES)
        }

        val request = builder.build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                v.setSearchResults(response.autocompletePredictions)
            }
            .addOnFailureListener { exception: Exception ->
                v.setSearchResults(emptyList())

                // A failure always clears the list, but only the status code of an ApiException is
                // logged; other exceptions are not logged.
                if (exception is ApiException) {
                    SNLog.e(TAG, "Error with finding autocomplete predictions: " + exception.statusCode)
                }
            }
    }

    companion object {
        val TAG: String = AutocompleteLocationPickerPresenter::class.java.simpleName
    }
}
