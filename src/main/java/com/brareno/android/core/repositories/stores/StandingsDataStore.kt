/*
 * Loads team standings for one team instance and sub-season and stores them as a single
 * TeamStandingsWithId record. StandingsFetcher returns a plain list from the standings endpoint.
 * StandingsMapper wraps that list in a record whose id is built from the Key, and StandingsCache
 * looks the record up by the same id. The mapper and the cache must therefore build the id the
 * same way.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.TeamStanding
import com.brareno.android.core.api.realm.models.v2.TeamStandingsWithId
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v1.TeamStandingEndPoint
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.KeyPassingMapper
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.RealmCache
import com.brareno.android.core.repositories.base.StoreImpl
import io.reactivex.Single
import io.realm.RealmList
import io.realm.RealmQuery

class StandingsDataStore : StoreImpl<StandingsDataStore.Key, List<TeamStanding>, TeamStandingsWithId>(
    fetcher = StandingsFetcher(),
    cache = StandingsCache(),
    mapper = StandingsMapper()) {

    data class Key(val teamInstanceId: Int, val subSeasonId: Int)

    class StandingsFetcher : LimitedFetcher<Key, List<TeamStanding>>() {
        override fun fetch(key: Key): Single<FetcherResult<List<TeamStanding>>> {
            val endpoint = TeamStandingEndPoint(key.teamInstanceId, key.subSeasonId)
            endpoint.doNotStoreModel()
            return RxApi.createArraySingle(endpoint).map { FetcherResult.Data(it) }
        }
    }

    class StandingsCache : RealmCache<Key, TeamStandingsWithId>(TeamStandingsWithId::class.java) {
        /**
         * The id is the two numbers joined as decimal text; for example, teamInstanceId 12 and
         * subSeasonId 345 give "12345".
         */
        override fun query(key: Key): (RealmQuery<TeamStandingsWithId>) -> Unit = { realmQuery ->
            realmQuery.equalTo("id", "${key.teamInstanceId}${key.subSeasonId}")
        }
    }

    class StandingsMapper : KeyPassingMapper<List<TeamStanding>, TeamStandingsWithId> {
        override fun toCacheEntity(input: List<TeamStanding>): TeamStandingsWithId {
            return TeamStandingsWithId()
        }

        override fun toFetcherEntity(cacheEntity: TeamStandingsWithId): List<TeamStanding> {
            return listOf()
        }

        /**
         * The key arrives untyped and is cast to Key, so passing any other type throws
         * ClassCastException. The input list is copied into a new RealmList for the standings
         * field.
         */
        override fun toCacheEntityWithKey(input: List<TeamStanding>, key: Any): TeamStandingsWithId {
            return TeamStandingsWithId().apply {
                id = key.let { it as Key }.run { "$teamInstanceId$subSeasonId" }
                standings = RealmList<TeamStanding>().apply { this.addAll(input) }
            }
        }
    }
}
