/*
 * Declares a source that emits, as an RxJava Flowable, the game score, the play list and the
 * ads-enabled data bundled together.
 */
package com.brareno.android.app.team.events.gameplays

import com.brareno.android.app.ads.AdsEnabledData
import com.brareno.android.core.domain.PlayModel
import com.brareno.android.core.domain.ScoreModel
import io.reactivex.Flowable

interface GamePlaysMetaRepository {
    fun getData(): Flowable<GamePlaysMetaData>

    data class GamePlaysMetaData(var gameScoreModel: ScoreModel, var playsData: List<PlayModel>, var adsEnabledData: AdsEnabledData)
}
