/*
 * Supplies one roster member's season and per-game stats for one team season as an Observable of
 * StatsData. getData wraps loadData, which reads the team's sport and seasons, emits an empty
 * StatsData when the team has no "Stats" menu or no matching season, and otherwise fills the
 * subseason and stat-module maps. It then combines two Realm-backed Flowables so that every Realm
 * change re-emits the whole StatsData. An optional API refresh writes game stats into Realm, and
 * those rows reach the UI through the same Flowables. storeSeasonData must run before the
 * Flowables are built, because they read subSeasonIds.
 */
package com.brareno.android.app.team.roster.detail

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.core.api.realm.models.v1.StatModule
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayer
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayerCollection
import com.brareno.android.core.api.realm.models.v1.StatsPlayer
import com.brareno.android.core.api.realm.models.v2.Season2
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v1.StatsGamePlayerEndPoint
import com.brareno.android.core.api.rx.config.v1.StatsSinglePlayerEndPoint
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.stores.NginTeamDataStore
import com.brareno.android.core.repositories.stores.TeamMenuItemsDataStore
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction
import com.brareno.android.utils.extensions.findAllAsFlowable
import com.brareno.android.utils.logging.SNLog
import com.uber.autodispose.autoDispose
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.rxkotlin.Flowables
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import org.koin.core.KoinComponent
import org.koin.core.inject

