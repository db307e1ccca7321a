package com.brareno.android.app.team.events.gamestats

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.team.events.EventArgsViewModel
import com.brareno.android.app.team.stats.team.StatsTeamTablePresenter
import com.brareno.android.app.team.stats.team.StatsTeamTablePresenter.TeamStatType.HEADER
import com.brareno.android.app.team.stats.team.StatsTeamTablePresenter.TeamStatType.ITEM
import com.brareno.android.core.api.realm.models.v1.AllStatsGamePlayer
import com.brareno.android.core.api.realm.models.v1.GameTeamStats
import com.brareno.android.core.api.realm.models.v1.StatType
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayer
import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.domain.ScoreModel
import com.brareno.android.core.utils.StatsUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.scrollingtablelayout.TableDataRow
import com.brareno.android.views.scrollingtablelayout.TableHeaderRow
import java.util.TreeMap
import kotlin.Pair
import org.koin.core.parameter.parametersOf

/**
 * Loads one game's stats from a repository when constructed and publishes them as LiveData: the
 * score and team names, paired team stat rows, and a player stat table for each side.
 */
class GameStatsViewModel(arguments: Bundle) : EventArgsViewModel(arguments) {
    // attribs
    private var nginTeamInstanceId: Int? = null
    private var team: Team? = null
    /**
     * Stays true until the repository reports a value; it is passed to the roster player name
     * formatting for each player row.
     */
    private var isFan = true
    //observables and liveData
    val scoreModel = MutableLiveData<ScoreModel>()
    /**
     * Holds the home team name first and the away team name second, both taken from the score
     * model.
     */
    val teamNames = MutableLiveData<Pair<String?, String?>>()
    val gameStats = MutableLiveData<List<StatsTeamTablePresenter.TeamStatItem>>()
    /* START player stats fields */
    val awayTeamPlayerStats = MutableLiveData<List<TableDataRow>>()
    /**
     * Each list repeats one header row followed by its player rows for every stat module; a module
     * with no matching players or no filled columns adds nothing.
     */
    val homeTeamPlayerStats = MutableLiveData<List<TableDataRow>>()// These will be containing list of header row + data rows
    /* END player stats fields */

    //repository and sub-dependencies
    private val rootScope = getKoin().rootScope
    /**
     * Resolved lazily from the root Koin scope and used here only to load the error message text.
     */
    private val context: Context by lazy { rootScope.get() }

    /**
     * Built on first access with the teamId, nginGameId and eventId from EventArgsViewModel, which
     * happens inside the init subscription.
     */
    private val repository by lazy {
        rootScope.get<GameStatsMetaRepository> {
            parametersOf(teamId, nginGameId, eventId)
        }
    }

    init {
        // The property initializers above are declared before this block, so rootScope is set when
        // the subscription first touches the lazy repository.
        subscribeToRepository()
    }

    private fun subscribeToRepository() {
        // The subscription is kept in onClearedDisposable, so it is tied to that container rather
        // than left unreferenced.
        onClearedDisposable.add(
            repository.getData().subscribe({ data ->
                isFan = data.isFan ?: true
                // These are stored before processGameStatsData because loadPlayerStats reads
                // nginTeamInstanceId and the player rows read isFan.
                nginTeamInstanceId = data.nginTeamInstanceId
                team = data.team

                processGameStatsData(data)
            }, { e ->
                SNLog.e(BaseViewModel.TAG, "Error getting data for game stats: ${e.message}")
                // On failure the error is logged and a message flagged true is posted to
                // userFeedback; the stat LiveData keep whatever they held before.
                val message = context.getString(R.string.error_loading_stats)
                userFeedback.value = UserFeedback(message, true)
            })
        )
    }

    private fun processGameStatsData(data: GameStatsMetaRepository.GameStatsData) {
        data.scoreModel.also {
            scoreModel.value = it
            teamNames.value = Pair(
                it.homeTeamScore.name,
                it.awayTeamScore.name
            )
        }

        // Player tables need the game for the team ids; team stats are built on their own, so a
        // missing game skips only the player tables.
        data.nginGame?.let { nginGame ->
            loadPlayerStats(nginGame, data.allStats)
        }

        data.gameTeamStats?.let { buildTeamStats(it) }
    }

    //Load player stats data
    private fun loadPlayerStats(nginGame: Game, gamePlayerStats: AllStatsGamePlayer?) {
        // With no player stats, both player tables keep their previous values.
        if (gamePlayerStats == null) return
        val awayId = nginGame.awayTeam?.season_team_id
        val myScheduleTeamId = nginTeamInstanceId
        // If both the schedule team id and the away season_team_id are null this is true, and the
        // missing id is filtered as team 0.
        val isMyAwayTeam = (myScheduleTeamId == awayId)
        awayTeamPlayerStats.value =
            buildPlayerStatsTable(gamePlayerStats, awayId ?: 0, isMyAwayTeam)

        val homeId = nginGame.homeTeam?.season_team_id
        val isMyHomeTeam = (myScheduleTeamId == homeId)
        homeTeamPlayerStats.value = buildPlayerStatsTable(gamePlayerStats, homeId ?: 0, isMyHomeTeam)
    }

