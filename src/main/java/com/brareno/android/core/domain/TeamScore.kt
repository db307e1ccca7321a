/*
 * Mutable per-team score that steps up or down by pointIncrement, accepts typed-in values, checks
 * that the score lines up with the increment, and renders itself as an integer or one-decimal
 * string.
 */
package com.brareno.android.core.domain

import androidx.annotation.ColorInt
import java.util.Locale

data class TeamScore(
    var name: String,
    var thumbnailURL: String,
    var teamId: String,
    var nginTeamId: Int? = 0,
    var score: Float,
    var pointIncrement: Float,
    @ColorInt
    var color: Int = 0,
    var isCSTeam1: Boolean = false
) {
    fun increment() {
        score += pointIncrement
    }

    fun decrement() {
        score -= pointIncrement
        // Clamps at zero, so 0.5 minus 1.0 gives 0 rather than -0.5.
        if (score < 0f) score = 0f
    }

    fun set(newScore: String) {
        // Empty or unparsable text leaves the current score unchanged.
        if (newScore.isNotEmpty()) {
            try {
                score = newScore.toFloat()
            } catch (_: NumberFormatException) {
            }
        }
    }

    fun isValid(): Boolean {
        // The tolerance absorbs float error: 4.5 % 1.5 = 0 passes, while 4.0 % 1.5 = 1.0 fails.
        return score % pointIncrement < 0.01
    }

    fun toFormattedString(): String {
        return formatScore(score)
    }

    companion object {
        fun formatScore(score: Float): String {
            val formattedScore = if (!scoreHasDecimals(score)) {
                String.format(Locale.ROOT, "%d", score.toLong())
            } else {
                String.format(Locale.ROOT, "%.1f", score)
            }
            return formattedScore
        }

        private fun scoreHasDecimals(score: Float): Boolean {
            return (score % 1 == 0f).not()
        }
    }

}
