/*
 * Loads the positions of a team and caches them in Realm. The fetcher calls the team service's
 * getPositions with the key's team id and wraps the response's result list. The cache selects
 * PositionV3 rows by the key's sport key.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.PositionV3
import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmQuery

class PositionsDataStore :
    SimpleStoreImpl<PositionsDataStore.Key, List<PositionV3>>(PositionsFetcher(), PositionsCache()) {
    class PositionsFetcher :
        RetrofitFetcher<Key, List<PositionV3>, RetrofitTeamService>(RetrofitTeamService::class.java) {
        override fun fetch(key: PositionsDataStore.Key, service: RetrofitTeamService):
            Single<FetcherResult<List<PositionV3>>> =
            service.getPositions(key.teamId).observeOn(AndroidSchedulers.mainThread())
                .map { FetcherResult.Data(it.result) }
    }

    class PositionsCache :
        SimpleRealmListCache<Key, PositionV3>(PositionV3::class.java) {
        /**
         * The rows are filtered by sport_key, not by team id, so teams with the same sport key
         * read the same cached positions.
         */
        override fun query(key: Key): RealmQuery<PositionV3>.() -> Unit = {
            equalTo("sport_key", key.sportKey)
        }
    }

    data class Key(val teamId: String, val sportKey: String)
}
