/*
 * Activity that inflates the activity_independent_teams_crud layout and gives its
 * IntentMVVMActivity base the navHostFragment id through getNavHostId.
 */
package com.brareno.android.app.independentteams

import android.os.Bundle

import com.brareno.android.app.R
import com.brareno.android.app.team.base.IntentMVVMActivity

class IndependentTeamsCrudActivity : IntentMVVMActivity() {

    private val navHostId = R.id.navHostFragment
    override fun getNavHostId(): Int = navHostId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_independent_teams_crud)
    }

}
