package com.brareno.android.app.team.base

import android.content.Context
import android.graphics.Color
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.Roster
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.utils.logging.SNLog
import org.koin.core.parameter.parametersOf

/**
 * Base class for view models for any team related page. Team related means:
 *
 * * Page tied to one team
 * * Can't function without some team model data and its related permissions
 *
 * The main purpose of this class is to centralize:
 * 1. Loading of the team data and its permissions, so the team id isn't needed in every request in every view model.
 * 2. Creating intents for the activities connected to the general team page.
 */
abstract class BaseTeamViewModel(
    protected val teamId: String,
    loadOnlyTeamData: Boolean = true,
    fetchFromApi: Boolean = false,
    useTS: Boolean = false
) : BaseViewModel() {

    /**
     * Injected lazily, so the repository is built on first use in init, with the team id and the
     * concrete subclass's simple name as parameters.
     */
    private val teamMetaDataRepository: TeamMetaDataRepository by getKoin().rootScope.inject { parametersOf(teamId, this::class.java.simpleName) }

    /**
     * Team name and parsed primary color; the color is 0 when it is missing, empty, the text
     * "null" or unparseable.
     */
    val teamAttributes = MutableLiveData<Pair<String, Int>>()
    val pageSubtitle = MutableLiveData<String>()
    protected var team: Team? = null
    protected var nginTeam: NginTeam? = null
    var teamPermissions: TeamPermissions? = null
    protected var roster: Roster? = null
    protected var nginTeamId = 0
    protected var nginTeamInstanceId = 0
    protected val isAdmin: Boolean
        get() = teamPermissions?.admin ?: false

    protected val isFan: Boolean
        get() {
            // False while permissions are unloaded; true only once loaded with both rosterMember
            // and admin false.
            return !(teamPermissions?.rosterMember ?: true) && !(teamPermissions?.admin ?: true)
        }

    init {

        // The team-only load skips menu items and game weather; the full load requests both.
        if (loadOnlyTeamData) {
            onClearedDisposable.add(teamMetaDataRepository
                .loadOnlyTeamData(
                    TeamMetaDataRepository.LoadingParams(
                        checkAllApi = fetchFromApi
                    )
                )
                .subscribe(
                    {
                        setTeamData(it)
                    },
                    {
                        // Failures are only logged, so none of the on*Loaded hooks runs for them.
                        SNLog.e(TAG, "Error processing team info")
                    }
                ))
        } else {
            onClearedDisposable.add(teamMetaDataRepository
                .load(
                    TeamMetaDataRepository.LoadingParams(
                        checkAllApi = fetchFromApi,
                        useTS = useTS
                    )
                )
                .subscribe(
                    {
                        setTeamData(it)
                    },
                    {
                        SNLog.e(TAG, "Error processing team info")
                    }
                ))
        }
    }

    /**
     * All fields are set before any hook runs so overrides can read them. Hooks run in the order
     * onTeamLoaded, onPermissionsLoaded, onTeamMenuItemsLoaded.
     */
    private fun setTeamData(data: TeamMetaDataRepository.Data) {
        team = data.team
        nginTeam = data.nginTeam
        teamPermissions = data.teamPermissions
        roster = data.roster
        setTeamAttributes(data.team)
        data.nginTeam?.let {
            nginTeamId = it.id
            // The instance id comes from the team's originator_id, not from nginTeam, and falls
            // back to 0. Both ids keep their old values when no nginTeam came back.
            nginTeamInstanceId = team?.originator_id?.toInt() ?: 0
        }
        // Non-Ngin teams always get onTeamLoaded. Otherwise it runs only when nginTeam loaded too,
        // while the permission and menu hooks run regardless.
        if (team?.isNginTeam == false) {
            onTeamLoaded()
        } else if (team != null && nginTeam != null) {
            onTeamLoaded()
        }

        onPermissionsLoaded(data.teamPermissions)
        onTeamMenuItemsLoaded(data.teamMenuItems)
    }

    /**
     * Overrides must call super.
     */
    @CallSuper
    override fun onCleared() {
        super.onCleared()
    }

    private fun setTeamAttributes(team: Team) {
        val teamName = team.name ?: ""
        var teamColor = 0
        // Accepts colors with or without a leading '#', so "FF0000" is parsed as "#FF0000".
        team.primary_color.takeIf { it?.isNotEmpty() == true && it != "null" }?.let {
            try {
                // Color.parseColor throws IllegalArgumentException for unknown input, which leaves
                // teamColor at 0.
                teamColor = Color.parseColor(if (it.startsWith("#")) it else "#$it")
            } catch (e: IllegalArgumentException) {
                // The color is already cleared by default.
            }
        }

        val teamAttr = Pair(teamName, teamColor)
        teamAttributes.value = teamAttr
    }

    protected fun createTeamPageIntent(context: Context, clazz: Class<out BaseTeamActivity>): TeamIntent =
        TeamIntent.Builder()
            .setClass(clazz)
            .setTeamId(teamId)
            .build(context)

    /**
     * Called once the team data has loaded, before [onPermissionsLoaded].
     */
    protected open fun onTeamLoaded() {
        // optional override
    }

    /**
     * Called once the team data has loaded, after [onTeamLoaded] if that was called.
     *
     * @param permissions persisted team permissions
     */
    protected open fun onPermissionsLoaded(permissions: TeamPermissions) {
        // optional override
    }

    /**
     * Called once the team data has loaded, after [onPermissionsLoaded].
     * @param teamMenuItems list of team menu items
     */
    protected open fun onTeamMenuItemsLoaded(teamMenuItems: List<TeamMenuItem?>) {
        // optional override
    }
}
