/*
 * Pairs a network fetcher with a Realm list cache for the roster players of one team in one
 * season. The fetcher asks for the players of the key's team and season. It also requests
 * rostering persona, owner and guardian data, but only when the key carries write permissions. The
 * cache reads stored players that match both the team and the season, and it writes fetched lists
 * with copyToRealmOrUpdate.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.RosterPlayersEndPoint
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.repositories.base.toFetcherResult
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

class NginRosterMembersDataStore : SimpleStoreImpl<NginRosterMembersDataStore.Key, List<RosterPlayer>>(NginRosterMembersDataStore.RosterMembersFetcher(), NginRosterMembersDataStore.RosterMembersCache()) {

    /**
     * hasWritePermissions takes part in data-class equality, so the same team and season with
     * different permissions are separate keys. The cache query ignores this flag and reads the
     * same rows for both keys.
     */
    data class Key(val nginTeamId: Int,
                   val currentSeasonId: Int,
                   val hasWritePermissions: Boolean)

    class RosterMembersFetcher : LimitedFetcher<Key, List<RosterPlayer>>() {
        override fun fetch(key: Key): Single<FetcherResult<List<RosterPlayer>>> {

            val rosterApi = RosterPlayersEndPoint().apply {
                // The endpoint takes the ids as strings, while the cache query compares them as
                // Int.
                team_id = key.nginTeamId.toString()
                season_id = key.currentSeasonId.toString()
                this.doNotStoreModel()
            }
            if (key.hasWritePermissions) {
                rosterApi.include_rostering_persona = true
                rosterApi.include_owner = true
                rosterApi.include_guardians = true
                rosterApi.exclude_rostering_persona_players = true
            }
            return RxApi.createResultListSingle<RosterPlayer>(rosterApi).map { it.toFetcherResult() }
        }

    }

    class RosterMembersCache: SimpleRealmListCache<Key, RosterPlayer>(RosterPlayer::class.java) {
        override fun query(key: Key): (RealmQuery<RosterPlayer>) -> Unit {

            return {
                it.equalTo("team_id", key.nginTeamId)
                        .equalTo("season_id", key.currentSeasonId)
            }
        }

        override fun storeInRealm(key: Key, bgRealm: Realm, entity: List<RosterPlayer>) {
            // The whole fetched list is written in one call, and existing rows are updated rather
            // than duplicated.
            bgRealm.copyToRealmOrUpdate(entity)
        }
    }
}
