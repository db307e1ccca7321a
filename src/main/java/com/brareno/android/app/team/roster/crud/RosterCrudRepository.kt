/*
 * Declares how a roster member is loaded together with its positions and how it is saved either as
 * a persona or as a player, each save answering once with a result that wraps the saved model.
 */
package com.brareno.android.app.team.roster.crud

import com.brareno.android.core.api.realm.models.v2.Position
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.domain.RosterMemberModel
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Loads and saves roster members.
 *
 */
interface RosterCrudRepository {
    /**
     * When no positions are given, positions defaults to an empty list.
     */
    data class Data(
            var rosterMember: RosterMemberModel,
            var positions: List<Position> = ArrayList<Position>()
    )

    fun getData(): Flowable<Data>

    fun save(persona: RosterPersona): Single<ResultModel<RosterPersona>>
    fun save(player: RosterPlayer): Single<ResultModel<RosterPlayer>>
}
