/*
 * Converts a stored Play into a PlayModel for display, copying its fields and building playText
 * from the acting team's name and the play string. Scoring plays also get the away and home scores
 * appended, each passed through TeamScore.formatScore.
 */
@file:JvmName("PlayKt")

package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.domain.PlayModel
import com.brareno.android.core.domain.TeamScore
import java.util.Locale

fun Play.toPlayModel(
    awaySeasonTeamId: Int,
    awayTeamName: String,
    homeTeamName: String
): PlayModel =
    PlayModel(id ?: "").apply {
        periodName = this@toPlayModel.period_name
        elapsedTime = this@toPlayModel.elapsed_time
        isScoringPlay = this@toPlayModel.is_scoring_play
        playString = this@toPlayModel.play_string
        awayTeamScore = this@toPlayModel.away_team_score
        homeTeamScore = this@toPlayModel.home_team_score
        teamId = this@toPlayModel.team_id
        // any team id other than the away season team id belongs to the home team
        val teamName = if (teamId != awaySeasonTeamId) homeTeamName else awayTeamName
        // The away score always comes before the home score, whichever team scored. A non-scoring
        // play gives only the name and the text, e.g. "Lions Timeout". A null playString prints as
        // the text null.
        playText =
            if (isScoringPlay) {
                String.format(
                    Locale.getDefault(),
                    "%s %s %s-%s",
                    teamName,
                    playString,
                    TeamScore.formatScore(awayTeamScore),
                    TeamScore.formatScore(homeTeamScore),
                )
            } else {
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    teamName,
                    playString,
                )
            }
    }
