/*
 * Pairs a network fetcher with a Realm cache for one Game, and both are keyed by the same game id.
 * The fetcher builds a GamesEndPoint request for that id and maps the single result into a
 * FetcherResult. The cache reads back the stored Game whose id field equals the same id.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.GamesEndPoint
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.repositories.base.toFetcherResult
import io.reactivex.Single
import io.realm.RealmQuery

class NginGameDataStore : SimpleStoreImpl<NginGameDataStore.Key, Game>(NginGameDataStore.NginGameFetcher(), NginGameDataStore.NginGameCache()) {

    /**
     * This is a data class, so two keys with the same nginGameId compare equal.
     */
    data class Key(val nginGameId:Int)

    class NginGameFetcher : LimitedFetcher<Key, Game>() {
        override fun fetch(key: Key): Single<FetcherResult<Game>> {
            val request = GamesEndPoint().apply {
                `$id` = key.nginGameId
                this.doNotStoreModel()

            }
            return RxApi.createResultSingle<Game>(request).map { it.toFetcherResult() }

        }
    }

    class NginGameCache: SimpleRealmCache<Key, Game>(Game::class.java) {
        override fun query(key: Key): (RealmQuery<Game>) -> Unit {
            return { it.equalTo("id", key.nginGameId) }
        }
    }
}
