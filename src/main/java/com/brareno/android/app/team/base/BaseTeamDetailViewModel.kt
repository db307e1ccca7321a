/*
 * Base view model for a team detail screen that loads team page data through a repository, reports
 * loading and failure on teamPageDataLiveData, and hands successful results to the subclass's
 * processTeamData. Subclasses must call initialize to start the load. onStarUnStar and
 * unFavoriteConfirmed read the lateinit team and teamPermissions, so both must be assigned before
 * those calls. Unfavoriting takes two steps: onStarUnStar emits a confirmation title and message,
 * and the view then calls unFavoriteConfirmed. Navigation intents and share links go out as
 * one-shot events, and every Rx subscription is added to onClearedDisposable.
 */
package com.brareno.android.app.team.base

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.google.firebase.dynamiclinks.DynamicLink
import com.brareno.android.app.R
import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.app.team.TeamPageMetaRepository
import com.brareno.android.app.team.schedule.TeamScheduleActivity
import com.brareno.android.app.team.TeamViewModelData
import com.brareno.android.app.team.roster.RosterActivity
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource

import org.koin.core.parameter.parametersOf

abstract class BaseTeamDetailViewModel(
    protected val teamId: String,
    protected val arrivedFromDeepLink: Boolean = false,
    val arrivedFromMyTeams: Boolean = false,
    val waitForRoster: Boolean = false
) : BaseViewModel() {

    /**
     * Context and repository are resolved lazily from Koin's root scope on first use, and the
     * repository is built with teamId as its parameter.
     */
    protected val context by lazy { getKoin().rootScope.get<Context>() }
    protected val repository by lazy { getKoin().rootScope.get<TeamPageMetaRepository> { parametersOf(teamId) } }
    protected val teamAnalyticsUtils = TeamAnalyticsUtils(teamId, "Team Page")

    /**
     * Reading this before it is assigned throws; only isIndependentTeam guards it with
     * isInitialized.
     */
    protected lateinit var team: Team
    /**
     * Selects the branch in onStarUnStar; set to true only after a favorite succeeds and to false
     * only after an unfavorite succeeds.
     */
    protected var teamFavorited = false
    protected lateinit var teamMenuItems: List<TeamMenuItem>
    protected lateinit var teamPermissions: TeamPermissions
    /**
     * Starts true and is cleared here only after a successful unfavorite.
     */
    protected var needToShowFavDialog = true

    val teamPageDataLiveData = MutableLiveData<ViewModelResource<TeamViewModelData.TeamPageData>>()
    val teamInfo = MutableLiveData<TeamViewModelData.TeamInfo>()
    val shareTeamLiveEvent = SingleLiveEvent<DynamicLink.Builder>()
    val showUnfavoriteConfirmationSingleEvent = SingleLiveEvent<Pair<String, String>>()
    val updatingFavoriteLiveEvent = SingleLiveEvent<TeamViewModelData.UpdatingFavorite>()

    abstract fun processTeamData(teamPageData: TeamPageMetaRepository.Data)
    abstract fun shareTeam()

    protected fun initialize() {
        // Loading is posted before subscribing, so the view shows progress until the success or
        // error callback runs.
        teamPageDataLiveData.value = ViewModelResource.Loading(context.getString(R.string.loading))
        onClearedDisposable.add(
            repository.load(true, !arrivedFromMyTeams, waitForRoster).subscribe({
                processTeamData(it)
            }, {
                // An IllegalArgumentException gets its own message, and any other error gets the
                // generic one.
                val errorMsgId = if (it is IllegalArgumentException) R.string.team_load_arg_error_msg else R.string.team_load_error_msg
                val errorMsg = context.getString(errorMsgId)
                teamPageDataLiveData.value = ViewModelResource.Failure(errorMsg, 3)
            })
        )
    }

    fun onStarUnStar() {
        // A favorited team is not removed here: only the confirmation title and message are
        // emitted, with wording that depends on whether the user is on the team.
        if (teamFavorited) {
            val title = context.getString(R.string.remove_team)
            val message = context.getString(if (teamPermissions.isOnTeam()) R.string.remove_my_team_dialog_msg else R.string.remove_team_dialog_msg, team.name)
            showUnfavoriteConfirmationSingleEvent.value = title to message
        } else {
            updatingFavoriteLiveEvent.setValue(TeamViewModelData.UpdatingFavorite(true))
            // A null originator id or system is sent as an empty string.
            onClearedDisposable.add(repository.favoriteTeam(team.originator_id ?: "", team.originator_system
                    ?: "", isIndependentTeam()).subscribe({
                updatingFavoriteLiveEvent.setValue(TeamViewModelData.UpdatingFavorite(false, true, true))
                teamFavorited = true
                teamAnalyticsUtils.favoritesUpdated()
            }, {
                updatingFavoriteLiveEvent.value = TeamViewModelData.UpdatingFavorite()
                userFeedback.value = UserFeedback(context.getString(R.string.error_favoriting), true)
            }))
            // This analytics event fires as soon as the request is subscribed, whatever its
            // outcome.
            if (teamPermissions.isOnTeam()) {
                teamAnalyticsUtils.unhideEvent()
            } else {
                teamAnalyticsUtils.favoriteEvent()
            }

        }
    }

    fun unFavoriteConfirmed() {
        updatingFavoriteLiveEvent.setValue(TeamViewModelData.UpdatingFavorite(true, true))
        if (teamPermissions.isOnTeam()) {
            // The analytics event fires before the unfavorite request is sent.
            teamAnalyticsUtils.unHideEvent()
        } else {
            teamAnalyticsUtils.unFavoriteEvent()
        }

        // A null team id is sent as an empty string.
        onClearedDisposable.add(repository.unfavoriteTeam(team.id ?: "").subscribe({
            updatingFavoriteLiveEvent.setValue(TeamViewModelData.UpdatingFavorite())
            teamFavorited = false
            needToShowFavDialog = false
            teamAnalyticsUtils.favoritesUpdated()
        }, {
            // On failure teamFavorited stays true, so the next tap asks for confirmation again.
            showErrorUnfavoriting()
        }))
    }

    fun goToRosterScreen(goToCreatePlayer: Boolean, goToCreateStaff: Boolean) {
        // If both flags are true, only the add-player analytics fires, but both extras are still
        // put on the intent.
        if (goToCreatePlayer) {
            teamAnalyticsUtils.pressAddPlayerFromRosterCTA()
        } else if (goToCreateStaff) {
            teamAnalyticsUtils.pressAddStaffFromRosterCTA()
        }
        val intent = BaseTeamActivity.createTeamPageIntent(context, RosterActivity::class.java, teamId)
        intent.putExtra("go_to_player_creation_screen", goToCreatePlayer)
        intent.putExtra("go_to_staff_creation_screen", goToCreateStaff)
        // The intent is not started here; it is posted to launchIntentLiveEvent for the view to
        // launch.
        launchIntentLiveEvent.value = intent
        teamAnalyticsUtils.rosterEvent()
    }

    fun goToScheduleScreen(goToCreateGame: Boolean, goToCreateEvent: Boolean) {
        // Same precedence as in goToRosterScreen: the game flag wins the analytics call when both
        // are true.
        if (goToCreateGame) {
            teamAnalyticsUtils.pressAddGameFromScheduleCTA()
        } else if (goToCreateEvent) {
            teamAnalyticsUtils.pressAddEventFromScheduleCTA()
        }
        val intent = BaseTeamActivity.createTeamPageIntent(context, TeamScheduleActivity::class.java, teamId)
        intent.putExtra("go_to_game_creation_screen", goToCreateGame)
        intent.putExtra("go_to_event_creation_screen", goToCreateEvent)
        launchIntentLiveEvent.value = intent
        teamAnalyticsUtils.scheduleEvent()
    }

    /**
     * Returns false until team is assigned, so it can be called before the load completes.
     */
    fun isIndependentTeam() = if (::team.isInitialized) team.isIndependentTeam else false

    fun isTeamAdmin() = if (::teamPermissions.isInitialized) teamPermissions.isAdmin() else false

    /**
     * Both parts are guarded, so this is false until team and permissions are both assigned.
     */
    fun isIndependentTeamAdmin() = isIndependentTeam() && isTeamAdmin()

    private fun showErrorUnfavoriting() {
        // Resets the progress state and shows the delete-specific error message.
        updatingFavoriteLiveEvent.value = TeamViewModelData.UpdatingFavorite(false, true, false)
        userFeedback.value = UserFeedback(context.getString(R.string.error_favoriting_delete), true)
    }

    fun shareTeamClicked() {
        // The subclass builds and emits the share link first, and the analytics event then fires
        // regardless.
        shareTeam()
        teamAnalyticsUtils.shareTeamEvent()
    }

    companion object {
        const val SHARE_TEAM_CAMPAIGN = "ShareTeamInApp"
        const val SHARE_TEAM_ITC_ID = "319609"
    }
}