class NginRosterMemberInfoRepository(lifecycleOwner: LifecycleOwner, val teamId: String,
                                     private val seasonId: Int, private val nginMemberId: String):
        BaseRepository(lifecycleOwner), KoinComponent {

    companion object {
        internal const val TAG = "javaClass"
    }

    /**
     * Assigned only inside the Observable created by getData, so calling loadData before that
     * Observable is subscribed fails on first use of emitter.
     */
    private lateinit var emitter: ObservableEmitter<StatsData>

    private val myTeamsRepository: MyTeamsRepository by inject()
    private val teamMenuItemsDataStore: TeamMenuItemsDataStore by inject()
    /**
     * Resolved once at construction and reused as the key for the team lookup in loadData.
     */
    private val nginTeamId = myTeamsRepository.getNginIdByTeamId(teamId)
    private var statModules: Map<String, StatModule> = emptyMap()

    private val nginTeamDataStore: NginTeamDataStore by inject()

    private var subseasonNames: Map<Int, String> = mapOf()
    /**
     * Filled only by storeSeasonData for the season whose id equals seasonId; loadData returns
     * early when no season matches, so the queries that read it only run after it is set.
     */
    private lateinit var subSeasonIds: List<Int> // subseason IDs of the selected season

    /**
     * Each new subscription replaces emitter, so only the latest subscriber receives later
     * emissions.
     */
    fun getData(useCache: Boolean, refreshFromApi: Boolean): Observable<StatsData> {
        return Observable.create { e ->
            emitter = e
            loadData(refreshFromApi)
        }
    }

    fun loadData(refreshFromApi: Boolean) {
        // If the lookup yields null, the let block is skipped and nothing is emitted at all,
        // unlike the empty StatsData sent below.
        nginTeamDataStore.getAndRun(NginTeamDataStore.Key(nginTeamId = nginTeamId),
                { team -> Pair(team?.sport_id, team?.seasons) })
        ?.let { result ->
            val sportId = result.first
            val seasons = result.second

            if (!teamMenuItemsDataStore.hasMenu(teamId, "Stats") || seasons == null
                    || seasons.none { it.id == seasonId })
            {
                // Exit if the team doesn't have a stats menu or no season matching seasonId
                // Emit empty data so the UI is updated
                emitter.onNext(StatsData())
                return
            }

            storeSeasonData(seasons)               // Parse seasons/subseasons
            storeStatModules(sportId)              // Get stat modules from Realm

            // Load stats according to what is in Realm
            val playerStats = getPlayerStatsFlowable()            // Player season stats
            val gameStats = getGameStatsFlowable()                // Player game stats
            // combineLatest emits only after both Realm queries have produced a first result, then
            // again whenever either one changes.
            val stats = Flowables.combineLatest(playerStats, gameStats) { players, games ->
                SNLog.v(TAG, "Got stats")
                Pair(players, games)
            }
            // Errors are only logged; the emitter is never completed or errored, so the Observable
            // stays open.
            stats.autoDispose(scopeProvider).subscribe({ st ->
                val (players, games) = st
                emitter.onNext(StatsData(statModules, subseasonNames, players, games))
            },{ e -> SNLog.w(TAG,"Caught error  $e")})

            // If true, load data from API
            if (refreshFromApi) {
                // Runs after the Realm subscriptions exist, so game rows written by the refresh
                // surface through them.
                loadStatsFromApi()
            }
        }
    }

    // Get a list of subseason IDs and names for the current season
    private fun storeSeasonData(seasons: RealmList<Season2>?)
    {
        seasons?.forEach()
        {
            if (it.id == seasonId) {
                // Keys are subseason ids and values are names built by getFullName with the parent
                // season name; a season with null subseasons yields an empty map and an empty id
                // list.
                subseasonNames = it.subseasons
                    ?.map { ss -> ss.id to ss.getFullName(it.name) }
                        ?.toMap()
                    ?: emptyMap()
                subSeasonIds = it.subseasons
                    ?.map { ss -> ss.id }
                    ?: emptyList()
            }
        }
    }

    /**
     * The endpoint is told not to store its model; instead each returned collection gets an id
     * generated from the member and subseason ids and is upserted with copyToRealmOrUpdate inside
     * an async Realm transaction.
     */
    private fun loadGameStatsApi(statModuleIds: List<String>, memberId: String, subSeasonIds: List<String>)
    {
        val endpoint = StatsGamePlayerEndPoint(statModuleIds)
        endpoint.setSubseasonIds(subSeasonIds)
        endpoint.setPlayerId(memberId)
        endpoint.doNotStoreModel()
        RxApi.createArraySingle(endpoint)
                .autoDispose(scopeProvider)
                .subscribe(object : ApiSingleObserver<List<StatsGamePlayerCollection>>()
                {
                    override fun onSuccess(data: List<StatsGamePlayerCollection>)
                    {
                        executeRealmAsyncTransaction { realm ->
                            for (gameCollection in data) {
                                // The id is generated before the copy so the upsert has its key
                                // set when it writes the collection.
                                gameCollection.generateIdBySubSeason(memberId, subSeasonIds.toMutableList())
                                realm.copyToRealmOrUpdate(gameCollection)
                            }
                        }
                        SNLog.v(TAG, "We have game player stats: ${data.size}")
                    }

                    override fun onError(error: Throwable) {
                        SNLog.v(TAG, "Error getting game player stats")
                    }
                })
    }

    /**
     * The returned player stats are only counted in the log here; nothing in this callback writes
     * them to Realm.
     */
    private fun loadPlayerStatsApi(statModuleIds: List<String>, memberId: String, subSeasonIds: List<String>)
    {
        RxApi.createArraySingle(StatsSinglePlayerEndPoint(statModuleIds, memberId, subSeasonIds))
            .autoDispose(scopeProvider)
            .subscribe(object : ApiSingleObserver<List<StatsPlayer>>()
            {
                override fun onSuccess(data: List<StatsPlayer>) {
                    SNLog.v(TAG, "We have players stats: ${data.size}")
                }
                override fun onError(error: Throwable) {
                    SNLog.v(TAG, "Error getting players stats")
                }
            })
    }

    private fun storeStatModules(sportId: Int?) {
        val realm = Realm.getDefaultInstance()
        // Only individual stat modules of the team's sport are kept; rows with a null id are
        // dropped so the non-null assertion in associateBy cannot throw, and a repeated id keeps
        // the last row found.
        statModules = realm.where(StatModule::class.java)
                .equalTo("ngin_sport_id", sportId)
                .equalTo("team_only", false) // Don't include team stats
                .findAll()
                .filter { s -> s.id != null }
                .associateBy { s -> s.id !! }
        realm.close()
    }

    private fun getPlayerStatsFlowable(): Flowable<List<StatsPlayer>> {
        return StatsPlayer().findAllAsFlowable {
            // toInt throws NumberFormatException if nginMemberId is not numeric, and the in clause
            // limits rows to the selected season's subseasons.
            it.equalTo("player_id", nginMemberId.toInt())
                    .`in`("subseason_id", subSeasonIds.toTypedArray())
        }
    }

    private fun getGameStatsFlowable(): Flowable<List<StatsGamePlayer>> {
        return StatsGamePlayer().findAllAsFlowable {
            it.equalTo("player_id", nginMemberId.toInt())
                    .`in`("subseason_id", subSeasonIds.toTypedArray())
                    .sort(arrayOf("stat_module_id", "subseason_id", "start_date_time"),
                            arrayOf(Sort.ASCENDING, Sort.ASCENDING,Sort.ASCENDING))
        }
    }

    private fun loadStatsFromApi() {
        // Empty when storeStatModules found no modules for the sport, in which case both requests
        // are sent with an empty module list.
        val statModuleIds = statModules.keys.toList()
        val strSubIds = subSeasonIds.map { id -> id.toString() }

        loadPlayerStatsApi(statModuleIds, nginMemberId, strSubIds)
        loadGameStatsApi(statModuleIds, nginMemberId, strSubIds)
    }
}
