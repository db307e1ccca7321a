/*
 * Typed lookups into the locked game fragment's views. Each property is a Fragment extension that
 * searches requireView() on every read, so it throws IllegalStateException while the fragment has
 * no view.
 */
package kotlinx.android.synthetic.main.fragment_locked_game

import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.game.views.TeamBagView
import info.hoang8f.android.segmented.SegmentedGroup

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_locked_game.xml,
// for the ids its importing files use.
val Fragment.btnAway: RadioButton get() = requireView().findViewById(R.id.btnAway)
/**
 * btnHome and btnAway are looked up by their own ids, independently of sgHomeAway. A check change
 * made through one RadioButton reference is visible through the group only if the layout places
 * the buttons inside it.
 */
val Fragment.btnHome: RadioButton get() = requireView().findViewById(R.id.btnHome)
/**
 * The same name and id are declared for fragment_game_crud, and the caller's import selects the
 * declaration.
 */
val Fragment.sgHomeAway: SegmentedGroup get() = requireView().findViewById(R.id.sgHomeAway)
/**
 * The header and value TextViews come in pairs with separate ids, so setting a value never touches
 * its header. Each of the twelve reads is its own tree search.
 */
val Fragment.tvLockedHeader: TextView get() = requireView().findViewById(R.id.tvLockedHeader)
val Fragment.tvLockedLocation: TextView get() = requireView().findViewById(R.id.tvLockedLocation)
val Fragment.tvLockedLocationHeader: TextView get() = requireView().findViewById(R.id.tvLockedLocationHeader)
val Fragment.tvLockedOpponent: TextView get() = requireView().findViewById(R.id.tvLockedOpponent)
val Fragment.tvLockedOpponentHeader: TextView get() = requireView().findViewById(R.id.tvLockedOpponentHeader)
val Fragment.tvLockedSeason: TextView get() = requireView().findViewById(R.id.tvLockedSeason)
val Fragment.tvLockedSeasonHeader: TextView get() = requireView().findViewById(R.id.tvLockedSeasonHeader)
val Fragment.tvLockedStatus: TextView get() = requireView().findViewById(R.id.tvLockedStatus)
val Fragment.tvLockedStatusHeader: TextView get() = requireView().findViewById(R.id.tvLockedStatusHeader)
val Fragment.tvLockedTime: TextView get() = requireView().findViewById(R.id.tvLockedTime)
val Fragment.tvLockedTimeHeader: TextView get() = requireView().findViewById(R.id.tvLockedTimeHeader)
/**
 * A property of this name also exists for fragment_game_crud, and the import decides which one a
 * file uses.
 */
val Fragment.viewTeamBag: TeamBagView get() = requireView().findViewById(R.id.viewTeamBag)
