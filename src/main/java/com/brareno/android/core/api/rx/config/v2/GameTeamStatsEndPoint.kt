/*
 * Requests GameTeamStats at "game_team_stats" for the game IDs passed in, which are exposed as a
 * public list.
 */
package com.brareno.android.core.api.rx.config.v2

import com.brareno.android.core.api.realm.models.v1.GameTeamStats
import com.brareno.android.core.api.rx.config.EndPointConfig

class GameTeamStatsEndPoint(gameIds: List<String>) : EndPointConfig<GameTeamStats>(GameTeamStats::class.java) {

    override fun getPath(): String = "game_team_stats"

    @JvmField
    val game_ids : List<String> = gameIds

}
