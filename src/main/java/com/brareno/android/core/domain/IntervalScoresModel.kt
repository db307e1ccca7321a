/*
 * Groups one team's interval scores; teamId defaults to 0 and scores to null.
 */
package com.brareno.android.core.domain

data class IntervalScoresModel(
    var teamId: Int = 0,
    var scores: List<IntervalScoreModel>? = null
)
