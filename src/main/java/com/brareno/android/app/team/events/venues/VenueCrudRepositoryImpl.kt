/*
 * Creates venues by building model objects from plain arguments and handing them, with a key, to
 * data stores resolved from the Koin root scope. Each call returns the store's Single mapped down
 * to the created model.
 */
package com.brareno.android.app.team.events.venues

import com.brareno.android.core.api.retrofit.models.venues.SubVenue
import com.brareno.android.core.api.retrofit.models.venues.Venue
import com.brareno.android.core.api.retrofit.models.venues.VenueAddress
import com.brareno.android.core.repositories.stores.SubVenueDataStore
import com.brareno.android.core.repositories.stores.VenueDataStore
import io.reactivex.Single
import org.koin.core.KoinComponent

class VenueCrudRepositoryImpl : VenueCrudRepository, KoinComponent {

    private val rootScope = getKoin().rootScope
    /**
     * Resolved on first use, so the store is looked up only when a create call runs.
     */
    private val venueDataStore: VenueDataStore by lazy { rootScope.get() }
    private val subVenueDataStore: SubVenueDataStore by lazy { rootScope.get() }

    override fun createVenue(orgId: Int, name: String, firstAddress: String, city: String, country: String, state: String, postalCode: String): Single<Venue> {
        val venueKey = VenueDataStore.Key()
        val venue = Venue().apply {
            this.orgId = orgId
            this.name = name
            address = VenueAddress().apply {
                this.firstAddress = firstAddress
                this.city = city
                this.state = state
                this.country = country
                this.postalCode = postalCode
            }
        }

        // The store emits a wrapper; map keeps only its value, so callers get the Venue itself.
        return venueDataStore.create(venueKey, venue).map {
            it.value
        }
    }

    override fun createSubVenue(venueId: String, venueName: String): Single<SubVenue> {
        // The sub-venue name travels in the key's second argument, not on the SubVenue object,
        // which carries only the parent venue id.
        val subVenueKey = SubVenueDataStore.Key(null, venueName)
        val subVenue = SubVenue().apply {
            this.venueId = venueId
        }

        return subVenueDataStore.create(subVenueKey, subVenue).map {
            it.value
        }
    }
}
