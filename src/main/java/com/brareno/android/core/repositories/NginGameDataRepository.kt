/*
 * Loads one Game by id: the API call sets that id on the games endpoint, and the Realm query
 * filters on the same id.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.GamesEndPoint
import io.reactivex.Single
import io.realm.RealmQuery

class NginGameDataRepository(private val nginGameId: Int) : DataRepository<Game>(Game::class.java) {
    override var shouldCheckCache = false

    override fun loadFromApi(): Single<Game> {
        return RxApi.createResultSingle(GamesEndPoint().apply { `$id` = nginGameId })
                .map { it.result }
    }

    /**
     * Local lookup matches the game the API call requested.
     */
    override fun query(): (RealmQuery<Game>) -> Unit = { it.equalTo("id", nginGameId) }
}
