/*
 * Implements the venue repository by reading from injected data stores and mapping their records
 * into domain models. Both list loaders stream a keyed store entry with fetchFromApi set and
 * convert the emitted list element by element, so each store emission yields a new model list. The
 * permission check reads one keyed entry and returns its createAndEditVenuesAllowed flag.
 */
package com.brareno.android.app.team.events.venues.venues

import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.retrofit.models.venues.toSubVenueModel
import com.brareno.android.core.api.retrofit.models.venues.toVenueModel
import com.brareno.android.core.domain.SubVenueModel
import com.brareno.android.core.domain.VenueModel
import com.brareno.android.core.repositories.stores.PermissionsDataStore
import com.brareno.android.core.repositories.stores.SubVenuesDataStore
import com.brareno.android.core.repositories.stores.VenuesDataStore
import io.reactivex.Flowable
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject

class VenueListRepositoryImpl: VenueListRepository, KoinComponent {

    private val venuesDataStore: VenuesDataStore by inject()
    private val subVenuesDataStore: SubVenuesDataStore by inject()
    private val permissionsDataStore: PermissionsDataStore by inject()

    override fun loadVenuesFromOrgId(orgId: Int): Flowable<List<VenueModel>> {
        // Each element of the emitted value is converted with toVenueModel, so an empty value
        // gives an empty list.
        return venuesDataStore.stream(VenuesDataStore.Key(orgId), fetchFromApi = true)
            .map { venues ->
                venues.value.map { venue -> venue.toVenueModel() }
            }
    }

    override fun loadSubVenuesFromVenueId(venueId: String): Flowable<List<SubVenueModel>> {
        return subVenuesDataStore.stream(SubVenuesDataStore.Key(venueId), fetchFromApi = true)
            .map { subVenues ->
                subVenues.value.map { subVenue -> subVenue.toSubVenueModel() }
            }
    }

    override fun userIsAllowedToCreateVenues(teamId: String): Single<Boolean> {
        // The permissions key takes a Team, so one is built here carrying only the given id.
        val team = Team()
        team.id = teamId
        return permissionsDataStore.get(PermissionsDataStore.Key(team))
            .map { it.value.createAndEditVenuesAllowed }

    }

}
