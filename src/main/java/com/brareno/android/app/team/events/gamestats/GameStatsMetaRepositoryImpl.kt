/*
 * Loads everything a game stats screen needs for one team, event and game, and packs it into a
 * single GameStatsData. getData runs the loads in sequence: team metadata, the event, the opponent
 * teams, then the Realm game, team stats and player stats. Each flatMap stores its result in a
 * private field before it starts the next load. createGameStatsData reads those fields, so it only
 * works after every earlier step has emitted. The three Realm queries follow one pattern: open the
 * default Realm, query asynchronously, skip unloaded or empty results, take the first match, and
 * close the Realm when the stream ends.
 */
package com.brareno.android.app.team.events.gamestats

import com.brareno.android.app.team.events.EventDetailsRepository
import com.brareno.android.core.api.realm.models.v1.AllStatsGamePlayer
import com.brareno.android.core.api.realm.models.v1.GameTeamStats
import com.brareno.android.core.api.realm.models.v1.StatModule
import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.toScoreModel
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.schedule.repositories.EventV3DataRepository
import com.brareno.android.utils.extensions.findFirst
import io.reactivex.Flowable
import io.realm.Realm
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class GameStatsMetaRepositoryImpl(
    val teamId:String,
    val nginGameId:Int,
    val eventId:String
) : BaseRepository(), GameStatsMetaRepository, KoinComponent {
    /**
     * These lateinit fields are set inside the getData chain; reading one before its step has
     * emitted throws UninitializedPropertyAccessException.
     */
    private lateinit var team:Team
    private lateinit var event:Event
    private lateinit var opponents: EventDetailsRepository.GameOpponents
    private var nginGame: Game? = null
    private var gameTeamStats: GameTeamStats? = null
    private var allStats: AllStatsGamePlayer? = null
    private var isFan = false
    private var nginTeamInstanceId: Int? = null

    private val rootScope = getKoin().rootScope

    /**
     * Resolved from Koin on first use, with the team id and this class's simple name as
     * parameters.
     */
    private val teamMetaDataRepository: TeamMetaDataRepository by lazy {
        rootScope.get { parametersOf(teamId, this::class.java.simpleName) }
    }

    private fun opponentsFlowable(team: Team, event: Event): Flowable<EventDetailsRepository.GameOpponents> {
        // Each call resolves a new EventDetailsRepository keyed by the team and event ids.
        val eventDetailsRepo = rootScope.get<EventDetailsRepository> { parametersOf(EventDetailsRepository.ParamsData(teamId, eventId)) }
        return eventDetailsRepo.loadOpponentTeams(team, event)
    }

    /**
     * Every stage is a flatMap on a Flowable, so a repeated emission from an earlier source starts
     * the later loads again and overwrites the cached fields.
     */
    override fun getData(): Flowable<GameStatsMetaRepository.GameStatsData> {

        // Each step caches its result before loading the next piece of data.
        return teamMetaDataRepository.load(false, false)
            .flatMap {
                team = it.team
                val nginTeam = it.nginTeam!!
                nginTeamInstanceId = nginTeam.currentSeasonTeamInstanceId
                // A user is a fan only when they are neither admin nor roster member; for example,
                // admin=false and rosterMember=false give isFan=true.
                isFan = !(it.teamPermissions.admin || it.teamPermissions.rosterMember)
                eventFlowable()
            }.flatMap {
                event = it
                opponentsFlowable(team, event)
            }.flatMap {
                opponents = it
                getGameFlowable()
            }
            .flatMap {
                nginGame = it
                getGameTeamStatsFlowable()
            }.flatMap {
                gameTeamStats = it
                getPlayerStatsFlowable()
            }.flatMap {
                allStats = it
                Flowable.just(createGameStatsData())
            }
    }

    private fun eventFlowable(): Flowable<Event> {
        return EventV3DataRepository(eventId, teamId).load(false)
    }
    override fun getStatModule(statModuleId: String?): StatModule? {
        // A null id returns null without querying Realm.
        if(statModuleId == null) return null
        return findFirst(StatModule()) {
            it.equalTo("id", statModuleId)
        }
    }

    override fun getRosterPlayer(rosterPlayerId: String): RosterPlayer? {
        // A blank or whitespace-only id returns null without a query.
        if(rosterPlayerId.isBlank()) return null
        return findFirst(RosterPlayer()) {
            it.equalTo("id", rosterPlayerId)
        }
    }

    private fun getGameFlowable(): Flowable<Game> {
        val realm = Realm.getDefaultInstance()
        val where = realm.where(Game::class.java)
        where.equalTo("id", nginGameId)
        // The first filter drops emissions that arrive after the Realm is closed or before the
        // async query has loaded. doFinally closes the Realm on completion, error or cancellation.
        return where.findAllAsync().asFlowable()
            .onBackpressureDrop()
            .filter { realm.isClosed.not() && it.isLoaded }
            .doFinally { realm.close() }
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    private fun getPlayerStatsFlowable(): Flowable<AllStatsGamePlayer> {
        val realm = Realm.getDefaultInstance()
        val where = realm.where(AllStatsGamePlayer::class.java)
        where.equalTo("id", nginGameId)
        return where.findAllAsync().asFlowable()
            .onBackpressureDrop()
            .filter { realm.isClosed.not() && it.isLoaded }
            .doFinally { realm.close() }
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    private fun getGameTeamStatsFlowable(): Flowable<GameTeamStats> {
        val realm = Realm.getDefaultInstance()
        val where = realm.where(GameTeamStats::class.java)
        where.equalTo("game_id", nginGameId).sort("realmUpdatedAt")
        return where.findAllAsync().asFlowable()
            .onBackpressureDrop()
            .filter { realm.isClosed.not() && it.isLoaded }
            .doFinally { realm.close() }
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    private fun createGameStatsData() : GameStatsMetaRepository.GameStatsData{
        // Both teams must be present; if either is null, the !! throws, and the getData stream
        // fails with an error.
        val homeTeam = opponents.homeTeam!!
        val awayTeam = opponents.awayTeam!!
        val scoreModel = event.toScoreModel(homeTeam, awayTeam, opponents.isTeam1AtHome)
        return GameStatsMetaRepository.GameStatsData(team, nginGame, gameTeamStats, allStats, isFan, nginTeamInstanceId, scoreModel)

    }
}
