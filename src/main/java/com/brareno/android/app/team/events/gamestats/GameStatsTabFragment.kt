/*
 * Shows a game's statistics in three switchable views, chosen by a segmented filter: the away
 * player table, the combined team stats list and the home player table. The view model is built
 * from the fragment arguments and pushes the score, team names, team stats and both player tables
 * through LiveData. Each observer renders its data into its own view. Choosing a segment hides
 * every view, then shows the chosen one or the no-stats message. Player tables also enable or
 * disable their segment buttons, tracked in a sparse array.
 */
package com.brareno.android.app.team.events.gamestats

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.app.team.stats.team.StatsTeamRecyclerAdapter
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.views.scrollingtablelayout.TableDataRow
import kotlinx.android.synthetic.main.fragment_game_stats.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class GameStatsTabFragment: BaseMVVMFragment<GameStatsViewModel>() {
    companion object {
        private const val SCREEN_NAME = "Game Statistics Page"
    }

    override var screenName: String = SCREEN_NAME

    private var adapter: StatsTeamRecyclerAdapter? = null
    /**
     * Maps a child index in sgStatsFilter to whether that button is enabled. Only indices 0 (away)
     * and 2 (home) are ever written.
     */
    private var enableStatButtons: SparseBooleanArray? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Created before bindViewModel, because the player-table observers write into it through
        // manageSegmentButtons.
        enableStatButtons = SparseBooleanArray()
        viewModel = getViewModel{ parametersOf(arguments) }
        bindViewModel()
        onReady(viewModel)
    }

    override fun onDestroy() {
        // Observers reach the adapter through adapter?., so after this they skip team stats
        // updates instead of failing.
        adapter = null
        super.onDestroy()
    }

    private fun setupViews() {
        // Every selection first hides all three content views and the empty message, so only the
        // view picked by showSelectedStats ends up visible.
        sgStatsFilter?.setOnCheckedChangeListener { _, checkedId ->
            val statsType: StatsType = when(checkedId) {
                R.id.btnAwayTeam -> StatsType.AWAY_TEAM
                R.id.btnHomeTeam -> StatsType.HOME_TEAM
                else -> StatsType.TEAMS
            }

            stlAwayPlayers?.setVisible(false)
            rvTeamStats?.setVisible(false)
            stlHomePlayers?.setVisible(false)
            tvNoStats?.setVisible(false)
            showSelectedStats(statsType)
        }
        val manager = LinearLayoutManager(context)
        rvTeamStats?.layoutManager = manager
        adapter = StatsTeamRecyclerAdapter()
        rvTeamStats?.adapter = adapter
        rvTeamStats?.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
    }

    private enum class StatsType {
        AWAY_TEAM, TEAMS, HOME_TEAM
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel?.scoreModel?.observe(viewLifecycleOwner, Observer { gsvScore?.setGameScore(it) })
        // The pair is read as (home, away).
        viewModel?.teamNames?.observe(viewLifecycleOwner, Observer { setTeamNames(it.first, it.second) })
        viewModel?.gameStats?.observe(viewLifecycleOwner, Observer { adapter?.setItems(it, true) })
        viewModel?.homeTeamPlayerStats?.observe(viewLifecycleOwner, Observer { setHomePlayersStats(it) })
        viewModel?.awayTeamPlayerStats?.observe(viewLifecycleOwner, Observer { setAwayPlayersStats(it) })
    }

    private fun showSelectedStats(statType: StatsType) {
        // Becomes true only when the selected source has at least one entry. For example, an empty
        // away table hides stlAwayPlayers and shows tvNoStats.
        val listSize = when(statType) {
            StatsType.AWAY_TEAM -> stlAwayPlayers?.size ?: 0
            StatsType.HOME_TEAM -> stlHomePlayers?.size ?: 0
            StatsType.TEAMS -> adapter?.items?.size ?: 0
        } > 0

        when(statType) {
            StatsType.AWAY_TEAM -> stlAwayPlayers?.setVisible(listSize)
            StatsType.HOME_TEAM -> stlHomePlayers?.setVisible(listSize)
            StatsType.TEAMS -> rvTeamStats?.setVisible(listSize)
        }

        tvNoStats?.setVisible(!listSize)

    }

    private fun setTeamNames(homeTeam: String?, awayTeam: String?) {
        // Requires the group to hold RadioButtons at child indices 0 (away) and 2 (home). The
        // casts are non-safe, so anything else there throws.
        val awayTeamRadioButton = sgStatsFilter?.getChildAt(0) as RadioButton
        awayTeamRadioButton.text = awayTeam
        val homeTeamRadioButton = sgStatsFilter?.getChildAt(2) as RadioButton
        homeTeamRadioButton.text = homeTeam
    }

    private fun setHomePlayersStats(table: List<TableDataRow>) {
        // Index 2 is the home button, and an empty table disables it.
        manageSegmentButtons(2, table.isNotEmpty())
        stlHomePlayers?.clearTableData()
        // The cast requires the emitted list to be an ArrayList at runtime.
        stlHomePlayers?.setTableData(table as ArrayList<TableDataRow>)
        stlHomePlayers?.renderTable()
    }

    private fun setAwayPlayersStats(table: List<TableDataRow>) {
        // Index 0 is the away button. Clearing before setting and rendering keeps only the latest
        // emission in the table.
        manageSegmentButtons(0, table.isNotEmpty())
        stlAwayPlayers?.clearTableData()
        stlAwayPlayers?.setTableData(table as ArrayList<TableDataRow>)
        stlAwayPlayers?.renderTable()
    }

    // Keys of enableStatButtons are child indices in the segmented group
    private fun manageSegmentButtons(i: Int, enable: Boolean) {
        // Records the new state, then reapplies every recorded state rather than only index i.
        enableStatButtons?.put(i, enable)
        sgStatsFilter?.updateBackground()
        // Example: home empty (2 to false) and away filled (0 to true) leaves index 0 enabled and
        // index 2 disabled with muted colours.
        for (j in 0 until (enableStatButtons?.size() ?: 0)) {
            val buttonId = enableStatButtons?.keyAt(j) ?: 0
            val enabled = enableStatButtons!!.get(buttonId)

            sgStatsFilter?.getChildAt(buttonId)?.isEnabled = enabled

            // Only disabled buttons are recoloured here. Enabled buttons keep whatever colours
            // they already have.
            if (!enabled) {
                val button = sgStatsFilter?.getChildAt(buttonId) as? RadioButton
                button?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_content_light))
                sgStatsFilter?.getChildAt(buttonId)?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_content_xxlight))
            }
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
