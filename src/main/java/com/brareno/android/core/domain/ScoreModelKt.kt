/*
 * Converts the domain score into a GameDetail, mapping team1/team2 rather than home/away and
 * storing each score as a formatted string.
 */
@file:JvmName("ScoreModelKt")

package com.brareno.android.core.domain

import com.brareno.android.core.api.realm.models.v3.GameDetail
import com.brareno.android.core.api.realm.models.v3.GameDetailTeam

fun ScoreModel.toDataModel(): GameDetail {
    return GameDetail().apply {
        status = this@toDataModel.gameStatus
        team_1 = team1.toDataModel()
        team_2 = team2.toDataModel()
    }
}

fun TeamScore.toDataModel(): GameDetailTeam {
    return GameDetailTeam().apply {
        id = this@toDataModel.teamId
        // A score of 3.0 is written as "3", while 2.5 stays "2.5".
        score = this@toDataModel.toFormattedString()
    }
}
