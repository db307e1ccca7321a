/*
 * Builds the event details screen's data by combining the event, the team's metadata, venues, the
 * user's profiles, an optional game and an optional event series into one stream. The team and
 * event data can come from the API or from cache. loadFromApi and loadFromCache choose between a
 * path without game data and a path that also streams the game. Both paths share a timeout
 * subject, and in release builds or with the flag on a coroutine errors that subject if nothing
 * has been combined in time. Each successful combination records the event and team. refetchGame
 * and the stats loading read those recorded values, so they depend on at least one earlier
 * emission.
 */
package com.brareno.android.app.team.events

import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.realm.models.v1.AllStatsGamePlayer
import com.brareno.android.core.api.realm.models.v1.StatModule
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayerCollection
import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v2.GameTeam
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.api.realm.models.v3.EventWithLatLong
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.models.venues.Venue
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v1.StatModulesEndPoint
import com.brareno.android.core.api.rx.config.v1.StatsGamePlayerEndPoint
import com.brareno.android.core.api.rx.config.v2.GameTeamStatsEndPoint
import com.brareno.android.core.api.rx.config.v2.GamesEndPoint
import com.brareno.android.core.api.rx.config.v2.PlaysEndPoint
import com.brareno.android.core.api.rx.config.v2.RosterPlayersEndPoint
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.repositories.meta.MyProfilesRepositoryImpl
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.core.repositories.stores.EventSeriesDataStore
import com.brareno.android.core.repositories.stores.NginEventDataStore
import com.brareno.android.core.repositories.stores.NginGameDataStore
import com.brareno.android.core.repositories.stores.TeamDataStore
import com.brareno.android.core.repositories.stores.VenuesDataStore
import com.brareno.android.schedule.repositories.EventV3DataRepository
import com.brareno.android.utils.extensions.Optional
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.asOptional
import com.brareno.android.utils.extensions.executeRealmTransaction
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.sports.EventUtils

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import io.realm.RealmList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * Instance state (timeout subject, timer job, emitted flag, last event and team) is kept between
 * calls, so one instance tracks whichever load was started most recently.
 */
class EventDetailsRepositoryImpl(private val paramsData: EventDetailsRepository.ParamsData) : EventDetailsRepository, KoinComponent, RealmInteractor {
    companion object {
        private val TAG = EventDetailsRepository::class.java.simpleName
        private const val TIMEOUT_MS = 10000L
    }

    private val appConfig: AppConfig by lazy { inject<AppConfig>().value }
    private val applicationScope: CoroutineScope by lazy { inject<CoroutineScope>().value }
    private val retrofitManager: RetrofitManager by lazy { inject<RetrofitManager>().value }
    private val nginEventDataStore: NginEventDataStore by lazy { inject<NginEventDataStore>().value }
    private val nginGameDataStore: NginGameDataStore by lazy { inject<NginGameDataStore>().value }
    private val eventSeriesDataStore: EventSeriesDataStore by lazy { inject<EventSeriesDataStore>().value }
    private val teamDataStore: TeamDataStore by lazy { inject<TeamDataStore>().value }
    private val venuesDataStore: VenuesDataStore by lazy { inject<VenuesDataStore>().value }
    /**
     * Created lazily once with the team id and this class's simple name as parameters, so
     * loadTeamData and tsTeamFlowable share the same metadata repository instance.
     */
    private val teamMetaDataRepository: TeamMetaDataRepository by lazy { inject<TeamMetaDataRepository>{ parametersOf(paramsData.teamId, javaClass.simpleName) }.value }
    /**
     * A var because prepareForTimeout swaps in a fresh subject after an error; an errored
     * BehaviorSubject cannot emit again.
     */
    private var timeoutBehaviorSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var timeoutJob: Job? = null

