/*
 * Loads a game's score, plays and ad settings from a repository and exposes them as LiveData for
 * the fragment. Koin builds the repository from the event's team id, event id and the scoring-only
 * flag. The subscription starts in init and is added to onClearedDisposable. Each emission sets
 * the score, rebuilds the row list and decides on an ad, while any error posts a load-failure
 * message to userFeedback.
 */
package com.brareno.android.app.team.events.gameplays

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.brareno.android.app.R
import com.brareno.android.app.ads.AdsEnabledData
import com.brareno.android.app.team.events.EventArgsViewModel
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.domain.PlayModel
import com.brareno.android.core.domain.ScoreModel
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder

import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class GamePlaysViewModel(arguments: Bundle,
                         private val onlyScoringPlays: Boolean) : EventArgsViewModel(arguments) {

    /**
     * Null team or event ids are passed to the repository as empty strings.
     */
    private val repository: GamePlaysMetaRepository by inject {
        parametersOf(GamePlaysMetaRepositoryImpl.Info(teamId.orEmpty(), eventId.orEmpty(), onlyScoringPlays))
    }
    private val context: Context by inject()

    val gameScoreModel = MutableLiveData<ScoreModel>()
    val playDataListItems = MutableLiveData<List<ListItem>>()
    val adInfo = MutableLiveData<Pair<String?, AdMetadataRequestBuilder?>>()

    /**
     * Data loading begins as soon as the view model is constructed.
     */
    init {
        subscribeToRepository()
    }

    private fun subscribeToRepository() {
        onClearedDisposable.add(repository
            .getData().subscribe({
                gameScoreModel.value = it.gameScoreModel
                playDataListItems.value =
                    createListData(it.gameScoreModel, it.playsData)
                loadAdIfRequired(it.adsEnabledData)
            }, {
                // Any repository error shows the error_loading_plays string; the score and rows
                // keep their last values.
                userFeedback.value = UserFeedback(context.getString(R.string.error_loading_plays), true)
            }))
    }

    /**
     * Builds the rows in order. Example, scoring-only with plays A (period Q1, team 5), B (Q1,
     * team 0), C (Q2, team 7): BoxScore, Title, Header Q1, Play A, Header Q2, Play C. An empty
     * play list gives no rows at all, not even the box score.
     */
    private fun createListData(scoreModel: ScoreModel, plays: List<PlayModel>): List<ListItem> {
        val adapterListItems = mutableListOf<ListItem>()

        if (plays.isNotEmpty()) {
            if (onlyScoringPlays) {
                adapterListItems.add(GamePlayItem.BoxScoreItem(scoreModel))
                adapterListItems.add(GamePlayItem.PlayTitleItem("0"))
            }

            var lastPeriod: String? = null
            plays.forEach {

                // A header is added only when the period changes, so consecutive plays share one
                // header; a period that reappears later gets a new header, and plays with a null
                // period keep the previous one.
                if (it.periodName != null && it.periodName != lastPeriod) {
                    lastPeriod = it.periodName
                    adapterListItems.add(
                        GamePlayItem.PlayHeaderItem(lastPeriod.orEmpty(), true)
                    )
                }

                // Plays with a team id of zero or less get no row, though their period can still
                // start a header.
                if (it.teamId > 0) {
                    adapterListItems.add(
                        GamePlayItem.PlayItem(it)
                    )
                }
            }

            // The first header gets no top margin; it follows the box score and title rows when present
            val titlePos = if (onlyScoringPlays) 2 else 0
            (adapterListItems.getOrNull(titlePos) as? GamePlayItem.PlayHeaderItem)?.addMargin = false
        }

        return adapterListItems
    }

    /**
     * An ad is offered only on the scoring-only summary with ads enabled; the builder's screen is
     * set in place before it is emitted, and (null, null) otherwise tells the fragment to hide the
     * ad.
     */
    private fun loadAdIfRequired(adsEnabledData: AdsEnabledData) {
        if(adsEnabledData.showAds && onlyScoringPlays) {
            adsEnabledData.adMetadataRequestBuilder.screen = AD_SCREEN_NAME
            adInfo.value = adsEnabledData.adUnitId to adsEnabledData.adMetadataRequestBuilder
        } else{
            adInfo.value = null to null
        }
    }

    companion object {
        const val AD_SCREEN_NAME = "Game_Summary"
    }

}
