/*
 * Supplies the user's teams to callers, either as a stream or as a single fetch, through a data
 * store. It answers membership and id lookups synchronously from a separate cache object. It also
 * sends favorite and unfavorite requests for a team to one endpoint config. Both collaborators
 * come from the Koin root scope.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.UserFavoriteTeamEndPointConfig
import com.brareno.android.core.repositories.base.NoKeySimpleStoreImpl
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.core.repositories.stores.MyTeamsDataStoreImpl
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.findFirst

import io.reactivex.Flowable
import io.reactivex.Single

import org.koin.core.KoinComponent

/**
 * Repository that determines whether a team is a MyTeam and provides the user's teams.
 */
class MyTeamsRepositoryImpl : MyTeamsRepository, RealmInteractor, KoinComponent {
    /**
     * getKoin() runs at construction, so Koin must already be started before this repository is
     * created.
     */
    private val rootScope = getKoin().rootScope

    /**
     * Lazy, so the Koin lookup runs only on first use.
     */
    private val myTeamsDataStore: MyTeamsDataStore by lazy { rootScope.get() }
    private val myTeamsCache: MyTeamsDataStoreImpl.MyTeamsCache by lazy { rootScope.get() }

    override fun getData(refreshFromApi: Boolean): Flowable<List<MyTeam>> {
        // Keeps only the value of each emitted response for callers.
        return myTeamsDataStore.stream(refreshFromApi).map { it.value }
    }

    override fun fetchTeamsFromApiAsSingle(): Single<List<MyTeam>> {
        return myTeamsDataStore.fetch().map { it.value }
    }

    override fun favoriteTeam(originatorId: String, originatorType: String, originatorSystem: String): Single<ResultModel<EmptyResponse>> {
        val config = UserFavoriteTeamEndPointConfig().also {
            // POST
            it.method = 1
            it.setFavoritePayload(originatorId, originatorType, originatorSystem)
        }
        // Unlike unfavoriteTeam, the response comes back wrapped in a ResultModel.
        return RxApi.createResultSingle(config)
    }

    override fun unfavoriteTeam(id: String): Single<EmptyResponse> {
        val config = UserFavoriteTeamEndPointConfig().also {
            // DELETE
            it.method = 3
            it.team_id = id
        }
        return RxApi.createSingle(config)
    }

    override fun findTeamById(id: String): Team? {
        // Searches Realm for the first Team whose "id" field equals id, and returns null when none
        // matches.
        return findFirst(Team()) { it.equalTo("id", id) }
    }

    override fun isMyTeamByOriginatorId(originatorId: String): Boolean {
        // Returns true only when the cache holds an entry for this originator id.
        return myTeamsCache.getFromOriginatorId(originatorId) != null
    }

    override fun isMyTeam(teamId: String): Boolean {
        return getFromTeamId(teamId) != null
    }

    override fun getFromOriginatorId(originatorId: String): MyTeam? {
        return myTeamsCache.getFromOriginatorId(originatorId)
    }

    override fun getFromNginId(nginTeamId: Int): MyTeam? {
        return myTeamsCache.getFromNginId(nginTeamId)
    }

    override fun getFromTeamId(teamId: String): MyTeam? {
        return myTeamsCache.getFromTeamId(teamId)
    }

    override fun getNginIdByTeamId(teamId: String): Int {
        // Falls back to 0 when the team is not among the user's teams; an unknown id therefore
        // yields 0.
        return getFromTeamId(teamId)?.nginTeamId ?: 0
    }

    override fun <U> getAndRun(operation: (store: List<MyTeam>) -> U): U {
        // The cache holds a single list, so it is read under a NoKey placeholder, and the
        // operation's result is returned unchanged.
        return myTeamsCache.getAndRun(NoKeySimpleStoreImpl.NoKey(), operation)
    }

    companion object {
        private val TAG = MyTeamsRepositoryImpl::class.java.simpleName

        fun getTAG(): String {
            return TAG
        }
    }
}
