/*
 * Base for navigation-hosted team fragments that reads the team id from the "team_id" argument,
 * stores the ngin ids a presenter supplies, and shows the team name as the page title. While the
 * fragment is started, fragmentChangeListener stays registered on controller: onStart adds it and
 * onStop removes it. createTeamIntent and sendScreenViewAnalytics both use the current teamId.
 */
package com.brareno.android.app.team.base

import android.os.Bundle
import androidx.navigation.NavController

import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BaseNavFragment
import com.brareno.android.core.intent.TeamIntent

open class BaseTeamNavFragment() : BaseNavFragment(), BaseTeamContract.View {

    /**
     * Does nothing by default, and subclasses override it to react to destination changes.
     */
    protected open val fragmentChangeListener =
        NavController.OnDestinationChangedListener { _, _, _ ->

        }

    final override var teamId: String = ""

    init {
        teamId = arguments?.getString("team_id") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-reads the argument here, and a missing key leaves teamId as it was rather than
        // clearing it.
        arguments?.getString("team_id")?.let { teamId = it }
    }

    override var nginTeamId: Int = 0
    override var nginTeamInstanceId: Int = -1

    protected var basePresenter: BaseTeamContract.Presenter? = null

    protected var controller: NavController? = null

    override fun onStart() {
        super.onStart()
        // Registers only if controller is non-null by now; a controller assigned later is not
        // registered until the next onStart.
        controller?.addOnDestinationChangedListener(fragmentChangeListener)
    }

    override fun onStop() {
        controller?.removeOnDestinationChangedListener(fragmentChangeListener)
        super.onStop()
    }

    override fun setTeamAttributes(teamName: String, teamColor: Int) {
        // The colour is ignored.
        setPageTitle(teamName)
    }

    override fun setNginTeamAttributes(nginTeamId: Int, nginTeamInstanceId: Int) {
        this.nginTeamId = nginTeamId
        this.nginTeamInstanceId = nginTeamInstanceId
    }

    override fun createTeamIntent(clazz: Class<out BaseAppCompatActivity>): TeamIntent {
        return TeamIntent.Builder()
                .setClass(clazz)
                .setTeamId(teamId)
                .build(context)
    }

    override fun sendScreenViewAnalytics() {
        TeamAnalyticsUtils(teamId, screenName).createAndPostTeamScreenView(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
