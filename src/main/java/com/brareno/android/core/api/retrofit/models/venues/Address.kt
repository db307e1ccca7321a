/*
 * Maps a Realm-stored venue address onto the domain address model.
 */
package com.brareno.android.core.api.retrofit.models.venues

import com.brareno.android.core.domain.VenueAddressModel

/**
 * Only the id, first address line, city and state are copied; country and postal code are not.
 */
fun VenueAddress.toVenueAddressModel(): VenueAddressModel = VenueAddressModel().also {
    it.id = id
    it.firstAddress = firstAddress
    it.city = city
    it.state = state
}
