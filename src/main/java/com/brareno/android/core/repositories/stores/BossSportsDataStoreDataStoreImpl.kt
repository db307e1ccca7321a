/*
 * Builds the keyless boss-sports store from a Retrofit fetcher and a Realm list cache. The fetcher
 * calls the sports endpoint on the BOSS domain and passes on the response's result list. The cache
 * reads and writes BossSport objects, and its query adds no filter.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.BossSport
import com.brareno.android.core.api.retrofit.BossService
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.NoKeySimpleStoreImpl
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import io.reactivex.Single
import io.realm.RealmQuery

class BossSportsDataStoreDataStoreImpl : BossSportsDataStore, NoKeySimpleStoreImpl<List<BossSport>>(
    fetcher = SportsFetcher(),
    cache = SportsCache()
) {
    class SportsFetcher : RetrofitFetcher<NoKey, List<BossSport>, BossService>(
        serviceClass = BossService::class.java,
        domain = RetrofitFetcher.Domain.BOSS
    ) {
        override fun fetch(key: NoKey, service: BossService): Single<FetcherResult<List<BossSport>>> {
            // Only the response's result field is kept as the fetched data.
            return service.getSports().map { FetcherResult.Data(it.result) }
        }
    }

    class SportsCache : SimpleRealmListCache<NoKey, BossSport>(
        klass = BossSport::class.java
    ) {
        override fun query(key: NoKey): (RealmQuery<BossSport>) -> Unit {
            // An empty lambda adds no conditions, so the cache query matches all BossSport
            // objects, which suits a store with no key.
            return {}
        }

    }
}
