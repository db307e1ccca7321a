/*
 * Turns a team's standings into rows for a scrolling table and publishes them as a resource state
 * through LiveData. Once the team is loaded, a loading state is posted and the current sub-season
 * and matching team instance are read from the team. Then the repository stream is subscribed.
 * Each emission becomes a zero state when empty, or else a success holding a header row plus one
 * data row per standing. A stream error becomes a failure carrying a message.
 */
package com.brareno.android.app.team.standings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.team.base.BaseTeamViewModel
import com.brareno.android.core.api.realm.models.v2.TeamStanding
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.views.scrollingtablelayout.TableDataRow
import com.brareno.android.views.scrollingtablelayout.TableHeaderRow
import io.reactivex.rxkotlin.addTo

class StandingsViewModel(teamId: String) : BaseTeamViewModel(teamId) {

    private val rootScope = getKoin().rootScope
    private val context: Context by lazy {rootScope.get<Context>()}
    private val standingsRepo by lazy {rootScope.get<StandingsRepository>()}
    val standingsLiveData = MutableLiveData<ViewModelResource<ArrayList<TableDataRow>>>()

    private var subSeasonId: Int = 0
    private var teamInstanceId: Int = 0

    override fun onTeamLoaded() {
        super.onTeamLoaded()

        // Set before subscribing, so the loading message shows until the stream's first emission
        // or error.
        standingsLiveData.value = ViewModelResource.Loading(context.getString(R.string.standings_getting_news))

        loadStandings()
    }

    private fun loadStandings() {
        nginTeam?.let {
            subSeasonId = it.getCurrentSubseason()?.id!!
            teamInstanceId = it.getTeamInstanceFromSubSeason(subSeasonId)
        }
        standingsRepo
            .getStandings(teamInstanceId, subSeasonId)
            .subscribe(
                { it ->
                    standingsLiveData.value = if (it.isEmpty()) {
                        ViewModelResource.ZeroState<ArrayList<TableDataRow>>()
                    } else {
                        ViewModelResource.Success<ArrayList<TableDataRow>>(generateTable(it))
                    }
                },
                {
                    standingsLiveData.value = ViewModelResource.Failure<ArrayList<TableDataRow>>(context.getString(R.string.standings_error_message))
                }
            )
            .addTo(onClearedDisposable)
    }

    private fun generateTable(standings: List<TeamStanding>): ArrayList<TableDataRow> {

        val rows = arrayListOf<TableDataRow>()
        // Column names come from the first standing's order list. A null order gives zero columns,
        // leaving rows with only the fixed column.
        val columnsNum = standings[0].order?.size ?: 0

        // The range is inclusive, so three standings give r = 0..3: one header row and three data
        // rows.
        for (r in 0..standings.size) {

            lateinit var row: TableDataRow

            if (r == 0) {
                // Create header row
                row = TableHeaderRow(0)
                row.setFixedColumn(context.getString(R.string.standings_table_title))

                for (c in 0 until columnsNum) {
                    row.addData(standings[0].order?.get(c) ?: "")
                }

            } else {
                // Create data row
                row = TableDataRow(0)
                val standing = standings[r - 1]
                val dataContainer = standing.data
                row.setFixedColumn(standing.team_instance_name)
                row.addFixedColumnData(standing)

                for (c in 0 until columnsNum) {
                    val columnValue = if (dataContainer != null) {
                        // Cells are looked up by this standing's own order names, while header
                        // labels come from the first standing. A missing name becomes an empty
                        // key.
                        dataContainer.getValue(standing.order?.get(c) ?: "")
                    } else {
                        null
                    }
                    row.addData(columnValue)
                }

            }

            rows.add(row)
        }

        return rows
    }

}
