package kotlinx.android.synthetic.main.activity_chat_gallery

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R

// Generated: the accessors that kotlin-android-extensions would write for layout/activity_chat_gallery.xml,
// for the ids its importing files use.
val Activity.ivLogoZeroState: ImageView get() = findViewById(R.id.ivLogoZeroState)
val Activity.rvChatImages: RecyclerView get() = findViewById(R.id.rvChatImages)
val Activity.tvMessageZeroState: TextView get() = findViewById(R.id.tvMessageZeroState)
val Activity.tvTitleZeroState: TextView get() = findViewById(R.id.tvTitleZeroState)
