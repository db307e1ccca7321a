/*
 * Finds one team by its originator system, type and id. The fetcher copies these key fields into a
 * teams endpoint config, marks the request unauthenticated when asked, and maps the list result to
 * one team. The cache looks up Team records on the same three fields, comparing the id as text.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.TeamsEndPointConfig
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.repositories.base.firstToFetcherResult

import io.reactivex.Single
import io.realm.RealmQuery

class TeamByOriginatorDataStore : SimpleStoreImpl<TeamByOriginatorDataStore.Key, Team>(TeamFetcher(), TeamCache()) {
    /**
     * Only originatorId is required; the other fields have defaults, and requests are
     * authenticated unless authenticated is set to false.
     */
    data class Key(val originatorSystem: String = "Ngin",
                   val originatorType: String = "team_instance",
                   val originatorId: Int,
                   val authenticated: Boolean = true)

    class TeamFetcher : LimitedFetcher<Key, Team>() {
        override fun fetch(key: Key): Single<FetcherResult<Team>> {
            val config = TeamsEndPointConfig().apply {
                // The integer id is sent as a string, matching how the cache compares
                // originator_id.
                originator_id = key.originatorId.toString()
                originator_system = key.originatorSystem
                originator_type = key.originatorType
            }
            // Only a key with authenticated false changes the config; otherwise it is left as
            // built.
            if (!key.authenticated) config.unAuthenticatedRequest()
            config.doNotStoreModel()
            // createResultListSingle yields a list result, which firstToFetcherResult turns into
            // the single-team FetcherResult this fetcher returns.
            return RxApi.createResultListSingle(config).map { it.firstToFetcherResult() }
        }
    }

    class TeamCache : SimpleRealmCache<Key, Team>(Team::class.java) {
        /**
         * The authenticated flag plays no part in the lookup, so authenticated and unauthenticated
         * keys for the same originator find the same cached team.
         */
        override fun query(key: Key): (RealmQuery<Team>) -> Unit = {
            it.equalTo("originator_type", key.originatorType)
                    .equalTo("originator_system", key.originatorSystem)
                    .equalTo("originator_id", key.originatorId.toString())
        }
    }
}
