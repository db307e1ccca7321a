/*
 * Finds a v3 Team by originator system, type and id, sending all three as endpoint filters and
 * applying the same three to Realm in query.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.TeamsEndPointConfig
import io.reactivex.Single
import io.realm.RealmQuery

open class TeamV3ByOriginatorDataRepository(private val originatorSystem: String, private val originatorType: String, private val originatorId: Int, private val authenticated: Boolean = true) : DataRepository<Team>(Team::class.java) {

    override fun loadFromApi(): Single<Team> {
        val teamEndpoint = TeamsEndPointConfig()
        teamEndpoint.originator_id = originatorId.toString()
        teamEndpoint.originator_system = originatorSystem
        teamEndpoint.originator_type = originatorType
        if (!authenticated) teamEndpoint.unAuthenticatedRequest()
        // Only the first team in the returned list is used; an empty list throws inside map and
        // fails the Single.
        return RxApi.createResultListSingle(teamEndpoint).map { it.result[0] }

    }

    override fun query(): (realmQuery: RealmQuery<Team>) -> Unit {
        // The equalTo calls chain as an AND, so a row must match all three fields.
        return {
            it.equalTo("originator_type", originatorType)
            it.equalTo("originator_system", originatorSystem)
            it.equalTo("originator_id", originatorId)
        }
    }
}
