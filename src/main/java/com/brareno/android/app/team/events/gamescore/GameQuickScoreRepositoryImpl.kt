/*
 * Fetches and saves one team event's game score. loadScores takes the first cached event snapshot,
 * asks for its opponent teams and maps both into a ScoreModel. updateScore first sends the score
 * to the server, then writes it into the Realm cache: the event's game details and, for Ngin
 * events, the matching legacy Game record. The cache is written only after the server call
 * succeeds, so a failed request leaves cached scores unchanged.
 */
package com.brareno.android.app.team.events.gamescore

import com.brareno.android.app.team.events.EventDetailsRepository
import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.toScoreModel
import com.brareno.android.core.api.retrofit.RetrofitEventService
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.models.UpdateScore
import com.brareno.android.core.domain.ScoreModel
import com.brareno.android.core.domain.toDataModel
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class GameQuickScoreRepositoryImpl(val teamId: String,
                                   val eventId: String
) : GameQuickScoreRepository, KoinComponent, RealmInteractor {

    /**
     * Resolved lazily with this instance's team and event ids as injection parameters.
     */
    private val repository: EventDetailsRepository by inject { parametersOf(EventDetailsRepository.ParamsData(teamId, eventId)) }
    private val retrofitManager: RetrofitManager by inject()

    override fun loadScores(): Flowable<ScoreModel> {
        // take(1) keeps only the first cached snapshot, so later cache changes do not emit new
        // scores. If either opponent team is null, the `!!` fails the stream.
        return repository.loadFromCache(false)
            .take(1)
            .concatMap { eventData ->
                repository.loadOpponentTeams(eventData.team, eventData.event)
                    .map { opponents ->
                        eventData.event.toScoreModel(opponents.homeTeam!!, opponents.awayTeam!!, opponents.isTeam1AtHome)
                    }
            }
    }

    override fun updateScore(scoreModel: ScoreModel): Single<Any> {
        return updateScoreTS(scoreModel)
            .map {
                // The Single emits the Unit returned by the cache write, not the server's result.
                updateScoreInCache(scoreModel)
            }
    }

    private fun updateScoreTS(scoreModel: ScoreModel): Single<Any> {
        return retrofitManager.retrofit
            .create(RetrofitEventService::class.java)
            .updateScore(teamId, eventId, UpdateScore(scoreModel.toDataModel()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.result }
    }

    private fun updateScoreInCache(scoreModel: ScoreModel) {
        // If no event with this id is cached, or it has no game details, that part is skipped
        // without error.
        executeRealmAsyncTransaction { realm ->
            val event = realm.where(Event::class.java).equalTo("id", eventId).findFirst()
            event?.game_details?.let { gameDetails ->
                gameDetails.getHomeTeam()?.score = scoreModel.homeTeamScore.toFormattedString()
                gameDetails.getAwayTeam()?.score = scoreModel.awayTeamScore.toFormattedString()
                gameDetails.status = scoreModel.gameStatus
            }
            // Ngin events also keep a legacy Game record keyed by the originator id
            event?.let {
                if (it.isNginEvent && !it.originator_id.isNullOrEmpty()) {
                    // originator_id is parsed with toInt(), so a non-numeric id throws inside the
                    // transaction.
                    val game = realm.where(Game::class.java).equalTo("event_id", it.originator_id!!.toInt()).findFirst()
                    game?.homeTeam?.score = scoreModel.homeTeamScore.score
                    game?.awayTeam?.score = scoreModel.awayTeamScore.score
                    game?.status = scoreModel.gameStatus
                }
            }

        }
    }
}
