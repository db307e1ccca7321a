/*
 * Runs team searches through one preconfigured search endpoint and reports which result the user
 * picked, along with the ranking weights in force. On construction the endpoint is set not to
 * store its model, tagged and given a page size of 25. Its originator systems depend on the
 * league-2 feature flag. setupSearchWeights then copies remote-config weights into both the
 * endpoint and this class's fields. loadSearchResults reuses that same endpoint object on every
 * call, and sendSearchRelevancy reports the same stored weights.
 */
package com.brareno.android.app.search

import com.brareno.android.core.api.Api
import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.TeamSearchEndPointConfig
import com.brareno.android.core.api.rx.config.v3.TeamSearchRelevancyEndPointConfig
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.executeRealmTransaction
import io.reactivex.Single
import org.json.JSONObject
import org.koin.core.KoinComponent

class SearchRepositoryImpl : SearchRepository, KoinComponent, RealmInteractor {
    /**
     * Each weight is filled in setupSearchWeights, and -1 marks a value the remote config did not
     * supply. Such a weight is left off the search endpoint but is still sent as -1 in relevancy
     * data.
     */
    private var myOrgW = -1L
    private var myTeamW = -1L
    private var andW = -1L
    private var progSecW = -1L
    private var progPrimW = -1L
    private var orgNameW = -1L
    private var teamNameW = -1L

    private val findTeamsEndPoint = TeamSearchEndPointConfig()
    private val rootScope = getKoin().rootScope
    /**
     * Although lazy, this is resolved during construction, because the init block calls
     * setupSearchWeights.
     */
    private val remoteConfigManager: RemoteConfigManager by lazy {
        rootScope.get()
    }
    /**
     * This is read once at construction, so later flag changes do not alter this instance's
     * originator systems.
     */
    private val includeLeague2Teams: Boolean =
        rootScope.get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.LEAGUE_2)

    init {
        findTeamsEndPoint.doNotStoreModel()
        findTeamsEndPoint.tag = SEARCH_REQUEST_TAG
        findTeamsEndPoint.pageSize = 25
        findTeamsEndPoint.originator_systems = RetrofitTeamService.getOriginatorSystem(false, includeLeague2Teams)

        // This must run after the property initializers above. In Kotlin those run in declaration
        // order before this init block, so rootScope is available for remoteConfigManager.
        setupSearchWeights()
    }

    override fun loadSearchResults(
        query: String,
        page: Int,
        requestId: String,
    ): Single<ResultsModel<Team>> {
        // cancel previous requests
        Api.getInstance().cancelRequest(SEARCH_REQUEST_TAG)

        // Earlier requests tagged SEARCH_REQUEST_TAG are cancelled before the shared endpoint is
        // mutated, so only the newest query is left active. Query, page and request id overwrite
        // the previous call's values, while the page size stays at 25.
        findTeamsEndPoint.apply {
            q = query
            this.page = page
            this.requestId = requestId
        }
        return RxApi.createResultListSingle(findTeamsEndPoint)
    }

    override fun sendSearchRelevancy(query: String, teamId: String, position: Int): Single<EmptyResponse> {
        // send relevancy data
        val endPoint = TeamSearchRelevancyEndPointConfig()

        // The payload pairs the query with the picked team's id and rank. It also carries every
        // weight as loaded, including -1 for any that the remote config left unset.
        val metadata = JSONObject()
        metadata.put("q", query)
        metadata.put("rank", position)
        metadata.put("object_id", teamId)
        metadata.put("team_name_w", teamNameW)
        metadata.put("org_name_w", orgNameW)
        metadata.put("prog_prim_w", progPrimW)
        metadata.put("prog_sec_w", progSecW)
        metadata.put("and_w", andW)
        metadata.put("my_team_w", myTeamW)
        metadata.put("my_org_w", myOrgW)


        endPoint.payload = metadata

        return RxApi.createSingle(endPoint)
    }

    override fun storeTeam(team: Team) {
        // copyToRealmOrUpdate, run inside a transaction, inserts the team or overwrites the stored
        // object that has the same primary key.
        executeRealmTransaction { realm ->
            realm.copyToRealmOrUpdate(team)
        }
    }

    /**
     * Each key defaults to -1, and only non-negative values are written to the endpoint, as
     * strings. For example, team_search_team_name_w = 3 sets team_name_w to "3", while a missing
     * key leaves that endpoint field untouched.
     */
    private fun setupSearchWeights() {
        teamNameW = remoteConfigManager.getLong("team_search_team_name_w", -1L)
        if (teamNameW >= 0) findTeamsEndPoint.team_name_w = teamNameW.toString()
        orgNameW = remoteConfigManager.getLong("team_search_org_name_w", -1L)
        if (orgNameW >= 0) findTeamsEndPoint.org_name_w = orgNameW.toString()
        progPrimW = remoteConfigManager.getLong("team_search_prog_prim_w", -1L)
        if (progPrimW >= 0) findTeamsEndPoint.prog_prim_w = progPrimW.toString()
        progSecW = remoteConfigManager.getLong("team_search_prog_sec_w", -1L)
        if (progSecW >= 0) findTeamsEndPoint.prog_sec_w = progSecW.toString()
        andW = remoteConfigManager.getLong("team_search_and_w", -1L)
        if (andW >= 0) findTeamsEndPoint.and_w = andW.toString()
        myTeamW = remoteConfigManager.getLong("team_search_my_team_w", -1L)
        if (myTeamW >= 0) findTeamsEndPoint.my_team_w = myTeamW.toString()
        myOrgW = remoteConfigManager.getLong("team_search_my_org_w", -1L)
        if (myOrgW >= 0) findTeamsEndPoint.my_org_w = myOrgW.toString()
    }

    companion object {
        /**
         * The same tag is set on the endpoint and passed to cancelRequest, which is how a new
         * search finds the earlier ones to cancel.
         */
        private const val SEARCH_REQUEST_TAG = "SEARCH_REQUEST_TAG"
    }
}
