/*
 * Loads one roster player by member id and team id, asking the endpoint to also embed the
 * rostering persona, owner and guardians. Stored RosterPlayer records are matched by the member id
 * alone.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.RosterPlayersEndPoint

import io.reactivex.Single
import io.realm.RealmQuery

class RosterPlayerDataRepository(private val memberId: String, private val nginTeamId: Int? = 0) : DataRepository<RosterPlayer>(RosterPlayer::class.java) {
    override var shouldCheckCache: Boolean = false

    override fun loadFromApi(): Single<RosterPlayer> {
        return RxApi.createResultSingle(RosterPlayersEndPoint()
                .apply {
                    `$id` = memberId
                    // nginTeamId is nullable and defaults to 0; Kotlin's toString on null gives
                    // the text "null", so a null team sends that string.
                    team_id = nginTeamId.toString()
                    include_rostering_persona = true
                    include_owner = true
                    include_guardians = true
                    exclude_rostering_persona_players = true
                }).map { it.result }
    }

    /**
     * Only the member id is filtered here; the team id plays no part in the local match.
     */
    override fun query(): (RealmQuery<RosterPlayer>) -> Unit = { query: RealmQuery<RosterPlayer> ->
        query.equalTo("id", memberId)
    }
}
