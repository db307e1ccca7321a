package com.brareno.android.app.team.events.gamescore

import android.os.Bundle
import com.brareno.android.app.R
import com.brareno.android.app.team.base.BaseTeamActivity

/**
 * Host of GameQuickScoreFragment, started from the event detail's score action with a team
 * intent that also carries the event id. The fragment reads both ids from this activity's intent.
 */
class GameQuickScoreActivity : BaseTeamActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a team id BaseTeamActivity has already shown the error and is closing.
        if (teamId.isEmpty()) {
            return
        }
        setContentView(R.layout.activity_quick_score)
        setInnerPage()
    }
}
