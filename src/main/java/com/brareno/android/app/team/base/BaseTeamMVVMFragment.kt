/*
 * Base fragment for team pages. It reads the team id from its arguments, passes title and color
 * from the view model to an overridable hook, and posts a screen view for that team.
 */
package com.brareno.android.app.team.base

import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.core.base.BaseMVVMFragment

/**
 * Base team page fragment using base mvvm fragment
 */
open class BaseTeamMVVMFragment<T : BaseTeamViewModel> : BaseMVVMFragment<T>() {
    /**
     * This is an empty string when there are no arguments or no team_id entry.
     */
    protected val teamId: String
        get() = arguments?.getString("team_id") ?: ""

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.teamAttributes.observe(viewLifecycleOwner) { (title, teamColor) -> setTeamAttributes(title, teamColor) }
    }

    override fun sendScreenViewAnalytics() {
        TeamAnalyticsUtils(teamId, screenName).createAndPostTeamScreenView(activity)
    }

    open fun setTeamAttributes(title: String, teamColor: Int) { }
}
