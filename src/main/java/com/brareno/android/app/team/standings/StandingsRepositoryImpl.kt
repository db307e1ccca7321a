/*
 * Supplies a team's standings by streaming them from a standings data store, keyed by team
 * instance and sub-season, and mapping each emitted value to its standings list.
 */
package com.brareno.android.app.team.standings

import com.brareno.android.core.api.realm.models.v2.TeamStanding
import com.brareno.android.core.repositories.stores.StandingsDataStore
import io.reactivex.Flowable
import org.koin.core.KoinComponent

class StandingsRepositoryImpl : StandingsRepository, KoinComponent {

    private val rootScope = getKoin().rootScope
    /**
     * Resolved from the Koin root scope on first use.
     */
    private val store by lazy {rootScope.get<StandingsDataStore>()}


    override fun getStandings(teamInstanceId: Int, subSeasonId: Int): Flowable<List<TeamStanding>> {
        return store
            .stream(StandingsDataStore.Key(teamInstanceId, subSeasonId), true)
            .map { it.value.standings }
    }
}
