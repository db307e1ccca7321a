/*
 * Keeps the members of one roster in Realm. The fetcher pulls the roster from the roster service
 * and keeps only its rosterPersonas. The list cache stamps each member with the save time before
 * writing it. Both the fetch and the cache query are keyed by rosterId alone.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.retrofit.RetrofitRosterService
import com.brareno.android.core.repositories.base.DeleteAllNotInFetchStalenessPolicy
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl

import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

import java.util.Date

class RosterMembersDataStore :
    SimpleStoreImpl<RosterMembersDataStore.Key, List<RosterPersona>>(
        fetcher = RosterMembersFetcher(),
        cache = RosterMembersCache()
    ) {
    companion object {
        const val TAG = "RosterMembersRepo"
    }

    data class Key(val teamId: String, val rosterId: String)

    class RosterMembersFetcher :
        RetrofitFetcher<Key, List<RosterPersona>, RetrofitRosterService>(
            serviceClass = RetrofitRosterService::class.java
        ) {
        /**
         * Unlike the role-assignment fetchers, this does not switch to the main thread, so results
         * arrive on whatever scheduler getRoster uses.
         */
        override fun fetch(key: Key, service: RetrofitRosterService): Single<FetcherResult<List<RosterPersona>>> =
            service.getRoster(key.rosterId).map { FetcherResult.Data(it.result.rosterPersonas) }
    }

    class RosterMembersCache :
        SimpleRealmListCache<Key, RosterPersona>(
            klass = RosterPersona::class.java,
            stalenessPolicy = DeleteAllNotInFetchStalenessPolicy()
        ) {
        /**
         * teamId is not part of the filter, so two keys with the same rosterId read the same rows.
         */
        override fun query(key: Key): (RealmQuery<RosterPersona>) -> Unit = { realm ->
            realm.equalTo("rosterId", key.rosterId)
        }

        override fun storeInRealm(
            key: Key,
            bgRealm: Realm,
            entity: List<RosterPersona>
        ) {
            // The stamp is set before the copy because copyToRealmOrUpdate copies the objects'
            // current field values. Each member gets its own Date() call.
            entity.forEach { it.realmUpdatedAt = Date() }
            // Rows whose primary key already exists are overwritten rather than added again.
            bgRealm.copyToRealmOrUpdate(entity)
        }
    }
}
