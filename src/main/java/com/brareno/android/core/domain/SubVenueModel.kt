package com.brareno.android.core.domain

/**
 * A part of a venue (a field, a court) as the venue screens show it.
 */
open class SubVenueModel {
    var id: String? = null
    var name: String? = null
    var venueId: String? = null
    var venueName: String? = null
}
