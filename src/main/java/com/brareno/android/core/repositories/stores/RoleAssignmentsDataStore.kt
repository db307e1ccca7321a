/*
 * Loads every role assignment a persona holds on one team from the user service and keeps them as
 * a list in Realm. The fetcher gives each item its primary key and wraps the response as a
 * FetcherResult on the main thread. The list cache then reads the items back with the same team
 * and persona filter.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.RoleAssignment
import com.brareno.android.core.api.retrofit.RetrofitUserService
import com.brareno.android.core.repositories.base.FetchOnlyOnce
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.repositories.base.toFetcherResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmQuery

class RoleAssignmentsDataStore : SimpleStoreImpl<RoleAssignmentsDataStore.Key, List<RoleAssignment>>(
        fetcher = RoleAssignmentsFetcher(),
        cache = RoleAssignmentsCache()
) {

    /**
     * This has the same fields as the single-assignment store's key but is a separate type, so the
     * two stores' keys cannot be swapped.
     */
    data class Key(val teamId: String, val personaId: Int)

    class RoleAssignmentsFetcher : RetrofitFetcher<Key, List<RoleAssignment>, RetrofitUserService>(
            RetrofitUserService::class.java,
            FetchOnlyOnce(),
            RetrofitFetcher.Domain.USER
    ) {

        override fun fetch(key: Key, service: RetrofitUserService): Single<FetcherResult<List<RoleAssignment>>> {
            // The service call takes personaId first and teamId second.
            return service.getRoleAssignments(key.personaId, key.teamId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // Build each assignment's primary key before it is cached
                        it.result.forEach { it.buildPK() }
                        // buildPK changes the items in place, so the wrapped result carries the
                        // objects that already have their keys.
                        it.toFetcherResult()
                    }
        }
    }

    class RoleAssignmentsCache : SimpleRealmListCache<Key, RoleAssignment>(
            klass = RoleAssignment::class.java) {

        /**
         * This filters on the same fields as the single-assignment cache, so both stores read the
         * same Realm rows for matching team and persona values.
         */
        override fun query(key: Key): (RealmQuery<RoleAssignment>) -> Unit = {
            it.equalTo("resource_id", key.teamId)
                    .equalTo("principal_id", key.personaId)
        }
    }
}