    /**
     * Read once at construction, so changing the flag later does not affect an existing instance.
     */
    private val checkTimeOut = get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.CHECK_TIMEOUT)
    /**
     * Written by the main-dispatcher timer and by stream callbacks; the timer fails the load only
     * while this is still false.
     */
    private var hasEmitted = false
    private lateinit var team: Team
    private lateinit var event: Event

    /**
     * csOnly true skips game data entirely; the Boolean passed on is the checkApi flag for the
     * event and team sources.
     */
    override fun loadFromApi(csOnly: Boolean): Flowable<EventDetailsRepository.Data> {
        return if (csOnly) loadCSOnly(true) else loadWithNgin(true)
    }

    override fun loadFromCache(csOnly: Boolean): Flowable<EventDetailsRepository.Data> {
        return if (csOnly) loadCSOnly(false) else loadWithNgin(false)
    }

    override fun refetchGame(): Single<ResultModel<Game>> {
        // Fails with an error Single unless a load has already stored an event through
        // emissionSucceeded and that event's game id is positive.
        if (this::event.isInitialized && event.nginGameId > 0) {
            val gamesEndPoint = GamesEndPoint().apply {
                `$id` = event.nginGameId
            }
            return RxApi.createResultSingle(gamesEndPoint)
        }
        return Single.error(Exception("No game id"))
    }

    /**
     * The Completable finishes only after all three parts finish: team stats, player stats and
     * roster fetches. It fails as soon as any part fails. Building it calls
     * fetchTeamPlayersForStats, which reads the stored team and event right away, so calling this
     * before any emission throws on the uninitialized lateinit fields.
     */
    override fun loadStats(nginGame: Game, event: Event): Completable {
        val nginGameId = event.nginGameId
        val nginSportId = nginGame.sport_id

        // Stat modules already stored for this sport are reused; the server is asked only when
        // none are stored.
        val localStatModules = findAll(StatModule()) { it.equalTo("ngin_sport_id", nginSportId) }

        val statModulesFromServer = if (localStatModules.isEmpty()) {
            val statModulesEndPoint = StatModulesEndPoint().apply {
                sport_id = nginSportId.toString()
            }
            RxApi.createArraySingle(statModulesEndPoint)
        } else {
            Single.just(localStatModules)
        }

        val fetchTeamsForStats = fetchTeamPlayersForStats(nginGame)

        val mGameTeamStatsEndpoint = GameTeamStatsEndPoint(listOf(nginGameId.toString()))
        val mGameTeamStats = RxApi.createResultListSingle(mGameTeamStatsEndpoint).ignoreElement()

        // Player stats can be requested only after the module list is known, because the request
        // needs the ids of the modules that are not team-only.
        val mStatsGamePlayerList = statModulesFromServer.flatMap {
            loadPlayersStats(nginGameId, it)
        }

        val loadPlayerStats = mStatsGamePlayerList.flatMapCompletable {
            storePlayerStats(nginGameId, it)
        }

        return Completable.mergeArray(mGameTeamStats, loadPlayerStats, fetchTeamsForStats)
    }

    override fun loadPlays(event: Event): Completable {
        // The game's own status takes precedence; the event status is the fallback when there are
        // no game details.
        val status = event.game_details?.status ?: event.status

        // Before the game has started nothing is fetched and an already-completed Completable is
        // returned.
        if (EventUtils.hasStarted(status)) {
            val mGamePlaysEndPoint = PlaysEndPoint()
                    .also { it.game_id = event.nginGameId }
                    .also { it.doNotStoreModel() }
            return RxApi.createResultListSingle(mGamePlaysEndPoint)
                    .flatMapCompletable { results ->
                        executeRealmTransaction {
                            // The counter carries across all plays. Each setGameIdAndPlayOrder
                            // call receives the current value and returns the value for the next
                            // play, so orders continue through the whole list. All plays are
                            // written in a single transaction.
                            var play_order = 0
                            results.result.forEach {
                                play_order = it.setGameIdAndPlayOrder(event.nginGameId, play_order)
                            }
                            it.copyToRealmOrUpdate(results.result)
                        }
                        Completable.complete()
                    }
        }

        return Completable.complete()
    }

    override fun loadPlaysAndStats(nginGame: Game, event: Event): Completable {
        return Completable.mergeArray(loadStats(nginGame, event), loadPlays(event))
    }

    override fun loadOpponentTeams(currentTeam: Team, event: Event): Flowable<EventDetailsRepository.GameOpponents> {
        // Throws if the event has no game details, so callers must only pass events that have
        // them.
        val gameDetails = event.game_details!!

        // When currentTeam matches neither side, isHomeTeam is false, the home team is treated as
        // the opponent and currentTeam is placed on the away side.
        val isHomeTeam = gameDetails.homeTeam?.id == currentTeam.id

        val idOfOpponentTeam = if (isHomeTeam) gameDetails.awayTeam?.id else gameDetails.homeTeam?.id

        // Compares the team objects with equals, not by id; the result tells the UI whether team_1
        // in the score list is the home team.
        val isHomeTeamFirstInScoreList = gameDetails.team_1 == gameDetails.homeTeam

        // With no opponent id there is nothing to look up, so a single value is emitted with the
        // opponent slot set to null.
        if (idOfOpponentTeam == null) {
            return Flowable.just(EventDetailsRepository.GameOpponents(
                    if (isHomeTeam) currentTeam else null,
                    if (isHomeTeam) null else currentTeam,
                    isHomeTeamFirstInScoreList)
            )
        }

        // Streams from the team store, so a new GameOpponents is emitted each time the opponent
        // team's record changes.
        return teamDataStore.stream(TeamDataStore.Key(idOfOpponentTeam, false, true), false).map {
            val opponentTeam = it.value as Team?
            EventDetailsRepository.GameOpponents(
                    if (isHomeTeam) currentTeam else opponentTeam,
                    if (isHomeTeam) opponentTeam else currentTeam,
                    isHomeTeamFirstInScoreList)
        }
    }

    override fun loadTeamData(): Flowable<EventDetailsRepository.CreationData> {
        // Only the first team metadata value is used. After that, venue updates for the team's
        // organisation, or org id 0 when there is none, drive every later emission.
        return teamMetaDataRepository.load(false, true)
                .take(1)
                .flatMap { teamData ->
                    this.venuesDataStore.stream(VenuesDataStore.Key(teamData.team.org_details?.id
                            ?: 0), false)
                            .map { venuesStoreResponse ->
                                EventDetailsRepository.CreationData(teamData = teamData, venues = venuesStoreResponse.value)
                            }
                }
    }

    override fun loadSeries(seriesId: String): Single<EventSeries> {
        return this.eventSeriesDataStore.fetch(EventSeriesDataStore.Key(this.paramsData.teamId, seriesId, true))
                .map { it.value }
    }

    override fun getEventCoordinates(eventId: String): Pair<String?, String?> {
        var lat: String? = null
        var long: String? = null
        // The lookup runs inside a Realm transaction. Both values come back null when no
        // EventWithLatLong with this id exists.
        executeRealmTransaction {
            val eventWithLatLong = it.where(EventWithLatLong::class.java).equalTo("id", eventId).findFirst()
            lat = eventWithLatLong?.locationLat
            long = eventWithLatLong?.locationLong
        }
        return Pair(lat, long)
    }

    private fun loadCSOnly(checkApi: Boolean): Flowable<EventDetailsRepository.Data> {
        // Must run before the flows are built, so that timeoutFlowable below subscribes to the
        // subject that is current and already holds false.
        prepareForTimeout()
        val eventAndSeriesFlowable = csEventFlowable(checkApi)
                .flatMap { event ->
                    this.csEventSeriesFlowable(this.paramsData.teamId, event.event_series_id)
                            .map { seriesOpt ->
                                Pair(event, seriesOpt)
                            }
                }
        val teamDataAndVenuesFlowable = this.tsTeamFlowable(checkApi)
                .flatMap { teamData ->
                    this.venuesFlowable(teamData.team.org_details?.id ?: 0).map {
                        Pair(teamData, it)
                    }
                }
        val profilesFlowable = myProfilesFlowable()

        // combineLatest waits for a value from every source, and the timeout subject supplies the
        // false emitted in prepareForTimeout. If the timer errors the subject, the error ends this
        // whole stream.
        return Flowables.combineLatest(eventAndSeriesFlowable, teamDataAndVenuesFlowable, profilesFlowable, timeoutFlowable()) { eventAndSeriesPair, teamDataAndVenuesPair, profiles, _ ->
            val event = eventAndSeriesPair.first
            val series = eventAndSeriesPair.second
            val teamData = teamDataAndVenuesPair.first
            val venues = teamDataAndVenuesPair.second
            emissionSucceeded(event, teamData)
            EventDetailsRepository.Data(event = event,
                    teamData = teamData,
                    profiles = profiles,
                    eventSeries = series.value,
                    venues = venues)
        }
    }

    private fun loadWithNgin(checkApi: Boolean): Flowable<EventDetailsRepository.Data> {
        prepareForTimeout()

        // Team metadata is always read with checkApi false on this path, even when the event and
        // game are loaded from the API.
        val teamDataAndVenuesFlowable = this.tsTeamFlowable(false)
                .flatMap { teamData ->
                    this.venuesFlowable(teamData.team.org_details?.id ?: 0).map {
                        Pair(teamData, it)
                    }
                }
        val eventFlowable = csEventFlowable(checkApi).doOnNext {
            if (checkApi) SNLog.d(TAG, "Event updated")
        }
        val loggedTeamDataAndVenuesFlowable = teamDataAndVenuesFlowable.doOnNext {
            if (checkApi) SNLog.d(TAG, "Team data updated")
        }
        val profilesFlowable = myProfilesFlowable().doOnNext {
            if (checkApi) SNLog.d(TAG, "Profiles updated")
        }
        val combinedFlowable = Flowables.combineLatest(eventFlowable, loggedTeamDataAndVenuesFlowable, profilesFlowable).doOnNext {
            if (checkApi) SNLog.d(TAG, "Combined emitted")
        }

        // The subject replays its latest false value, so one inner stream starts; an error from
        // the subject terminates the result. The isValid filters drop Realm events that are no
        // longer valid before their fields are read.
        return timeoutFlowable().concatMap {
            combinedFlowable.filter { it.first.isValid }.flatMap { eventTeamDataAndProfiles ->
                val event = eventTeamDataAndProfiles.first
                val teamData = eventTeamDataAndProfiles.second.first
                val venues = eventTeamDataAndProfiles.second.second
                val myProfiles = eventTeamDataAndProfiles.third

                // A new game stream, and under it a series stream, is subscribed for every
                // combined value. A game id of 0 or less still yields an empty Optional, so data
                // is emitted without a game.
                nginGameFlowable(event.nginGameId, checkApi).filter { event.isValid }.flatMap { gameOpt ->
                    this.csEventSeriesFlowable(this.paramsData.teamId, event.event_series_id).filter { event.isValid }.map { seriesOpt ->
                        emissionSucceeded(event, teamData)
                        EventDetailsRepository.Data(
                                event = event,
                                profiles = myProfiles,
                                game = gameOpt.value,
                                teamData = teamData,
                                eventSeries = seriesOpt.value,
                                venues = venues)
                    }
                }
            }
        }
    }

    private fun prepareForTimeout() {
        // A subject that has already errored is replaced; one still alive is reused, so earlier
        // subscribers keep receiving from it.
        if (timeoutBehaviorSubject.hasThrowable()) timeoutBehaviorSubject = BehaviorSubject.create()
        timeoutBehaviorSubject.onNext(false)
        // Without the flag, and outside release builds, no timer is started and hasEmitted keeps
        // its previous value.
        if (checkTimeOut || appConfig.isRelease) {
            hasEmitted = false
            // Cancelling the previous timer stops an earlier load's check from failing this newer
            // load.
            timeoutJob?.cancel()
            // The check runs on the main dispatcher in the application scope, so it outlives this
            // flow and fires about 10 s (TIMEOUT_MS = 10000) after the latest load starts. If no
            // combined value has been built by then, the subject errors and the whole load fails.
            timeoutJob = applicationScope.launch(Dispatchers.Main) {
                delay(TIMEOUT_MS)
                if (!hasEmitted) {
                    timeoutBehaviorSubject.onError(Throwable("Timeout on data"))
                }
            }
        }
    }

    /* Get the CS data*/
    private fun csEventFlowable(checkApi: Boolean): Flowable<Event> {
        // Each call creates a new EventV3DataRepository for the configured event and team ids, and
        // emits only events that are still valid.
        return EventV3DataRepository(this.paramsData.eventId, this.paramsData.teamId, true).load(checkApi).filter { it.isValid }
    }

    /**
     * take(1) means later team metadata updates are ignored by both load paths.
     */
    private fun tsTeamFlowable(checkApi: Boolean): Flowable<TeamMetaDataRepository.Data> = teamMetaDataRepository.load(checkApi, true).take(1)

    /**
     * A failure is logged and then turned into one empty Optional, so errors from the Ngin event
     * store never reach the subscriber.
     */
    private fun nginEventFlowable(td: TeamMetaDataRepository.Data, event: Event, checkApi: Boolean): Flowable<Optional<Event2>> {
        return nginEventDataStore.stream(NginEventDataStore.Key(td.team.nginTeamId, event.nginEventId, event.startTimeAsZonedDateTime.toString()), checkApi)
                .map { Optional(it.value) }
                .doOnError {
                    SNLog.e(TAG, "Failed to load Ngin Event [${td.team.nginTeamId}]")
                }
                .onErrorReturnItem(Optional())
    }

    private fun nginGameFlowable(gameId: Int, checkApi: Boolean): Flowable<Optional<Game>> {
        return if (gameId > 0) {
            nginGameDataStore
                    .stream(NginGameDataStore.Key(gameId), checkApi)
                    .map { it.value.asOptional() }
        }
        else {
            Flowable.just(Optional())
        }
    }

    private fun myProfilesFlowable(): Flowable<List<UserProfile>> {
        // The profiles source is converted with the LATEST strategy, so under backpressure only
        // the newest profile list is kept.
        return MyProfilesRepositoryImpl().getData(false, false).toFlowable(BackpressureStrategy.LATEST)
    }

    private fun csEventSeriesFlowable(teamId: String, eventSeriesId: String?): Flowable<Optional<EventSeries>> {
         // A null or empty series id gives an immediate empty Optional, so the combining map above
         // still emits for events without a series.
         return if (eventSeriesId != null && eventSeriesId.isNotEmpty()) {
            this.eventSeriesDataStore
                    .stream(EventSeriesDataStore.Key(teamId, eventSeriesId), false)
                    .map { it.value.asOptional() }
        }
        else {
            Flowable.just(Optional())
        }
    }

    private fun venuesFlowable(orgId: Int): Flowable<List<Venue>> {
        // Venues are always requested with checkApi true, whichever load path called this.
        return this.venuesDataStore
                .stream(VenuesDataStore.Key(orgId), true)
                .map { it.value }
    }

    private fun timeoutFlowable(): Flowable<Boolean> = timeoutBehaviorSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Marks the load as successful so the timer does not fire an error, and stores the event and
     * team that refetchGame and fetchTeamPlayersForStats read.
     */
    private fun emissionSucceeded(event: Event, teamData: TeamMetaDataRepository.Data) {
        hasEmitted = true
        this.event = event
        this.team = teamData.team
    }

    /** Fetch teams if needed for player stats **/
    private fun fetchTeamPlayersForStats(nginGame: Game): Completable {
        // Uses the stored team and event, not the event given to loadStats, and takes only the
        // first opponents value.
        return loadOpponentTeams(this.team, this.event).firstOrError().flatMapCompletable { gameOpponents ->
            val teamsToFetchPlayers = ArrayList<GameTeam>()

            nginGame.awayTeam?.let { awayTeam ->
                if (gameOpponents.awayTeam?.isOpponent != true) {
                    teamsToFetchPlayers.add(awayTeam)
                }
            }

            nginGame.homeTeam?.let { homeTeam ->
                if (gameOpponents.homeTeam?.isOpponent != true) {
                    teamsToFetchPlayers.add(homeTeam)
                }
            }

            val completableList = ArrayList<Completable>()

            teamsToFetchPlayers.forEach {
                // The team and season ids of the game's team are sent as strings.
                val rosterEndPoint = RosterPlayersEndPoint().also { endPoint ->
                    endPoint.team_id = it.id.toString()
                    endPoint.season_id = it.season_id.toString()
                }

                RxApi.createResultListSingle(rosterEndPoint)
                        .ignoreElement()
                        .let { completable ->
                            completableList.add(completable)
                        }
            }

            // With an empty list, mergeArray completes immediately, so missing teams never hold up
            // loadStats.
            Completable.mergeArray(*completableList.toTypedArray())
        }
    }

    /** Load player stats for the stat modules that are not team only **/
    private fun loadPlayersStats(nginGameId: Int, statModuleList: List<StatModule>): Single<List<StatsGamePlayerCollection>> {
        // Nullable element type because module ids are added as they are, which may include nulls.
        val modulesList = arrayListOf<String?>()

        statModuleList.forEach {
            if (it.team_only.not())
                modulesList.add(it.id)
        }

        val mStatsGamePlayerEndPoint = StatsGamePlayerEndPoint(modulesList).also { endPoint ->
            endPoint.setGameId(nginGameId.toString())
            endPoint.doNotStoreModel()
        }

        return RxApi.createArraySingle(mStatsGamePlayerEndPoint)
    }

    private fun storePlayerStats(nginGameId: Int, list: List<StatsGamePlayerCollection>): Completable {
        // The work is deferred until subscription, so nothing is written to Realm unless the
        // Completable is subscribed.
        return Completable.fromAction {
            val statsPlayerList = RealmList<StatsGamePlayerCollection>()
            list.forEach {
                // Each collection's id is derived from the game id before it is stored, so ids are
                // tied to this game.
                it.generateIdByGame(nginGameId)
                statsPlayerList.add(it)
            }

            // All collections are wrapped in one record keyed by the game id. copyToRealmOrUpdate
            // then replaces any earlier stats record for the same game.
            val gamePlayer = AllStatsGamePlayer().also {
                it.id = nginGameId
                it.stats = statsPlayerList
            }

            executeRealmTransaction {
                it.copyToRealmOrUpdate(gamePlayer)
            }
        }
    }
}
