package com.brareno.android.core.domain

/**
 * A venue as the venue screens show it.
 */
open class VenueModel {
    var id: String? = null
    var orgId: Int? = null
    var name: String? = null
    var address: VenueAddressModel? = null
}
