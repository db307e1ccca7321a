/*
 * Converts a stored Game into the domain ScoreModel. Optional v3 Team records supply the sport and
 * string team ids. A missing home or away team falls back to empty strings, a zero score and a
 * zero colour instead of failing.
 */
@file:JvmName("GameKt")

package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.domain.ScoreModel
import com.brareno.android.core.domain.TeamScore

fun Game.toScoreModel(homeV3Team: Team? = null, awayV3Team: Team? = null): ScoreModel {
    val awayScore = this.awayTeam?.score ?: 0f
    val homeScore = this.homeTeam?.score ?: 0f
    // Any status other than completed, including null, is reported as in_progress.
    val status = if (this.status == "completed") this.status else "in_progress"

    // Sport comes from the home v3 team, falling back to the away one.
    val sport = homeV3Team?.sport ?: awayV3Team?.sport

    val list = this.score_by_time_interval?.map { it.toDomainModel() }

    // Step for score changes: half-point games move by 0.5, others by 1.0.
    val scoreIncrementalPoint: Float = if (this.half_point_scorable) 0.5f else 1.0f
    val homeTeamId = homeV3Team?.id ?: ""
    val awayTeamId = awayV3Team?.id ?: ""
    val realmHomeTeamId = this.homeTeam?.id
    val realmAwayTeamId = this.awayTeam?.id


    return ScoreModel(
        this.id,
        sport,
        TeamScore(
            homeTeam?.name ?: "",
            homeTeam?.thumbnailUrl ?: "",
            homeTeamId,
            realmHomeTeamId,
            homeScore,
            scoreIncrementalPoint,
            homeTeam?.teamColor?: 0
        ),
        TeamScore(
            awayTeam?.name ?: "",
            awayTeam?.thumbnailUrl ?: "",
            awayTeamId,
            realmAwayTeamId,
            awayScore,
            scoreIncrementalPoint,
            awayTeam?.teamColor?: 0
        ),
        status,
        this.half_point_scorable,
        true,
        intervalScoresData = list
    )
}
