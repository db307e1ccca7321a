/*
 * Declares the game-event data operations as RxJava Singles: listing and creating opponents, and
 * creating or updating a game event.
 */
package com.brareno.android.app.team.events.crud.game

import com.brareno.android.app.team.events.crud.EventData
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.OpponentTeam
import com.brareno.android.core.domain.OpponentTeamModel

import io.reactivex.Single

interface GameCrudRepository {
    fun getOpponents(currentSubSeasonId: Int, nginTeamId: Int): Single<List<OpponentTeamModel>>
    fun createTSOpponent(name: String): Single<OpponentTeam>
    fun create(eventData: EventData): Single<ResultModel<Event>>
    /**
     * Implementations inherit this false default, because Kotlin overrides can't redeclare default
     * values.
     */
    fun update(eventData: EventData, locked: Boolean = false): Single<ResultModel<Event>>
}
