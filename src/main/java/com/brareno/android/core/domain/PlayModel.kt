/*
 * Describes one play: its period, elapsed time, text and both team scores.
 */
package com.brareno.android.core.domain

data class PlayModel(
    var id: String,
    var periodName: String? = null,
    var elapsedTime: String? = null,
    var isScoringPlay: Boolean = false,
    var playString: String? = null,
    var awayTeamScore: Float = 0.toFloat(),
    var homeTeamScore: Float = 0.toFloat(),
    var teamId: Int = 0
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var playText: String = ""
}
