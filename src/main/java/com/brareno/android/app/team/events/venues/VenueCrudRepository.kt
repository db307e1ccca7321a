/*
 * Declares how venues are created: one call makes a venue with its address for an org, another
 * makes a sub-venue under a venue, each returned as a Single.
 */
package com.brareno.android.app.team.events.venues

import com.brareno.android.core.api.retrofit.models.venues.SubVenue
import com.brareno.android.core.api.retrofit.models.venues.Venue
import io.reactivex.Single

interface VenueCrudRepository {

    fun createVenue(orgId: Int, name: String, firstAddress: String, city: String, country: String, state: String, postalCode: String): Single<Venue>
    fun createSubVenue(venueId: String, venueName: String): Single<SubVenue>
}
