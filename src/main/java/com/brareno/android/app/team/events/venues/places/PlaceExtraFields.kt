/*
 * Holds country, city, postal code and state; each starts empty.
 */
package com.brareno.android.app.team.events.venues.places

class PlaceExtraFields {
    var country: String = ""
    var city: String = ""
    var postalCode : String = ""
    var state : String = ""
}
