/*
 * Gets the full time-zone list, fetching it once under FetchOnlyOnce, and keeps it in Realm. The
 * fetcher wraps the endpoint's result list in FetcherResult.Data, and the cache adds the rows with
 * copyToRealm. The ids property reads every stored identifier straight from Realm.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.TimeZone
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.TimeZoneEndPoint
import com.brareno.android.core.repositories.base.FetchOnlyOnce
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl

import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

/**
 * Stores and manages all the time zones
 */
class TimeZonesDataStore : SimpleStoreImpl<TimeZonesDataStore.Key, List<TimeZone>>(TimeZonesFetcher(), TimeZonesCache()) {


    /**
     * Neither the fetcher nor the cache reads id, so every key loads and queries the same whole
     * list.
     */
    data class Key(val id: Int = 0)

    class TimeZonesFetcher : LimitedFetcher<Key, List<TimeZone>>(FetchOnlyOnce()) {
        override fun fetch(key: Key): Single<FetcherResult<List<TimeZone>>> = RxApi.createResultListSingle(TimeZoneEndPoint().apply { doNotStoreModel() })
                .map { FetcherResult.Data(it.result) }
    }

    class TimeZonesCache : SimpleRealmListCache<Key, TimeZone>(TimeZone::class.java) {

        /**
         * The empty block adds no condition, so the query selects every TimeZone row.
         */
        override fun query(key: Key): RealmQuery<TimeZone>.() -> Unit = {}

        /**
         * TimeZone has no primary key, which copyToRealmOrUpdate refuses; the list is fetched
         * once, so its rows are added as they come.
         */
        override fun storeInRealm(key: Key, bgRealm: Realm, entity: List<TimeZone>) {
            bgRealm.copyToRealm(entity)
        }

    }

    val ids: List<String>
        get(){
            // Opens a default Realm and closes it after mapping. The map copies the identifiers
            // into a plain list that can be read after the close, and a null identifier becomes
            // "".
            val localRealm = Realm.getDefaultInstance()
            return localRealm.where(TimeZone::class.java)
                    .findAll()
                    .map { it.identifier ?: "" }
                    .also {
                        localRealm.close()
                    }
        }

}
