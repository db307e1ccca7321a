package com.brareno.android.core.api.realm.models.v3

import com.brareno.android.core.domain.ScoreModel
import com.brareno.android.core.domain.TeamScore

fun Event.toScoreModel(homeV3Team: Team, awayV3Team: Team, team1IsInHome: Boolean): ScoreModel {


    val homeTeam = game_details?.homeTeam
    val awayTeam = game_details?.awayTeam

    // A missing or empty score counts as 0. Text that isn't a number throws NumberFormatException.
    val team1Score = homeTeam?.score?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f
    val team2Score = awayTeam?.score?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f

    // Every status other than "completed", including null, is reported as "in_progress".
    val status = if (game_details?.status == "completed") game_details?.status else "in_progress"

    val homeId = homeTeam?.id ?: ""
    val awayId = awayTeam?.id ?: ""
    val homeName = homeTeam?.name ?: ""
    val awayName = awayTeam?.name ?: ""

    val homeThumbnail = homeV3Team.teamThumbnail ?: ""
    val awayThumbnail = awayV3Team.teamThumbnail ?: ""

    val homeColor: Int = homeV3Team.teamColor
    val awayColor: Int = awayV3Team.teamColor

    // The last argument is team1IsInHome for home and its negation for away, so only one side
    // carries it.
    val score2 = TeamScore(
            homeName,
            homeThumbnail,
            homeId,
            null,
            team1Score,
            1f,
            homeColor,
            team1IsInHome)
    val score3 = TeamScore(
            awayName,
            awayThumbnail,
            awayId,
            null,
            team2Score,
            1f,
            awayColor,
            !team1IsInHome)
    return ScoreModel(
            sport = homeV3Team.sport,
            team1 = score2,
            team2 = score3,
            status = status,
            )
}
