/*
 * Turns place search text and place IDs into autocomplete predictions, place details and
 * coordinates, using the Places SDK client and the platform Geocoder. Both are built from the
 * injected context when the repository is constructed, and one autocomplete session token is
 * shared by every search this instance makes. getLatLongFromLocation chains the other methods: it
 * tries the Geocoder by name, then a details fetch by place ID, then the first autocomplete match
 * for the name. Each Places task goes through blockUntilComplete before its result is read.
 */
package com.brareno.android.app.team.events.venues.places

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.brareno.android.core.utils.extensions.blockUntilComplete
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PlacesLocationPickerRepositoryImpl : PlacesLocationPickerRepository, KoinComponent {

    private val context: Context by inject()
    /**
     * Declared after context so the injected value is resolved here, and the Places SDK must
     * already be initialized or createClient throws.
     */
    private val placesClient = Places.createClient(context)
    /**
     * Created once per repository, so every search request from this instance carries the same
     * token.
     */
    private val autocompleteSessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    private val geoCoder = Geocoder(context)

    override suspend fun search(query: String): List<AutocompletePrediction> {
        val findAutocompletePredictionsRequest = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(autocompleteSessionToken)
                .setQuery(query)
                .build()

        val placesTask = placesClient.findAutocompletePredictions(findAutocompletePredictionsRequest).blockUntilComplete()
        // If the task failed, reading result throws instead of returning a response.
        val placePredictionResponse = placesTask.result as FindAutocompletePredictionsResponse
        return placePredictionResponse.autocompletePredictions
    }

    override suspend fun getPlace(placeId: String): Place {
        // Only these fields are filled on the returned Place, and getLatLongFromLocation depends
        // on LAT_LNG being among them.
        val placeFields: List<Place.Field> = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.LAT_LNG,
                Place.Field.TYPES
        )

        val fetchPlaceRequest: FetchPlaceRequest = FetchPlaceRequest.newInstance(placeId, placeFields)
        val placesTask = placesClient.fetchPlace(fetchPlaceRequest).blockUntilComplete()
        val fetchPlaceResponse = placesTask.result as FetchPlaceResponse
        return fetchPlaceResponse.place
    }

    override suspend fun getLatLongFromLocation(locationId: String?, locationName: String?): LatLng? {
        var latLng: LatLng?

        latLng = getLatLngFromGeocoder(locationName.orEmpty())
        if (latLng != null) {
            SNLog.d(TAG, "Getting lat/long from Geocoder")
            return latLng
        }

        // An empty ID is treated like a missing one, so the lookup falls through to the name
        // search.
        if (!locationId.isNullOrEmpty()) {
            SNLog.d(TAG, "Getting lat/long using location ID")
            return getPlace(locationId).latLng
        }


        // For example, with a null name and an empty ID, both lookups are skipped and the method
        // returns null.
        if (locationName != null) {
            SNLog.d(TAG, "Getting lat/long using Places API")
            // Only the top prediction is used, and if there are no predictions the result is null
            // without a details fetch.
            return search(locationName).firstOrNull()?.let { prediction ->
                val place = getPlace(prediction.placeId)
                place.latLng
            }
        }


        return null
    }

    private suspend fun getLatLngFromGeocoder(locationName: String): LatLng? {
        // When no Geocoder backend is present, null is returned so the caller moves on to the
        // Places lookups.
        return if (Geocoder.isPresent()) {
                getGeocoderResultFromAwait(locationName)
            } else {
                SNLog.e(TAG, "Geocoding service for Geocoder not available")
                null
            }
    }

    private suspend fun getGeocoderResultFromAwait(locationName: String): LatLng? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up the listener form is used. onError resumes with null, just as the
            // older branch turns an IOException into null.
            suspendCoroutine { continuation ->
                geoCoder.getFromLocationName(
                    locationName, 1,
                    object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            // maxResults is 1, so at most one address is expected, and an empty
                            // list resumes with null.
                            continuation.resume(
                                addresses.firstOrNull()?.let {
                                    LatLng(
                                        it.latitude,
                                        it.longitude
                                    )
                                }
                            )
                        }

                        override fun onError(errorMessage: String?) {
                            SNLog.e(TAG, "Failed to get lat/long from Geocoder")
                            continuation.resume(null)
                        }
                    }
                )
            }
        } else {
            try {
                // A null result from the platform call is treated as no match.
                val results = geoCoder.getFromLocationName(locationName, 1) ?: emptyList()
                results.firstOrNull()?.let { LatLng(it.latitude, it.longitude) }
            } catch (e: IOException) {
                SNLog.e(TAG, "Failed to get lat/long from Geocoder")
                null
            }
        }
    }

    companion object {
        /**
         * The tag is taken from the interface name, so logs show PlacesLocationPickerRepository
         * rather than the Impl class.
         */
        val TAG: String = PlacesLocationPickerRepository::class.java.simpleName
    }
}