    /**
     * Every stats entry is one stat module; rowIndex marks which module a header or data row
     * belongs to.
     */
    private fun buildPlayerStatsTable(
        allPlayersStats: AllStatsGamePlayer,
        teamId: Int,
        myTeam: Boolean
    ): List<TableDataRow> {
        val tableData = mutableListOf<TableDataRow>()
        try {
            allPlayersStats.stats?.forEachIndexed { rowIndex, player ->
                val statModule = repository.getStatModule(player.stat_module_id)
                // A null results list throws here; the catch below stops the loop, keeping only
                // the modules already built.
                val gamePlayerStats: List<StatsGamePlayer> =
                    player.results!!.filter { it.team_id == teamId }
                val statsType = mutableListOf<StatType>()
                // A stat type becomes a column only if some player on this team has a non-empty
                // value for its key, in stat_types order. Example: types A, B, C with values only
                // for B give one column, B.
                statModule?.let {
                    for (stat in it.stat_types.orEmpty()) {
                        for (stats in gamePlayerStats) {
                            if (!stats.values?.getValue(stat.key).isNullOrEmpty()) {
                                statsType.add(stat)
                                break
                            }
                        }
                    }
                }

                // Rows are ordered by RosterPlayer.JerseyComparator; players it ranks equal share
                // one entry, with the later stat replacing the earlier. Stats for players not
                // found in the roster are dropped.
                val rosterPlayerStatsMap = TreeMap<RosterPlayer, StatsGamePlayer>(RosterPlayer.JerseyComparator())
                for (gamePlayerStat: StatsGamePlayer in gamePlayerStats) {
                    val rosterPlayer = repository.getRosterPlayer(gamePlayerStat.player_id.toString())
                    rosterPlayer?.let {
                        rosterPlayerStatsMap[it] = gamePlayerStat
                    }
                }
                val dataColumnsCount = statsType.size
                val header = TableHeaderRow(rowIndex)
                header.setFixedColumn(statModule?.short_name)
                for (k in 0 until dataColumnsCount) {
                    header.addData(statsType[k].abbrev)
                }

                // The header is only added when there is at least one player row and one column,
                // so empty modules leave no header behind.
                if (rosterPlayerStatsMap.size > 0 && statsType.size > 0) {
                    tableData.add(header)
                    rosterPlayerStatsMap.forEach { (rosterPlayer, gamePlayerStats) ->
                        val row = TableDataRow(rowIndex)
                        row.setFixedColumn(rosterPlayer.getNameWithJerseyNumber(isFan, myTeam))
                        //determine how many items we need for data row
                        for (k in 0 until dataColumnsCount) {
                            val formatter = statsType[k].formatter
                            row.addData(
                                StatsUtils.formatStat(
                                    gamePlayerStats.values!!.getValue(statsType[k].key),
                                    formatter
                                )
                            )
                        }
                        // We want this just below the header for each stat module
                        tableData.add(row)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and ends this team's table early, returning the rows
            // collected so far.
            SNLog.v(this, "caught exception", e)
        }
        return tableData
    }

    //statistics data
    private fun buildTeamStats(gameTeamStats: GameTeamStats) {
        val teamStats = mutableListOf<StatsTeamTablePresenter.TeamStatItem>()
        // Home entries drive the loop; an away entry with no home entry of the same stat_module_id
        // is never shown.
        gameTeamStats.home_team?.forEach { homeTeamStatsEntry ->
            val awayTeamStatsEntry = gameTeamStats.away_team?.firstOrNull {
                it.stat_module_id == homeTeamStatsEntry.stat_module_id
            }

            val statModule =
                repository.getStatModule(homeTeamStatsEntry?.stat_module_id.orEmpty())

            // The header is added first and removed below if no stat row follows it.
            val statsHeader = StatsTeamTablePresenter.TeamStatItem()
            statsHeader.type = HEADER
            statsHeader.title = statModule?.short_name
            teamStats.add(statsHeader)

            var statAdded = false
            statModule?.stat_types?.forEach {
                val formatter = it.formatter

                val teamStatValue =
                    StatsUtils.formatStat(homeTeamStatsEntry?.values?.getValue(it.key), formatter)

                // A blank away value is shown as "-", while a blank home value drops the row.
                // Example: home "12", away "" gives 12 vs -; home "" gives no row.
                val opponentStatValue = StatsUtils.formatStat(
                    awayTeamStatsEntry?.values?.getValue(it.key),
                    formatter
                ).let { formattedStat ->
                    formattedStat.ifEmpty { "-" }
                }

                if (teamStatValue.isNotEmpty()) {
                    statAdded = true
                    val teamStat = StatsTeamTablePresenter.TeamStatItem()
                    teamStat.type = ITEM
                    teamStat.title = it.name
                    teamStat.teamStatValue = teamStatValue
                    teamStat.opponentsStatValue = opponentStatValue

                    teamStats.add(teamStat)
                }
            }

            //to remove empty header rows
            if (!statAdded) {
                teamStats.remove(statsHeader)
            }
        }

        // The whole list is replaced at once, so observers get one update per repository emission.
        gameStats.value = teamStats
    }
}
