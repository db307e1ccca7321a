/*
 * Holds the editable quick score of one game for a team event and decides when saving is allowed.
 * On creation it loads the score through the repository, keeps an untouched baseline, and works on
 * a copy. Increment, decrement and text-change handlers change only the copy and then recompute
 * `saveEnabled`. Saving sends the copy and reports Loading, then Success or Failure, through
 * `saveStatusResource`.
 */
package com.brareno.android.app.team.events.gamescore

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.ScoreModel
import org.koin.core.parameter.parametersOf

class GameQuickScoreViewModel(private val teamId: String, private val eventId: String) : BaseViewModel() {
    private val context: Context by lazy {
        getKoin().rootScope.get<Context>(Context::class.java)
    }

    private val gameQuickScoreRepository: GameQuickScoreRepository by lazy {
        getKoin().rootScope.get<GameQuickScoreRepository>(GameQuickScoreRepository::class.java) {
            parametersOf(teamId, eventId)
        }
    }
    /**
     * Both fields are set only when loading succeeds, so calling any edit or save method before
     * then throws `UninitializedPropertyAccessException`.
     */
    private lateinit var initialScoring: ScoreModel
    private lateinit var scoring: ScoreModel

    val saveEnabled = MutableLiveData<Boolean>()
    val teamInformation = MutableLiveData<ScoreModel>()
    val scoreData = MutableLiveData<ScoreModel>()
    val saveStatusResource = SingleLiveEvent<ViewModelResource<Boolean>>()

    init {
        fetchGame()
    }

    private fun fetchGame(){
        // The subscription goes into `onClearedDisposable` so it is disposed with the ViewModel.
        // On error the failure is only logged and neither scoring field gets a value.
        onClearedDisposable.add(gameQuickScoreRepository.loadScores().subscribe({ score ->
            initialScoring = score
            // Team scores are copied so that edits don't change the initial state
            scoring = initialScoring.copy(homeTeamScore = initialScoring.homeTeamScore.copy(), awayTeamScore = initialScoring.awayTeamScore.copy())
            teamInformation.value = scoring
            updateScoreUI()
        }, { error ->
            Log.e(TAG, "Failed to load scores", error)
        }))
    }
    /**
     * The button is turned off first so a second tap cannot send the same score while the request
     * is in flight.
     */
    fun saveGameScore() {
        saveEnabled.value = false
        saveStatusResource.value = ViewModelResource.Loading(context.getString(R.string.sending))

        onClearedDisposable.add(
            gameQuickScoreRepository.updateScore(scoring).subscribe({
                // On success `saveEnabled` is not recomputed, so it stays false.
                saveStatusResource.value = ViewModelResource.Success(true)
            }, {
                saveStatusResource.value = ViewModelResource.Failure(context.getString(R.string.game_quick_score_error))
                // After a failure the button comes back only if the scores are still valid and
                // still differ from the loaded baseline.
                updateSaveButtonState()
            }))
    }

    fun decrementAwayScore() {
        scoring.awayTeamScore.decrement()
        updateScoreUI()
        updateSaveButtonState()
    }

    fun decrementHomeScore() {
        scoring.homeTeamScore.decrement()
        updateScoreUI()
        updateSaveButtonState()
    }

    fun incrementAwayScore() {
        scoring.awayTeamScore.increment()
        updateScoreUI()
        updateSaveButtonState()
    }

    fun incrementHomeScore() {
        scoring.homeTeamScore.increment()
        updateScoreUI()
        updateSaveButtonState()
    }

    /**
     * Typed text goes through `set` and `isValid`, so an invalid entry turns saving off.
     * `scoreData` is not republished here.
     */
    fun onChangeHomeScore(homeScore: String) {
        scoring.homeTeamScore.set(homeScore)
        updateSaveButtonState()
    }

    fun onChangeAwayScore(awayScore: String) {
        scoring.awayTeamScore.set(awayScore)
        updateSaveButtonState()
    }

    fun onChangeStatus(newStatus: String) {
        scoring.gameStatus = newStatus
        updateSaveButtonState()
    }

    fun onChangeComment(text: String) {
        // Removes leading and trailing characters at or below space, control characters included,
        // so "  ok\n" becomes "ok".
        val trimmedComment = text.trim { it <= ' ' }
        scoring.comments = trimmedComment
        updateSaveButtonState()
    }

    private fun updateScoreUI() {
        scoreData.value = scoring
    }

    private fun updateSaveButtonState() {
        saveEnabled.value = isEnableSave()
    }

    private fun isEnableSave() = isValidScore() && isSomethingChanged()

    private fun isValidScore() = scoring.homeTeamScore.isValid() && scoring.awayTeamScore.isValid()

    /**
     * Compares with `equals` against the baseline, so undoing an edit, such as +1 then −1, turns
     * saving off again.
     */
    private fun isSomethingChanged() = scoring != initialScoring

    companion object {
        private val TAG: String = GameQuickScoreViewModel::class.java.simpleName
    }
}
