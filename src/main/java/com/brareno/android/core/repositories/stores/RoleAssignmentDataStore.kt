/*
 * Handles writes of a single role assignment. The fetcher sends creates and deletes to the user
 * service, and the Realm cache finds the stored record by team and persona. Keys come from an
 * entity's resource_id and principal_id, so both must be set before the store builds a key. Fetch
 * and update only emit an error, so create and delete are the only calls that reach the network.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.RoleAssignment
import com.brareno.android.core.api.retrofit.RetrofitUserService
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RetrofitCrudFetcher
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleCrudStoreImpl
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.toFetcherResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmQuery

import org.apache.commons.lang3.NotImplementedException

class RoleAssignmentDataStore : SimpleCrudStoreImpl<RoleAssignmentDataStore.Key, RoleAssignment>(
        fetcher = RoleAssignmentFetcher(),
        cache = RoleAssignmentCache()
) {

    // Store key taken from the assignment's resource and principal
    override fun buildKey(entity: RoleAssignment) = Key(entity.resource_id!!, entity.principal_id!!)

    /**
     * buildKey and the cache query both match teamId against resource_id and personaId against
     * principal_id.
     */
    data class Key(val teamId: String, val personaId: Int)

    class RoleAssignmentFetcher : RetrofitCrudFetcher<Key, RoleAssignment, RetrofitUserService>(
            RetrofitUserService::class.java,
            domain = RetrofitFetcher.Domain.USER
    ) {

        override fun fetch(key: Key,
                           service: RetrofitUserService): Single<FetcherResult<RoleAssignment>> {
            // The error is emitted through the Single rather than thrown, so callers receive it in
            // their error handler.
            return Single.error(NotImplementedException("This is not required"))
        }

        override fun create(key: Key,
                            entity: RoleAssignment,
                            service: RetrofitUserService): Single<FetcherResult<RoleAssignment>> {
            // Only personaId is passed beside the entity, and teamId is not sent separately. The
            // response moves to the main thread before it is wrapped as a FetcherResult.
            return service.addRoleAssignment(key.personaId, entity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.toFetcherResult() }
        }

        override fun update(key: Key,
                            entity: RoleAssignment,
                            service: RetrofitUserService): Single<FetcherResult<RoleAssignment>> {
            return Single.error(NotImplementedException("This is not required"))
        }

        override fun delete(key: Key,
                            entity: RoleAssignment,
                            service: RetrofitUserService): Single<Boolean> {
            // entity.id must be non-null, or this throws before any request is made. Any
            // successful response becomes true, while failures stay Single errors.
            return service.removeRoleAssignment(key.personaId, entity.id!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { true }
        }
    }

    class RoleAssignmentCache : SimpleRealmCache<Key, RoleAssignment>(
            klass = RoleAssignment::class.java) {

        /**
         * For example, Key("t1", 7) matches rows with resource_id "t1" and principal_id 7.
         */
        override fun query(key: Key): (RealmQuery<RoleAssignment>) -> Unit = {
            it.equalTo("resource_id", key.teamId)
                    .equalTo("principal_id", key.personaId)
        }
    }
}
