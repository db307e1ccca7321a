/*
 * Fetches a team's menu items through RxApi and keeps them in Realm, keyed by team id. The fetcher
 * is limited by RateLimitPolicy(1, TimeUnit.MINUTES) and wraps the result list in
 * FetcherResult.Data. The cache writes the rows and, for an empty list, stores a placeholder item
 * instead. hasMenu skips the store and reads Realm directly.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.TeamMenuItemsEndPoint
import com.brareno.android.core.repositories.base.DeleteAllStalenessPolicy
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.RateLimitPolicy
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl

import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

import java.util.concurrent.TimeUnit

/**
 * Gets the menu items for a team
 */
class TeamMenuItemsDataStore : SimpleStoreImpl<TeamMenuItemsDataStore.Key, List<TeamMenuItem>>(TeamMenuItemFetcher(), TeamMenuItemCache()) {

    data class Key(val teamId: String)

    class TeamMenuItemFetcher : LimitedFetcher<Key, List<TeamMenuItem>>(RateLimitPolicy(1, TimeUnit.MINUTES)) {
        /**
         * The endpoint is told not to store its model, leaving storeInRealm below as the path that
         * writes the rows.
         */
        override fun fetch(key: Key): Single<FetcherResult<List<TeamMenuItem>>> = RxApi.createResultListSingle(TeamMenuItemsEndPoint(key.teamId).apply { doNotStoreModel() })
                .map { FetcherResult.Data(it.result) }
    }

    class TeamMenuItemCache : SimpleRealmListCache<Key, TeamMenuItem>(TeamMenuItem::class.java, DeleteAllStalenessPolicy()) {

        /**
         * Selects the rows whose team_id equals the key's teamId.
         */
        override fun query(key: Key): RealmQuery<TeamMenuItem>.()->Unit = {equalTo("team_id", key.teamId)}

        override fun storeInRealm(key: Key, bgRealm: Realm, entity: List<TeamMenuItem>) {
            // An empty reply still leaves one row for the team, built by createEmptyMenuItem.
            if(entity.isEmpty()) bgRealm.copyToRealmOrUpdate(TeamMenuItem.createEmptyMenuItem(key.teamId))
            else {
                entity.forEach {
                    // Each item's id comes from generateId with the team id before
                    // copyToRealmOrUpdate, which matches rows by that id.
                    it.generateId(key.teamId)
                }
                bgRealm.copyToRealmOrUpdate(entity)
            }
        }
    }

    /**
     * Return true if the team has a tab of the given name
     */
    fun hasMenu(teamId: String, menuName: String): Boolean {
        // Opens its own default Realm on the calling thread and closes it once the answer is
        // computed.
        val localRealm = Realm.getDefaultInstance()
        // A matching row gives true and none gives false. Example: team "t1" with an item named
        // "Roster" gives true for ("t1", "Roster") and false for ("t1", "Stats").
        return (localRealm.where(TeamMenuItem::class.java).equalTo("team_id", teamId).equalTo("display_name", menuName).findFirst()?.let { true } ?: false)
                .also {localRealm.close()}
    }
}
