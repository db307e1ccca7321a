/*
 * Declares data access for the user's teams. It can run an operation over the loaded list
 * synchronously (with or without the permission variant), stream the list, look up one team, and
 * unfavourite a team by id through a Single.
 */
package com.brareno.android.app.myteams

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.V3Team

import io.reactivex.Flowable
import io.reactivex.Single

interface MyTeamsMetaRepository {
    fun <U> loadMyTeamsSyncAndRun(operation: (myTeams: List<MyTeam>) -> U): U
    fun <U> loadMyTeamsSyncWithPermissionAndRun(operation: (myTeams: List<MyTeam>) -> U): U
    fun getMyTeamsSet(): Set<String>
    fun unfavoriteTeam(id: String): Single<EmptyResponse>
    fun loadTeamById(id: String): V3Team?
    fun listenToMyTeams(): Flowable<List<MyTeam>>
    fun loadMyTeams(checkApi: Boolean): Flowable<List<MyTeam>>
}
