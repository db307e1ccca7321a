/*
 * Loads every venue of one organisation and caches the list in Realm, keyed by orgId.
 * VenuesFetcher calls getVenuesFromOrgId and maps the response to a FetcherResult on the Android
 * main thread. VenuesCache selects cached venues by the same orgId, so the fetcher and the cache
 * both follow Key.orgId.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.retrofit.RetrofitVenuesService
import com.brareno.android.core.api.retrofit.models.venues.Venue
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

class VenuesDataStore : SimpleStoreImpl<VenuesDataStore.Key, List<Venue>>(
        fetcher = VenuesFetcher(),
        cache = VenuesCache()) {

    /**
     * Two keys with the same orgId are equal, since the data class compares only that field.
     */
    data class Key(val orgId: Int)

    class VenuesFetcher : RetrofitFetcher<Key, List<Venue>, RetrofitVenuesService>(
            RetrofitVenuesService::class.java,
            RateLimitPolicy(30, TimeUnit.SECONDS),
            RetrofitFetcher.Domain.VENUES) {

        /**
         * observeOn comes before map, so the conversion to FetcherResult and all later steps run
         * on the main thread.
         */
        override fun fetch(key: Key, service: RetrofitVenuesService): Single<FetcherResult<List<Venue>>> =
                service.getVenuesFromOrgId(key.orgId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.toFetcherResult() }
    }

    class VenuesCache : SimpleRealmListCache<Key, Venue>(Venue::class.java) {
        /**
         * Matches every cached Venue whose Realm field "orgId" equals key.orgId, however many
         * there are.
         */
        override fun query(key: Key): (RealmQuery<Venue>) -> Unit = { query -> query.equalTo("orgId", key.orgId) }
    }

}
