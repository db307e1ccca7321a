/*
 * Loads one NginTeam by its id from the API and hands the base DataRepository a Realm filter on
 * that same id, so cached and fetched data line up.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.NginTeamEndPoint
import io.reactivex.Single
import io.realm.RealmQuery

class TeamV2DataRepository(private val nginTeamId: Int, private val authenticated: Boolean = true, override var shouldCheckCache: Boolean = false) : DataRepository<NginTeam>(NginTeam::class.java) {

    override fun loadFromApi(): Single<NginTeam> {
        val point = NginTeamEndPoint(nginTeamId)
        if (!authenticated) point.unAuthenticatedRequest()
        // A null result throws inside map, so the Single ends with an error.
        return RxApi.createResultSingle(point).map { it.result!! }

    }

    override fun query(): (realmQuery: RealmQuery<NginTeam>) -> Unit {
        return { it.equalTo("id", nginTeamId) }
    }
}
