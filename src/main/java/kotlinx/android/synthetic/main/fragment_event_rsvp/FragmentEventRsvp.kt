/*
 * Typed lookups into the event RSVP fragment's views, each a Fragment extension that searches
 * requireView() again on every read.
 */
package kotlinx.android.synthetic.main.fragment_event_rsvp

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import info.hoang8f.android.segmented.SegmentedGroup

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_event_rsvp.xml,
// for the ids its importing files use.
val Fragment.btnAddMembers: Button get() = requireView().findViewById(R.id.btnAddMembers)
/**
 * clNoPlayers and tvNoMembers are separate ids. Changing one view's state does not touch the other
 * unless the layout nests them.
 */
val Fragment.clNoPlayers: ConstraintLayout get() = requireView().findViewById(R.id.clNoPlayers)
val Fragment.rvRsvpList: RecyclerView get() = requireView().findViewById(R.id.rvRsvpList)
val Fragment.sgFilter: SegmentedGroup get() = requireView().findViewById(R.id.sgFilter)
val Fragment.tvAddMembers: TextView get() = requireView().findViewById(R.id.tvAddMembers)
val Fragment.tvNoMembers: TextView get() = requireView().findViewById(R.id.tvNoMembers)
