/*
 * Loads a single roster player for a member and team through an RxApi endpoint and caches it in
 * Realm. The fetcher builds a RosterPlayersEndPoint from the key and turns the result into a
 * FetcherResult. The cache looks up rows by member id and writes them with copyToRealmOrUpdate.
 * getAndRun runs an operation on the cached player.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.RosterPlayersEndPoint
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.repositories.base.toFetcherResult

import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

class RosterPlayerDataStore : SimpleStoreImpl<RosterPlayerDataStore.Key, RosterPlayer>(RosterPlayerFetcher(), RosterPlayerCache()) {

    data class Key(val memberId: String, val nginTeamId: Int? = 0)

    class RosterPlayerFetcher : LimitedFetcher<Key, RosterPlayer>() {
        override fun fetch(key: Key): Single<FetcherResult<RosterPlayer>> {
            // Asks for the player with the rostering persona, owner and guardians included, and
            // leaves out the rostering persona's players.
            val rosterPersonaEndPoint = RosterPlayersEndPoint().apply {
                `$id` = key.memberId
                team_id = key.nginTeamId.toString()
                include_rostering_persona = true
                include_owner = true
                include_guardians = true
                exclude_rostering_persona_players = true
                doNotStoreModel()
            }
            return RxApi.createResultSingle(rosterPersonaEndPoint)
                .map { it.toFetcherResult() }
        }
    }

    class RosterPlayerCache : SimpleRealmCache<Key, RosterPlayer>(RosterPlayer::class.java) {

        /**
         * Only memberId selects the cached row; nginTeamId shapes the request but plays no part in
         * the lookup.
         */
        override fun query(key: Key): (RealmQuery<RosterPlayer>) -> Unit = {
            it.equalTo("id", key.memberId)
        }

        override fun storeInRealm(
            key: Key,
            bgRealm: Realm,
            entity: RosterPlayer
        ) {
            // Inserts the player, or overwrites the row that has the same primary key.
            bgRealm.copyToRealmOrUpdate(entity)
        }
    }

    private fun getRosterPersonaCache(): RosterPlayerCache {
        return (cache as RosterPlayerCache)
    }

    fun <U> getAndRun(
        key: Key,
        operation: (entity: RosterPlayer?) -> U
    ): U = getRosterPersonaCache().getAndRun(key, operation)
}
