/*
 * Pairs a network fetcher with a Realm cache for one NginTeam, keyed by team id and an
 * authentication flag. The fetcher calls NginTeamEndPoint for the id and marks the request
 * unauthenticated when the key says so. The cache finds the team by id and stores fetched teams
 * with copyToRealmOrUpdate. getAndRun passes callers through to the cache's own getAndRun.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.NginTeamEndPoint
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.repositories.base.toFetcherResult
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

class NginTeamDataStore: SimpleStoreImpl<NginTeamDataStore.Key, NginTeam>(NginTeamDataStore.NginTeamFetcher(), NginTeamDataStore.NginTeamCache()) {

    /**
     * authenticated defaults to true and only changes the request. Because it is part of
     * data-class equality, it still separates keys for the same team.
     */
    data class Key(val nginTeamId: Int, val authenticated: Boolean = true)

    /**
     * This cast holds because the constructor passes an NginTeamCache.
     */
    private val teamCache: NginTeamCache
        get() = cache as NginTeamCache

    fun <U> getAndRun(key: Key, operation: (NginTeam?) -> U?): U? {
        return teamCache.getAndRun(key, operation)
    }

    class NginTeamFetcher : LimitedFetcher<Key, NginTeam>() {
        override fun fetch(key: Key): Single<FetcherResult<NginTeam>> {
            val teamApi = NginTeamEndPoint(key.nginTeamId)
            if (!key.authenticated) {
                teamApi.unAuthenticatedRequest()
            }
            return RxApi.createResultSingle<NginTeam>(teamApi).map { it.toFetcherResult() }
        }

    }

    class NginTeamCache: SimpleRealmCache<Key, NginTeam>(NginTeam::class.java) {

        override fun query(key: Key): (RealmQuery<NginTeam>) -> Unit {
            return {
                it.equalTo("id", key.nginTeamId)
            }
        }

        override fun storeInRealm(key: Key, bgRealm: Realm, entity: NginTeam) {
            bgRealm.copyToRealmOrUpdate(entity)
        }

    }

}
