/*
 * Creates venues on the server and reads single venues from a Realm cache keyed by venue id, built
 * on SimpleCrudStoreImpl. VenueFetcher turns a Venue into a CreateVenue request and converts the
 * response to a FetcherResult on the Android main thread. VenueCache selects the cached Venue
 * whose "id" equals the key's venueId. buildKey derives that same key from an entity.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.retrofit.RetrofitVenuesService
import com.brareno.android.core.api.retrofit.models.venues.CreateVenue
import com.brareno.android.core.api.retrofit.models.venues.CreateVenueAddress
import com.brareno.android.core.api.retrofit.models.venues.Venue
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RateLimitPolicy
import com.brareno.android.core.repositories.base.RetrofitCrudFetcher
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleCrudStoreImpl
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.toFetcherResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmQuery

import java.util.concurrent.TimeUnit

class VenueDataStore : SimpleCrudStoreImpl<VenueDataStore.Key, Venue>(
    fetcher = VenueFetcher(),
    cache = VenueCache()
) {

    data class Key(
        val venueId: String = ""
    )

    /**
     * Every venue with a null id yields an equal Key, because data class equality compares only
     * venueId.
     */
    override fun buildKey(entity: Venue): Key {
        return Key(
            venueId = entity.id ?: ""
        )
    }

    /**
     * Uses RetrofitVenuesService under RateLimitPolicy(30, TimeUnit.SECONDS) and the VENUES
     * domain; create reads only the entity, never the key.
     */
    class VenueFetcher : RetrofitCrudFetcher<Key, Venue, RetrofitVenuesService>(
        RetrofitVenuesService::class.java,
        RateLimitPolicy(30, TimeUnit.SECONDS),
        RetrofitFetcher.Domain.VENUES
    ) {

        override fun fetch(key: Key, service: RetrofitVenuesService): Single<FetcherResult<Venue>> {
            TODO(reason = "Not yet implemented")
        }

        override fun create(key: Key, entity: Venue, service: RetrofitVenuesService): Single<FetcherResult<Venue>> {
            // Null name and address parts are sent as empty strings and a null orgId as 0, so the
            // request has no null fields; address.firstAddress is sent as street.
            return service.createVenue(
                CreateVenue(
                    name = entity.name ?: "",
                    orgId = entity.orgId ?: 0,
                    address = CreateVenueAddress(
                        country = entity.address?.country ?: "",
                        street = entity.address?.firstAddress ?: "",
                        city = entity.address?.city ?: "",
                        state = entity.address?.state ?: "",
                        postalCode = entity.address?.postalCode ?: ""
                    )
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toFetcherResult() }
        }

        override fun update(key: Key, entity: Venue, service: RetrofitVenuesService): Single<FetcherResult<Venue>> {
            TODO("Not yet implemented")
        }

        override fun delete(key: Key, entity: Venue, service: RetrofitVenuesService): Single<Boolean> {
            TODO("Not yet implemented")
        }
    }

    class VenueCache : SimpleRealmCache<Key, Venue>(Venue::class.java) {
        /**
         * The returned lambda adds an equality condition on the Realm field "id" to a query it is
         * given.
         */
        override fun query(key: Key): (RealmQuery<Venue>) -> Unit {
            return { query -> query.equalTo("id", key.venueId) }
        }
    }
}
