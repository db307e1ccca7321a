/*
 * Declares access to MyTeam records: a streamed list, lookups by team id, originator id or ngin
 * id, and a way to run an operation over the list. It also declares an API fetch and favourite and
 * unfavourite calls that each return an Rx Single.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.Team
import io.reactivex.Flowable
import io.reactivex.Single

interface MyTeamsRepository {
    /**
     * refreshFromApi defaults to true when callers omit it.
     */
    fun getData(refreshFromApi: Boolean = true): Flowable<List<MyTeam>>
    fun findTeamById(id: String): Team?
    fun getFromOriginatorId(originatorId: String): MyTeam?
    fun isMyTeam(teamId: String): Boolean
    fun isMyTeamByOriginatorId(originatorId: String): Boolean
    fun getFromNginId(nginTeamId: Int): MyTeam?
    fun getFromTeamId(teamId: String): MyTeam?
    fun getNginIdByTeamId(teamId: String): Int
    fun <U> getAndRun(operation: (List<MyTeam>) -> U): U
    fun fetchTeamsFromApiAsSingle(): Single<List<MyTeam>>
    fun favoriteTeam(originatorId: String, originatorType: String, originatorSystem: String): Single<ResultModel<EmptyResponse>>
    fun unfavoriteTeam(id: String): Single<EmptyResponse>
}
