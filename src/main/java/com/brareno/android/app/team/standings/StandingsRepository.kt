/*
 * Contract for loading the standings of one team instance and sub-season as a stream of lists.
 */
package com.brareno.android.app.team.standings

import com.brareno.android.core.api.realm.models.v2.TeamStanding

import io.reactivex.Flowable

interface StandingsRepository {
    fun getStandings(teamInstanceId: Int, subSeasonId: Int): Flowable<List<TeamStanding>>
}
