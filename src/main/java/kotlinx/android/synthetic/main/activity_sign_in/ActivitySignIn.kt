package kotlinx.android.synthetic.main.activity_sign_in

import android.app.Activity
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.views.input.SETextInput

// Generated: the accessors that kotlin-android-extensions would write for layout/activity_sign_in.xml,
// for the ids its importing files use.
val Activity.btnNext: TextView get() = findViewById(R.id.btnNext)
val Activity.seiAccessToken: SETextInput get() = findViewById(R.id.seiAccessToken)
val Activity.seiEmailAddress: SETextInput get() = findViewById(R.id.seiEmailAddress)
val Activity.tvCopyright: TextView get() = findViewById(R.id.tvCopyright)
val Activity.tvCreateAccount: TextView get() = findViewById(R.id.tvCreateAccount)
val Activity.tvNeedHelp: TextView get() = findViewById(R.id.tvNeedHelp)
val Activity.tvVersion: TextView get() = findViewById(R.id.tvVersion)
