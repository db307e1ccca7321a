/*
 * Fetches the roster persona for one member id from the API and filters stored RosterPersona
 * records by that same id, so fetching and local lookup in the DataRepository base class refer to
 * the same record.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.RosterPersonaEndPointConfig

import io.reactivex.Single
import io.realm.RealmQuery

class RosterPersonaDataRepository(private val memberId: String): DataRepository<RosterPersona>(RosterPersona::class.java) {
    override var shouldCheckCache: Boolean = false

    override fun loadFromApi(): Single<RosterPersona> {
        return RxApi.createResultSingle(RosterPersonaEndPointConfig()
                .apply {
                    id = memberId
                }).map { it.result }
    }

    /**
     * Matches the stored id field against memberId, the same value sent as the endpoint id in
     * loadFromApi.
     */
    override fun query(): (RealmQuery<RosterPersona>) -> Unit = { query: RealmQuery<RosterPersona> ->
        query.equalTo("id", memberId)
    }
}
