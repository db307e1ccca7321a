/*
 * Builds a PlaceExtraFields from a Place's address components, classifying each component by its
 * first listed type only.
 */
package com.brareno.android.app.team.events.venues.places

import com.google.android.libraries.places.api.model.Place

fun Place.getExtraFields() : PlaceExtraFields {
    val extraFields = PlaceExtraFields()
    // With no address components every field stays empty; if several components share a type, the
    // last one wins.
    addressComponents?.asList()?.forEach { component ->
        if(component.types[0]=="locality") {
            extraFields.city = component.name
        }
        if(component.types[0]=="country") {
            extraFields.country = component.name
        }
        if(component.types[0] == "postal_code"){
            extraFields.postalCode = component.name
        }
        if(component.types[0] == "administrative_area_level_1"){
            // State uses the short name rather than the full one, and falls back to empty when it
            // is null.
            extraFields.state = component.shortName ?: ""
        }
    }
    return extraFields
}
