/*
 * Builds the rows of a scrolling stats table for one stat module and subseason.
 * generateTotalStatRows adds a header row and one row of the player's totals. generateGameStatRows
 * adds a header and one row per matching game. Both append to the caller's tableRows in call
 * order, so the order of the calls decides the order of the blocks in the table.
 * getVisibleStatTypes keeps only the stat types for which the player has a non-blank value, and
 * its result can be passed in as statTypes.
 */
package com.brareno.android.app.team.roster.detail

import android.content.Context

import com.brareno.android.app.R
import com.brareno.android.core.api.realm.models.v1.StatModule
import com.brareno.android.core.api.realm.models.v1.StatType
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayer
import com.brareno.android.core.api.realm.models.v1.StatsPlayer
import com.brareno.android.core.utils.StatsUtils
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.views.scrollingtablelayout.TableDataRow
import com.brareno.android.views.scrollingtablelayout.TableHeaderRow

import io.realm.RealmList

fun generateTotalStatRows(context: Context,
                          statsData: StatsData,
                          statModule: StatModule,
                          subseasonId: Int,
                          statsPlayer: StatsPlayer,
                          statTypes: List<StatType>,
                          tableRows: ArrayList<TableDataRow>,
                          tableId: Int) {
  val statsHeaderRow = TableHeaderRow(tableId)
  statsHeaderRow.setFixedColumn(context.getString(R.string.roster_player_stats_total_title, statModule.short_name))

  val statsDataRow = TableDataRow(tableId)
  // If the subseason has no name in the map, the fixed column shows an empty string.
  statsDataRow.fixedColumn = statsData.subseasonNames.get(subseasonId) ?: ""

  // The header cell and the data cell are added in the same pass, so each column's abbreviation
  // lines up with its formatted value.
  for (statType in statTypes) {
    statsHeaderRow.addData(statType.abbrev)

    val playerStat: String? = statsPlayer.values?.getValue(statType.key)
    statsDataRow.addData(StatsUtils.formatStat(playerStat,
      statType.formatter))
  }
  // The header row is added before the data row so it renders above it.
  tableRows.add(statsHeaderRow)
  tableRows.add(statsDataRow)
}

fun generateGameStatRows(context: Context,
                         statsData: StatsData,
                         statModule: StatModule,
                         subseasonId: Int,
                         statTypes: List<StatType>,
                         tableRows: ArrayList<TableDataRow>,
                         tableId: Int) {
  // With no game stats at all, nothing is added, not even a header.
  if (statsData.gameStats.isEmpty()) {
    return
  }

  val statsModuleId = statModule.id
  // Emits the header once, just before the first matching game. If no game matches, the block is
  // left out entirely.
  var firstGame = true

  for (game in statsData.gameStats) {
    // A game counts only if both its stat module and its subseason match. Other rows in gameStats
    // are skipped.
    if (statsModuleId == game.stat_module_id && subseasonId == game.subseason_id) {
      if (firstGame) {
        val statsHeaderRow = TableHeaderRow(tableId)
        statsHeaderRow.setFixedColumn(context.getString(R.string.roster_player_stats_game_title, statModule.short_name))

        for (statType in statTypes) {
          statsHeaderRow.addData(statType.abbrev)
        }
        tableRows.add(statsHeaderRow)
        firstGame = false
      }

      val row = TableDataRow(tableId)

      val startDate = game.start_date_time
      // A game with no start date keeps an unset fixed column but still gets its stat cells.
      startDate?.let {
        row.setFixedColumn(
          context.getString(R.string.roster_player_stats_game_detail,
            DateUtils.getDateOnlyFormatShort(context, DateUtils.zonedDateTimeFromDate(it)),
            game.opponent_team?.abbrev
          )
        )
      }

      for (statType in statTypes) {
        val gameStat: String? = game.values?.getValue(statType.key)
        row.addData(StatsUtils.formatStat(gameStat, statType.formatter))
      }
      tableRows.add(row)
    }
  }
}

/**
 * Returns available stats that are shown
 */
fun getVisibleStatTypes(statsPlayer: StatsPlayer, statTypes: RealmList<StatType>): List<StatType> {
  val availableStatTypes = mutableListOf<StatType>()
  // Keeps the order of statTypes, dropping entries whose value is null, empty or whitespace.
  for (statType in statTypes) {
    val playerStat = statsPlayer.values?.getValue(statType.key)
    if (!playerStat.isNullOrBlank()) {
      availableStatTypes.add(statType)
    }
  }
  return availableStatTypes
}
