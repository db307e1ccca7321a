package kotlinx.android.synthetic.main.fragment_media_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_media_list.xml,
// for the ids its importing files use.
val Fragment.rvMediaList: RecyclerView get() = requireView().findViewById(R.id.rvMediaList)
val Fragment.tvNoMedia: TextView get() = requireView().findViewById(R.id.tvNoMedia)
