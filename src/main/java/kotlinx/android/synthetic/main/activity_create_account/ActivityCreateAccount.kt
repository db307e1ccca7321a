/*
 * Typed lookups into the account-creation screen's views, each an Activity extension that runs
 * findViewById again on every read.
 */
package kotlinx.android.synthetic.main.activity_create_account

import android.app.Activity
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.views.input.SEDateInput
import com.brareno.android.views.input.SEPasswordInput
import com.brareno.android.views.input.SETextInput

// Generated: the accessors that kotlin-android-extensions would write for layout/activity_create_account.xml,
// for the ids its importing files use.
val Activity.btnCreateAccount: TextView get() = findViewById(R.id.btnCreateAccount)
/**
 * Before setContentView, or on an Activity whose layout lacks this id, findViewById gives null,
 * and the non-null property type makes the read throw instead of returning it.
 */
val Activity.seiDateOfBirth: SEDateInput get() = findViewById(R.id.seiDateOfBirth)
val Activity.seiEmailAddress: SETextInput get() = findViewById(R.id.seiEmailAddress)
val Activity.seiFirstName: SETextInput get() = findViewById(R.id.seiFirstName)
val Activity.seiLastName: SETextInput get() = findViewById(R.id.seiLastName)
val Activity.seiPassword: SEPasswordInput get() = findViewById(R.id.seiPassword)
val Activity.tvTermsOfUse: TextView get() = findViewById(R.id.tvTermsOfUse)
