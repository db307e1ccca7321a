/*
 * Base presenter for team screens. On start it gets a repository from Koin for this view and team
 * id and subscribes one observer to it. On each emission the observer stores the team, the ngin
 * team, the permissions and the roster in fields, sends title, color and ngin ids to the view, and
 * then calls the overridable hooks. onStop disposes that subscription and onDestroy closes the
 * Realm.
 */
package com.brareno.android.app.team.base

import android.content.Context
import android.graphics.Color
import android.text.TextUtils

import androidx.annotation.CallSuper

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.api.realm.utils.RealmLifecycleUtils
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.utils.logging.SNLog

import io.reactivex.observers.DisposableObserver
import io.realm.Realm

import org.koin.core.parameter.parametersOf

/**
 * Common team presenter providing utility functions and basic
 * team information (permissions, teams, etc)
 */
abstract class BaseTeamPresenter : BasePresenter, BaseTeamContract.Presenter {
    protected var currentSeasonRoster: List<RosterMemberModel>? = null
    protected var team: Team? = null
    protected var nginTeam: NginTeam? = null
    protected var nginTeamId: Int = 0
    protected var nginTeamInstanceId: Int = 0
    private lateinit var baseTeamRepository: BaseTeamContract.Repository
    protected val teamId: String
    private var loadOnlyTeamData = false
    private var fetchFromApi = true
    private var baseRepoObserver: DisposableObserver<BaseTeamContract.BaseTeamData>? = null

    /**
     * The getter opens the default Realm whenever the stored instance is null or closed, so each
     * read returns an open instance.
     */
    protected var realm: Realm? = null
        get() {
            if (field == null || field!!.isClosed) {
                field = Realm.getDefaultInstance()
            }
            return field
        }

    protected var teamPermissions: TeamPermissions? = null

    /**
     * A user counts as a fan until permissions are loaded; after that, a fan is someone who is
     * neither a roster member nor an admin.
     */
    protected fun isFan(): Boolean = teamPermissions?.let { (!it.rosterMember && !it.admin) } ?: true

    constructor(view: BaseTeamContract.View) : super(view) {
        teamId = view.teamId
    }

    /**
     * Subclasses use this constructor to choose team-only loading and to turn off the API refresh.
     * The other constructor keeps full loading with the API fetch.
     */
    constructor(view: BaseTeamContract.View, loadOnlyTeamData: Boolean, fetchFromApi: Boolean) : super(view) {
        this.loadOnlyTeamData = loadOnlyTeamData
        this.fetchFromApi = fetchFromApi
        teamId = view.teamId
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        val teamObserver = getTeamObserver()
        baseRepoObserver = teamObserver
        // The repository is looked up again on every onStart, with the view and team id as
        // parameters.
        baseTeamRepository = getKoin().rootScope.get { parametersOf(view, teamId) }
        // The team-only call takes just the API flag; the full call always passes true for
        // useCache.
        if (loadOnlyTeamData) {
            baseTeamRepository.getOnlyTeamData(fetchFromApi).subscribe(teamObserver)
        } else {
            baseTeamRepository.getData(true, fetchFromApi).subscribe(teamObserver)
        }
    }

    private fun getTeamObserver(): DisposableObserver<BaseTeamContract.BaseTeamData> =
        object : DisposableObserver<BaseTeamContract.BaseTeamData>() {
            // The fields are assigned before any hook runs, so hooks can read the team, ngin team,
            // permissions and roster. Each emission replaces the earlier values, including with
            // null.
            override fun onNext(baseTeamData: BaseTeamContract.BaseTeamData) {
                team = baseTeamData.team
                nginTeam = baseTeamData.nginTeam
                teamPermissions = baseTeamData.permissions
                currentSeasonRoster = baseTeamData.rosterMembers

                baseTeamData.team?.let { setTeamAttributes(it) }
                baseTeamData.nginTeam?.let {
                    nginTeamId = it.id
                    if (team?.isNginTeam == true) {
                        // For teams that come from ngin, the originator id string is parsed as the
                        // instance id, so "4521" gives 4521. A null id gives 0, and a non-numeric
                        // id throws NumberFormatException.
                        nginTeamInstanceId = team?.originator_id?.let { id -> Integer.parseInt(id) } ?: 0
                    }
                    setNginTeamAttributes(it)
                }
                // onTeamLoaded runs when the team is not ngin-based, or when both the team and its
                // ngin record are present. An ngin team that has no ngin record does not trigger
                // it.
                if ((team != null && team?.isNginTeam == false) || (team != null && nginTeam != null)) {
                    onTeamLoaded()
                }

                baseTeamData.permissions?.let {
                    onPermissionsLoaded(it)
                }

                baseTeamData.teamMenuItems?.let {
                    onTeamMenuItemsLoaded(it)
                }

                currentSeasonRoster?.let {
                    onRosterLoaded(it)
                }
            }

            // Errors are only logged, so the view gets no attributes and no hooks run.
            override fun onError(e: Throwable) {
                SNLog.e(TAG, "error getting base team data for event")
            }

            override fun onComplete() {
                SNLog.v(TAG, "repo observer completed")
           }
        }

    protected open fun onTeamLoaded(){}

    protected open fun onTeamMenuItemsLoaded(teamMenuItems: List<TeamMenuItem>) {}

    protected open fun onRosterLoaded(roster: List<RosterMemberModel>) {}

    override val permissions: TeamPermissions?
        get() = teamPermissions

    protected open fun onPermissionsLoaded(permissions: TeamPermissions) {
        return
    }

    @CallSuper
    override fun onStop() {
        // Disposing here stops callbacks after stop; the next onStart subscribes a new observer.
        baseRepoObserver?.dispose()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        RealmLifecycleUtils.closeRealm(realm)
    }

    /**
     * This is null when the view does not implement the team contract, and then attribute updates
     * are dropped.
     */
    private val teamView: BaseTeamContract.View?
        get() = view as? BaseTeamContract.View

    private fun setTeamAttributes(team: Team) {
        val title = team.name ?: ""
        val managerColor = team.primary_color
        var safeColor = 0
        // An empty or null color, or the text "null", leaves the color at 0. Other values get a
        // leading hash if they lack one, so "FF0000" is parsed as "#FF0000". A value that cannot
        // be parsed also leaves 0.
        if (!TextUtils.isEmpty(managerColor) && "null" != managerColor) {
            try {
                safeColor = Color.parseColor(if (managerColor?.startsWith("#") == true) managerColor else "#$managerColor")
            } catch (e: IllegalArgumentException) {
                // unparsable color, keep the default
            }
        }
        teamView?.setTeamAttributes(title, safeColor)
    }

    private fun setNginTeamAttributes(nginTeam: NginTeam) {
        // The view receives the ngin team id together with its current-season team instance id.
        val teamInstanceId = nginTeam.currentSeasonTeamInstanceId
        teamView?.setNginTeamAttributes(nginTeam.id, teamInstanceId)
    }

    /**
     * Builds an intent for the given team activity class that carries this presenter's team id.
     */
    protected fun createTeamPageIntent(context: Context, clazz: Class<out BaseTeamActivity>): TeamIntent {
        return TeamIntent.Builder()
            .setClass(clazz)
            .setTeamId(teamId)
            .build(context)
    }

    companion object {

        const val ROSTER_PLAYER_STALENESS = 600
    }
}
