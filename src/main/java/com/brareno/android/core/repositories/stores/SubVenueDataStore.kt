/*
 * Keeps single sub-venues by pairing a Retrofit fetcher for the venues service with a Realm cache,
 * both keyed by Key. The store derives a Key from an entity, the fetcher's create call sends the
 * new sub-venue to the service, and the cache finds stored records by id. The fetcher is built
 * with a 30-second RateLimitPolicy in the VENUES domain.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.retrofit.RetrofitVenuesService
import com.brareno.android.core.api.retrofit.models.venues.SubVenue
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

class SubVenueDataStore : SimpleCrudStoreImpl<SubVenueDataStore.Key, SubVenue>(SubVenueFetcher(), SubVenueCache()) {
    /**
     * A missing id or name becomes an empty string, so a built key never holds null; for example
     * an entity with id null and name "Bar" gives Key("", "Bar").
     */
    override fun buildKey(entity: SubVenue): Key = Key(entity.id ?: "", entity.name ?: "")

    /**
     * Only the name must be given; id may be null and defaults to an empty string.
     */
    data class Key(val id: String? = "", val subVenueName: String)

    class SubVenueFetcher : RetrofitCrudFetcher<Key, SubVenue, RetrofitVenuesService>(RetrofitVenuesService::class.java, RateLimitPolicy(30, TimeUnit.SECONDS), RetrofitFetcher.Domain.VENUES) {
        override fun fetch(key: Key, service: RetrofitVenuesService): Single<FetcherResult<SubVenue>> = TODO("Not yet implemented")
        override fun create(key: Key, entity: SubVenue, service: RetrofitVenuesService): Single<FetcherResult<SubVenue>> {
            // The venue id comes from the entity (null sent as "") while the name comes from the
            // key, so the two must agree; the response is observed on the main thread before it is
            // turned into a FetcherResult.
            return service.createSubVenue(entity.venueId ?: "", key.subVenueName).observeOn(AndroidSchedulers.mainThread()).map {
                it.toFetcherResult()
            }
        }

        override fun update(key: Key, entity: SubVenue, service: RetrofitVenuesService): Single<FetcherResult<SubVenue>> = TODO("Not yet implemented")
        override fun delete(key: Key, entity: SubVenue, service: RetrofitVenuesService): Single<Boolean> = TODO("Not yet implemented")
    }

    class SubVenueCache : SimpleRealmCache<Key, SubVenue>(SubVenue::class.java) {
        /**
         * Only the id is matched, so keys that differ only in subVenueName resolve to the same
         * cached record.
         */
        override fun query(key: Key): (RealmQuery<SubVenue>) -> Unit = { it.equalTo("id", key.id) }
    }
}
