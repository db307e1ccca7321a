/*
 * Loads every sub-venue of one venue, keyed by that venue's id. The fetcher asks the venues
 * service for the list by venue id. The list cache selects stored SubVenue records whose venueId
 * matches, so the fetch and the cache lookup use the same grouping.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.retrofit.RetrofitVenuesService
import com.brareno.android.core.api.retrofit.models.venues.SubVenue
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RateLimitPolicy
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.repositories.base.toFetcherResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmQuery

import java.util.concurrent.TimeUnit

class SubVenuesDataStore : SimpleStoreImpl<SubVenuesDataStore.Key, List<SubVenue>>(SubVenueFetcher(), SubVenuesCache()) {
    /**
     * A single venue id; two keys with the same id are equal, as a data class.
     */
    data class Key(val venueId: String)

    class SubVenueFetcher : RetrofitFetcher<Key, List<SubVenue>, RetrofitVenuesService>(RetrofitVenuesService::class.java, RateLimitPolicy(30, TimeUnit.SECONDS), RetrofitFetcher.Domain.VENUES) {
        override fun fetch(key: Key, service: RetrofitVenuesService): Single<FetcherResult<List<SubVenue>>> {
            // The service reply is observed on the main thread and then mapped to a FetcherResult
            // holding the list.
            return service.getSubVenuesFromVenueId(key.venueId).observeOn(AndroidSchedulers.mainThread()).map { it.toFetcherResult() }
        }
    }

    class SubVenuesCache : SimpleRealmListCache<Key, SubVenue>(SubVenue::class.java) {
        /**
         * Matches all cached sub-venues whose venueId equals the key's; with none stored the query
         * matches nothing.
         */
        override fun query(key: Key): (RealmQuery<SubVenue>) -> Unit = { it.equalTo("venueId", key.venueId) }
    }
}
