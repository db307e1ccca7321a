/*
 * Streams the plays of one game from the local Realm store. Each change to the game's PlayResult
 * rows triggers a new query of its Play rows, sorted by sort_order and optionally limited to
 * scoring plays.
 */
package com.brareno.android.app.team.events.gameplays

import com.brareno.android.core.api.realm.models.v2.Play
import com.brareno.android.core.api.realm.models.v2.PlayResult
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.extensions.findAllAsFlowable
import io.reactivex.Flowable

class GamePlaysRepositoryImpl(val gameId: Int, val scoringOnlyEvents: Boolean) : GamePlaysRepository {
    override fun getPlays() : Flowable<List<Play>> {

        // This query only serves as a change trigger; map discards its results.
        return PlayResult().findAllAsFlowable { q -> q.equalTo("game_id", gameId) }
                .map { Play().findAll {
                    q -> q.equalTo("game_id", gameId).sort("sort_order")
                        if (scoringOnlyEvents) {
                           q.equalTo("is_scoring_play", true)
                        }
                    }
                }
    }
}
