/*
 * Reads and writes roster personas through a Retrofit service and keeps them in a Realm cache
 * keyed by member id. RosterPersonaFetcher makes the network calls, moves each response onto the
 * Android main thread and turns it into a FetcherResult. RosterPersonaCache finds cached rows by
 * their id field. On top of the plain CRUD store, the class adds a permissions-only update, which
 * goes through the fetcher and then stores the returned entity, and getAndRun, which runs an
 * operation against the cached entity.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.retrofit.RetrofitRosterService
import com.brareno.android.core.api.retrofit.models.RosterPersonaPermissions
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.ResponseOrigin
import com.brareno.android.core.repositories.base.RetrofitCrudFetcher
import com.brareno.android.core.repositories.base.SimpleCrudStoreImpl
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.StoreResponse
import com.brareno.android.core.repositories.base.toFetcherResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmQuery

class RosterPersonaDataStore :
    SimpleCrudStoreImpl<RosterPersonaDataStore.Key, RosterPersona>(RosterPersonaFetcher(), RosterPersonaCache()) {

    /**
     * The key comes from the entity's id, so a persona and its cache lookup share one memberId.
     */
    override fun buildKey(entity: RosterPersona) = RosterPersonaDataStore.Key(entity.id)
    data class Key(val memberId: String = "")

    class RosterPersonaFetcher :
            RetrofitCrudFetcher<Key, RosterPersona, RetrofitRosterService>(RetrofitRosterService::class.java) {

        // Fetches by memberId. Every call in this fetcher observes on the main thread, so the map
        // and the downstream subscribers run there.
        override fun fetch(key: Key, service: RetrofitRosterService): Single<FetcherResult<RosterPersona>> =
            service.getRosterPersona(key.memberId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.toFetcherResult() }

        override fun create(
            key: Key,
            entity: RosterPersona,
            service: RetrofitRosterService
        ): Single<FetcherResult<RosterPersona>> =
            service.createRosterPersona(entity)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toFetcherResult() }

        override fun update(
            key: Key,
            entity: RosterPersona,
            service: RetrofitRosterService
        ): Single<FetcherResult<RosterPersona>> =
            service.updateRosterPersona(entity.id, entity)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toFetcherResult() }

        // Any successful response becomes true. A failed call reaches the subscriber as an error,
        // not as false.
        override fun delete(
            key: Key,
            entity: RosterPersona,
            service: RetrofitRosterService
        ): Single<Boolean> =
            service.deleteRosterPersona(entity.id)
                .observeOn(AndroidSchedulers.mainThread())
                .map { true }

        // Sends only the team permission, with a null teamPermission sent as an empty string. It
        // uses the fetcher's own service property, since no service parameter is passed in.
        fun updateOnlyPermissions(
            key: Key,
            entity: RosterPersona
        ): Single<FetcherResult<RosterPersona>> =
            service.updateRosterPersonaPermissions(
                entity.id,
                RosterPersonaPermissions(entity.teamPermission ?: "")
            )
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toFetcherResult() }
    }

    class RosterPersonaCache: SimpleRealmCache<Key, RosterPersona>(RosterPersona::class.java) {

        override fun query(key: Key): (RealmQuery<RosterPersona>) -> Unit = {
            it.equalTo("id", key.memberId)
        }

    }

    /**
     * The cast holds because the constructor passes a RosterPersonaCache.
     */
    private fun getRosterPersonaCache(): RosterPersonaCache {
        return (cache as RosterPersonaCache)
    }

    /**
     * The server's reply, not the passed entity, goes to storeFetcherResult, and the stored result
     * is tagged as coming from the fetcher.
     */
    fun updatePermissions(
        key: Key,
        rosterPersona: RosterPersona
    ): Single<StoreResponse<RosterPersona>> = (fetcher as RosterPersonaFetcher).updateOnlyPermissions(key, rosterPersona)
        .flatMap { storeFetcherResult(it) }
        .map { StoreResponse(it, ResponseOrigin.FETCHER) }

    fun <U> getAndRun(
        key: RosterPersonaDataStore.Key,
        operation: (entity: RosterPersona?) -> U
    ): U = getRosterPersonaCache().getAndRun(key, operation)

}
