/*
 * Contract for streaming a game's score model and for saving an edited one as a single result.
 */
package com.brareno.android.app.team.events.gamescore

import com.brareno.android.core.domain.ScoreModel
import io.reactivex.Flowable
import io.reactivex.Single

interface GameQuickScoreRepository {
    fun loadScores(): Flowable<ScoreModel>

    fun updateScore(
        scoreModel: ScoreModel
    ): Single<Any>
}
