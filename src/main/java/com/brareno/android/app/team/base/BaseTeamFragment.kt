/*
 * Base fragment that takes team identity and intent creation from its host activity, which must
 * implement BaseTeamContract.View. The host reference is set in onAttach, set again in onStart and
 * cleared in onStop, so while the fragment is stopped the getters return fallbacks instead of the
 * host's values. An optional basePresenter receives onStart, onStop and onDestroy calls.
 */
package com.brareno.android.app.team.base

import android.app.Activity
import android.content.Context

import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BaseFragment
import com.brareno.android.core.intent.TeamIntent

open class BaseTeamFragment : BaseFragment(), BaseTeamContract.View {

    /**
     * Stays null unless a subclass assigns it, and every lifecycle call to it is skipped while it
     * is null.
     */
    protected var basePresenter: BaseTeamContract.Presenter? = null
    private var baseTeamActivity: BaseTeamContract.View? = null

    private val isEnableActivity: Boolean
        get() = baseTeamActivity != null

    /**
     * The getter ignores the backing field: it returns the host's id, or "" when no host is held.
     */
    override var teamId: String = ""
        get() {
            if (isEnableActivity) {
                if (baseTeamActivity != null) {
                    return baseTeamActivity!!.teamId
                }
            }
            return ""
        }

    override var nginTeamId: Int = 0
        get() {
            if (isEnableActivity) {
                if (baseTeamActivity != null) {
                    return baseTeamActivity!!.nginTeamId
                }
            }
            return 0
        }

    /**
     * Without a host this getter returns 0, not the -1 initializer.
     */
    override var nginTeamInstanceId: Int = -1
        get() {
            if (isEnableActivity) {
                if (baseTeamActivity != null) {
                    return baseTeamActivity!!.nginTeamInstanceId
                }
            }
            return 0
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is unchecked, so an activity that does not implement BaseTeamContract.View
        // throws ClassCastException here.
        if (context is Activity) {
            baseTeamActivity = context as BaseTeamContract.View
        }
    }

    override fun onStart() {
        super.onStart()
        // Taken again on each start because onStop clears it; a null activity leaves the reference
        // null.
        baseTeamActivity = activity as BaseTeamContract.View?
        if (basePresenter != null) {
            basePresenter!!.onStart()
        }
    }

    override fun onStop() {
        // The presenter is stopped before the host reference is dropped.
        if (basePresenter != null) {
            basePresenter!!.onStop()
        }
        baseTeamActivity = null
        super.onStop()
    }

    override fun onDestroy() {
        if (basePresenter != null) {
            basePresenter!!.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * Returns null while no host is held, for example between onStop and the next onStart.
     */
    override fun createTeamIntent(clazz: Class<out BaseAppCompatActivity>): TeamIntent? {
        if (isEnableActivity) {
            if (baseTeamActivity != null) {
                return baseTeamActivity!!.createTeamIntent(clazz)
            }
        }
        return null
    }

    /**
     * Both attribute setters are no-ops in this base.
     */
    override fun setTeamAttributes(teamName: String, teamColor: Int) { }

    override fun setNginTeamAttributes(nginTeamId: Int, nginTeamInstanceId: Int) { }

    override fun sendScreenViewAnalytics() {
        // Uses the teamId getter, so without a host the screen view is posted with an empty team
        // id.
        val teamAnalyticsUtils = TeamAnalyticsUtils(teamId, screenName)
        teamAnalyticsUtils.createAndPostTeamScreenView(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
