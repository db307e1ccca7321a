/*
 * Keeps single teams keyed by id: a Retrofit fetcher gets, creates, updates and deletes them, and
 * a Realm cache stores them. The Key flags only shape the request. withOpponents adds a value of
 * 1, and an unauthenticated key adds an UnauthenticatedRequest. The cache matches rows on teamId
 * alone. Every service reply is observed on the Android main thread before it is converted to a
 * FetcherResult.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.okhttp.UnauthenticatedRequest
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RetrofitCrudFetcher
import com.brareno.android.core.repositories.base.SimpleCrudStoreImpl
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.toFetcherResult
import com.brareno.android.utils.extensions.findAll

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmQuery

/**
 * Gets and holds onto a single team
 */
class TeamDataStore : SimpleCrudStoreImpl<TeamDataStore.Key, Team>(TeamFetcher(), TeamCache()) {

    /**
     * Casts the cache the constructor passed to the base class back to TeamCache, so that
     * getAndRun can call it.
     */
    private val teamCache: TeamCache
        get() = cache as TeamCache

    /**
     * A team with a null id falls back to an empty teamId, with the default flags.
     */
    override fun buildKey(entity: Team) = Key(entity.id ?: "")

    fun <U> getAndRun(key: Key, operation: (Team?)->U) = teamCache.getAndRun(key, operation)

    /**
     * Scans every stored team. A null nginTeamId fails the check for each team, so the result is
     * null, as it is when nothing matches.
     */
    fun loadFromNginId(nginTeamId: Int?): Team? = loadAllSync()
                    .find { nginTeamId != null && it.nginTeamId == nginTeamId }

    /**
     * Synchronously load all teams.
     */
    fun loadAllSync(): List<Team> {
        return findAll(Team()){}
    }

    /**
     * Two keys that differ only in these flags query the same cached row.
     */
    data class Key(val teamId: String = "",
                   val authenticated: Boolean = true,
                   val withOpponents: Boolean = false)

    class TeamFetcher : RetrofitCrudFetcher<Key, Team, RetrofitTeamService>(RetrofitTeamService::class.java) {
        /**
         * Example: Key("abc", authenticated = false, withOpponents = true) calls getTeam("abc", 1,
         * UnauthenticatedRequest()).
         */
        override fun fetch(key: Key, service: RetrofitTeamService): Single<FetcherResult<Team>> = service.getTeam(key.teamId, if (key.withOpponents) 1 else null, if (!key.authenticated) UnauthenticatedRequest() else null)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toFetcherResult() }

        override fun create(key: Key, entity: Team, service: RetrofitTeamService): Single<FetcherResult<Team>> = service.createTeam(entity)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toFetcherResult() }

        /**
         * Takes the id from the entity rather than the key; a team whose id is null throws before
         * any request is sent.
         */
        override fun update(key: Key, entity: Team, service: RetrofitTeamService): Single<FetcherResult<Team>> = service.updateTeam(entity.id!!, entity)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toFetcherResult() }

        /**
         * Turns completion of the delete call into true; an error still ends the Single with that
         * error.
         */
        override fun delete(key: Key, entity: Team, service: RetrofitTeamService): Single<Boolean> = service.deleteTeam(entity.id!!)
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle { true }
    }


    class TeamCache : SimpleRealmCache<Key, Team>(Team::class.java) {

        override fun query(key: Key): RealmQuery<Team>.()->Unit = query@{
            equalTo("id", key.teamId)
        }


        override fun storeInRealm(key: Key, bgRealm: Realm, entity: Team) {
            // Inserts the team, or overwrites the existing row with the same primary key.
            bgRealm.copyToRealmOrUpdate(entity)
        }
    }
}
