/*
 * Hosts the roster navigation graph and passes the launching intent's extras to it as arguments.
 * When the intent asks for it, the activity opens the roster create screen at once.
 */
package com.brareno.android.app.team.roster

import android.os.Bundle
import androidx.navigation.findNavController
import com.brareno.android.app.R
import com.brareno.android.app.team.base.IntentMVVMActivity
import com.brareno.android.app.team.roster.crud.RosterCrudIntent
import com.brareno.android.app.team.roster.list.RosterListFragment
import com.brareno.android.core.intent.TeamIntent

class RosterActivity : IntentMVVMActivity() {
  private val navHostId = R.id.navHostFragment
  override fun getNavHostId(): Int = navHostId

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_roster)
    // The graph must be set before the navigate call below, because the create action is resolved
    // against this graph.
    findNavController(navHostId).setGraph(R.navigation.roster_graph, intent.extras)

    // Navigation happens only when extra_action is present and RosterCrudIntent reads it as
    // "create". Any other action leaves the graph's start screen showing.
    if (this.intent.hasExtra("extra_action")) {
      if (RosterCrudIntent.getAction(intent) == "create") {
        findNavController(navHostId).navigate(RosterListFragment.rosterCreateAction(TeamIntent.getTeamId(intent) ?: "",
            RosterCrudIntent.getMemberType(intent), RosterCrudIntent.getSeasonId(intent)))
      }
    }
  }

  companion object {
    const val GO_TO_PLAYER_CREATION_SCREEN = "go_to_player_creation_screen"
    const val GO_TO_STAFF_CREATION_SCREEN = "go_to_staff_creation_screen"
  }

}
