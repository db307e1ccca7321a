/*
 * Builds the Intent that opens the RSVP reminder screen and shows that screen's layout, whose nav
 * host is given by getNavHostId. The fragment on that screen reads the team, event and player type
 * back from this activity's Intent extras.
 */
package com.brareno.android.app.team.events.rsvpreminder

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.brareno.android.app.R
import com.brareno.android.core.base.BaseNavAppCompatActivity

class RsvpReminderActivity : BaseNavAppCompatActivity() {
    override fun getNavHostId(): Int = R.id.navHostFragment

    companion object {
        fun getIntent(
            context: Context,
            teamId: String,
            eventId: String,
            playerType: String
        ): Intent {
            val intent = Intent(context, RsvpReminderActivity::class.java)
            // These keys must match the argument names RsvpReminderFragmentArgs.fromBundle reads
            // from the extras, or that parse fails.
            intent.putExtra("teamId", teamId)
            intent.putExtra("eventId", eventId)
            intent.putExtra("playerType", playerType)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cs_reminders)
    }

    override fun getScreenName(): String {
        return "ignore"
    }
}
