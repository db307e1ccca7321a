/*
 * Declares the data source for a game's statistics screen: one reactive stream of combined game
 * data, plus two lookups by id for a roster player and a stat module.
 */
package com.brareno.android.app.team.events.gamestats

import com.brareno.android.core.api.realm.models.v1.AllStatsGamePlayer
import com.brareno.android.core.api.realm.models.v1.GameTeamStats
import com.brareno.android.core.api.realm.models.v1.StatModule
import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.domain.ScoreModel
import io.reactivex.Flowable

interface GameStatsMetaRepository {
    /**
     * Bundles everything the screen needs for one game. Only team and scoreModel are non-null, so
     * consumers must handle every other field being absent.
     */
    data class GameStatsData (
            var team: Team,
            var nginGame: Game?,
            var gameTeamStats: GameTeamStats?,
            var allStats: AllStatsGamePlayer?,
            var isFan: Boolean?,
            var nginTeamInstanceId: Int?,
            var scoreModel: ScoreModel
    )
    fun getData(): Flowable<GameStatsData>
    fun getRosterPlayer(rosterPlayerId: String): RosterPlayer?
    fun getStatModule(statModuleId: String?): StatModule?
}
