package kotlinx.android.synthetic.main.fragment_user_profile

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_user_profile.xml,
// for the ids its importing files use.
val Fragment.rvProfileList: RecyclerView get() = requireView().findViewById(R.id.rvProfileList)
