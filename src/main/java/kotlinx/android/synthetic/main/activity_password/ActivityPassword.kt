/*
 * Typed lookups into the password screen's views, each an Activity extension that repeats
 * findViewById on every read.
 */
package kotlinx.android.synthetic.main.activity_password

import android.app.Activity
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.views.input.SEPasswordInput
import com.brareno.android.views.input.SETextInput

// Generated: the accessors that kotlin-android-extensions would write for layout/activity_password.xml,
// for the ids its importing files use.
val Activity.btnSignIn: TextView get() = findViewById(R.id.btnSignIn)
/**
 * Properties named seiEmailAddress exist in other packages too, all reading the same id. The using
 * file's import alone decides which declaration applies.
 */
val Activity.seiEmailAddress: SETextInput get() = findViewById(R.id.seiEmailAddress)
val Activity.seiPassword: SEPasswordInput get() = findViewById(R.id.seiPassword)
val Activity.tvEmail: TextView get() = findViewById(R.id.tvEmail)
val Activity.tvEmailMagicLink: TextView get() = findViewById(R.id.tvEmailMagicLink)
val Activity.tvNeedHelp: TextView get() = findViewById(R.id.tvNeedHelp)
val Activity.tvNotYou: TextView get() = findViewById(R.id.tvNotYou)
