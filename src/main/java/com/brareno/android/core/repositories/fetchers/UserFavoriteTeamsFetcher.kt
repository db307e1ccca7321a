/*
 * Sends a user's favorite-team entity to the team service and wraps the reply as a FetcherResult
 * for a CRUD store keyed by NoKey. On create, the team id comes from the entity, the entity itself
 * is posted as the body, and the reply reaches observers on the Android main thread.
 */
package com.brareno.android.core.repositories.fetchers

import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.core.api.retrofit.models.UserFavoriteTeam
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.NoKeySimpleStoreImpl.NoKey
import com.brareno.android.core.repositories.base.RetrofitCrudFetcher
import com.brareno.android.core.repositories.base.toFetcherResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class UserFavoriteTeamsFetcher() : RetrofitCrudFetcher<NoKey, UserFavoriteTeam, RetrofitTeamService>(RetrofitTeamService::class.java) {

    override fun fetch(key: NoKey, service: RetrofitTeamService): Single<FetcherResult<UserFavoriteTeam>> {
        throw NotImplementedError("NOOP")
    }

    override fun create(key: NoKey, entity: UserFavoriteTeam, service: RetrofitTeamService): Single<FetcherResult<UserFavoriteTeam>> {
        // teamId must be set, because a null id throws from the !! before any request is built.
        // The map and everything downstream run on the main thread.
        return service.addTeamToFavorites(entity.teamId!!, entity)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toFetcherResult() }
    }

    override fun update(key: NoKey, entity: UserFavoriteTeam, service: RetrofitTeamService): Single<FetcherResult<UserFavoriteTeam>> {
        throw NotImplementedError("NOOP")
    }

    override fun delete(key: NoKey, entity: UserFavoriteTeam, service: RetrofitTeamService): Single<Boolean> {
        TODO("Not yet implemented, migrate from EndpointConfig")
    }
}
