/*
 * Contract for the roster create/edit screen's data: load streams the member, team metadata and
 * positions bundled as Data, and three save overloads persist a member as a domain model, persona
 * or player.
 */
package com.brareno.android.app.team.roster.crud

import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v3.PositionV3
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository

import io.reactivex.Flowable
import io.reactivex.Single

interface RosterCrudMetaRepository {

    data class Data(val rosterMember: RosterMemberModel,
                    val teamMetaData: TeamMetaDataRepository.Data,
                    val positions: List<PositionV3>)

    fun load(): Flowable<Data>

    fun save(rosterMember: RosterMemberModel): Single<RosterMemberModel>

    /**
     * Unlike the domain-model save, the persona and player overloads wrap their result in
     * ResultModel.
     */
    fun save(rosterMember: RosterPersona): Single<ResultModel<RosterPersona>>

    fun save(rosterMember: RosterPlayer): Single<ResultModel<RosterPlayer>>
}
