/*
 * Base for team fragments built on BaseFragment that takes its team id from the "team_id" argument
 * and keeps the ngin ids a presenter supplies. It forwards onStart, onStop and onDestroy to
 * basePresenter when one is set. The presenter is called after super on start and before super on
 * stop and destroy.
 */
package com.brareno.android.app.team.base

import android.os.Bundle
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BaseFragment
import com.brareno.android.core.intent.TeamIntent

open class BaseTeamVPFragment : BaseFragment(), BaseTeamContract.View {

    final override var teamId: String = ""

    init {
        teamId = arguments?.getString("team_id") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites teamId only when the argument is present.
        arguments?.getString("team_id")?.let { teamId = it }
    }

    override var nginTeamId: Int = 0
    override var nginTeamInstanceId: Int = -1

    protected var basePresenter: BaseTeamContract.Presenter? = null

    override fun onStart() {
        super.onStart()
        basePresenter?.onStart()
    }

    override fun onStop() {
        basePresenter?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        basePresenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Team name and colour are ignored here.
     */
    override fun setTeamAttributes(teamName: String, teamColor: Int) {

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

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
