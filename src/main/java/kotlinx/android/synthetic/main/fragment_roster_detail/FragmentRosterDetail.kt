package kotlinx.android.synthetic.main.fragment_roster_detail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_roster_detail.xml,
// for the ids its importing files use.
val Fragment.rosterDetailRecyclerView: RecyclerView get() = requireView().findViewById(R.id.rosterDetailRecyclerView)
