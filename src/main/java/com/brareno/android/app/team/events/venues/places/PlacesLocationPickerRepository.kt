/*
 * Defines the suspending place lookups: a text search that returns predictions, resolving an id to
 * its details, and a coordinate lookup that may return null.
 */
package com.brareno.android.app.team.events.venues.places

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

interface PlacesLocationPickerRepository {
    suspend fun search(query: String): List<AutocompletePrediction>
    suspend fun getPlace(placeId: String): Place
    suspend fun getLatLongFromLocation(locationId: String?, locationName: String?): LatLng?
}
