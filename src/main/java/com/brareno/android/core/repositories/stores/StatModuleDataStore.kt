/*
 * Loads the stat modules for one sport. It wires a fetcher that requests them by sport id to a
 * cache that reads stored StatModule rows with a matching ngin_sport_id. The fetcher is built with
 * a FetchOnlyOnce strategy.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v1.StatModule
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v1.StatModulesEndPoint
import com.brareno.android.core.repositories.base.FetchOnlyOnce
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import io.reactivex.Single
import io.realm.RealmQuery

class StatModuleDataStore : SimpleStoreImpl<StatModuleDataStore.Key, List<StatModule>>(
        fetcher = StatModuleFetcher(),
        cache = StatModuleCache()) {

    data class Key(val sportId: Int)

    class StatModuleFetcher : LimitedFetcher<Key, List<StatModule>>(fetchStrategy = FetchOnlyOnce()) {
        override fun fetch(key: Key): Single<FetcherResult<List<StatModule>>> {
            // The endpoint takes the sport id as text, while the cache compares ngin_sport_id
            // against the Int itself.
            val statModulesEndPoint = StatModulesEndPoint().also { it.sport_id = key.sportId.toString() }
            statModulesEndPoint.doNotStoreModel()
            // The whole returned array becomes the FetcherResult.Data payload.
            return RxApi.createArraySingle(statModulesEndPoint).map { FetcherResult.Data(it) }
        }
    }

    class StatModuleCache : SimpleRealmListCache<Key, StatModule>(StatModule::class.java) {
        override fun query(key: Key): (RealmQuery<StatModule>) -> Unit = { realmQuery ->
            realmQuery.equalTo("ngin_sport_id", key.sportId)
        }
    }
}
