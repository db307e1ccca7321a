/*
 * Declares the search data calls: a paged team search tagged with a request id, a relevancy report
 * for a chosen team and position, and storing a team.
 */
package com.brareno.android.app.search

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v3.Team
import io.reactivex.Single

interface SearchRepository {
    fun loadSearchResults(query: String, page: Int, requestId: String): Single<ResultsModel<Team>>
    fun sendSearchRelevancy(query: String, teamId: String, position: Int): Single<EmptyResponse>
    fun storeTeam(team: Team)
}
