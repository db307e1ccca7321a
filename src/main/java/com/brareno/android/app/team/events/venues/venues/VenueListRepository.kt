/*
 * Contract for reading venues and sub-venues as streams of domain models, plus a one-shot check of
 * whether a team may create venues.
 */
package com.brareno.android.app.team.events.venues.venues

import com.brareno.android.core.domain.SubVenueModel
import com.brareno.android.core.domain.VenueModel
import io.reactivex.Flowable
import io.reactivex.Single

interface VenueListRepository{
    fun loadVenuesFromOrgId(orgId: Int): Flowable<List<VenueModel>>
    fun loadSubVenuesFromVenueId(venueId: String): Flowable<List<SubVenueModel>>
    fun userIsAllowedToCreateVenues(teamId: String): Single<Boolean>
}
