/*
 * Declares team create, read, update and delete calls returning RxJava Singles, plus a coroutine
 * that lists age groups.
 */
package com.brareno.android.app.independentteams

import com.brareno.android.core.api.firestore.AgeGroup
import com.brareno.android.core.api.realm.models.v3.Team

import io.reactivex.Single

interface IndependentTeamsCrudRepository {
  fun getTeam(teamId: String): Single<Team>
  fun createTeam(teamData: IndependentTeamsCrudInfo): Single<Team>
  fun updateTeam(teamId: String, teamData: IndependentTeamsCrudInfo): Single<Team>
  /**
   * Delete yields a Boolean rather than a Team.
   */
  fun deleteTeam(teamId: String, teamData: IndependentTeamsCrudInfo): Single<Boolean>
  suspend fun getAgeGroups(): List<AgeGroup>
}
