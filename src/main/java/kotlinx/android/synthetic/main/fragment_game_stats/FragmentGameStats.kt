/*
 * Typed lookups into the game stats fragment's views, each a Fragment extension that calls
 * requireView().findViewById again on every read.
 */
package kotlinx.android.synthetic.main.fragment_game_stats

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.app.team.events.views.gamescore.GameScoreView
import com.brareno.android.views.scrollingtablelayout.ScrollingTableLayout
import info.hoang8f.android.segmented.SegmentedGroup

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_game_stats.xml,
// for the ids its importing files use.
val Fragment.gsvScore: GameScoreView get() = requireView().findViewById(R.id.gsvScore)
/**
 * rvTeamStats and the two ScrollingTableLayout tables have distinct ids. Showing or hiding one has
 * no effect on the others unless the layout nests them.
 */
val Fragment.rvTeamStats: RecyclerView get() = requireView().findViewById(R.id.rvTeamStats)
val Fragment.sgStatsFilter: SegmentedGroup get() = requireView().findViewById(R.id.sgStatsFilter)
val Fragment.stlAwayPlayers: ScrollingTableLayout get() = requireView().findViewById(R.id.stlAwayPlayers)
val Fragment.stlHomePlayers: ScrollingTableLayout get() = requireView().findViewById(R.id.stlHomePlayers)
val Fragment.tvNoStats: TextView get() = requireView().findViewById(R.id.tvNoStats)
