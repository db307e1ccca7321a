/*
 * Holds one game's score state (both teams, status and settings) and exposes the teams as
 * team1/team2, ordered by the home side's isCSTeam1 flag rather than by home/away.
 */
package com.brareno.android.core.domain

data class ScoreModel(
    var nginGameId: Int? = null,
    var sportKey: String? = null,
    var homeTeamScore: TeamScore,
    var awayTeamScore: TeamScore,
    var gameStatus: String?,
    var halfPointScorable: Boolean = false,
    val allowComments: Boolean = true,
    var comments: String? = null,
    var overtime: Boolean = false,
    var intervalScoresData: List<IntervalScoresModel>? = null
) {
    /**
     * Only the home team's flag is read; when it is false, away is team1 whatever its own flag
     * says.
     */
    val team1: TeamScore
        get() = if (homeTeamScore.isCSTeam1) {
            homeTeamScore
        } else {
            awayTeamScore
        }

    val team2: TeamScore
        get() = if (homeTeamScore.isCSTeam1) {
            awayTeamScore
        } else {
            homeTeamScore
        }
}
