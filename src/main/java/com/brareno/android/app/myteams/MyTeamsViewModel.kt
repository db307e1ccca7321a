/*
 * Loads the user's teams once at creation, keeps them in myTeams, and rebuilds the displayed row
 * list from that list whenever the rows change. Taps and swipes arrive through
 * handleListItemEvent. A swipe hides the row at once and asks the UI for confirmation through
 * showUnfavoriteLiveData. The UI then calls unfavoriteConfirmed or unfavoriteCancelled, and both a
 * cancel and a failed removal rebuild the full list, which brings the row back. Navigation is
 * published as Intents on launchIntentLiveEvent.
 */
package com.brareno.android.app.myteams

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.independentteams.IndependentTeamsActivity
import com.brareno.android.app.independentteams.IndependentTeamsAnalytics
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.app.search.SearchActivity
import com.brareno.android.app.team.TeamActivity
import com.brareno.android.app.utils.teams.sort
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import io.reactivex.android.schedulers.AndroidSchedulers

class MyTeamsViewModel : BaseViewModel() {

    /**
     * Moves from Loading to Success with the built rows, ZeroState when no valid teams remain, or
     * Failure when loading fails.
     */
    val teamsLiveData = MutableLiveData<ViewModelResource<List<MyTeamDisplayData>>>()
    val addTeamLiveData = SingleLiveEvent<Boolean>()
    val showUnfavoriteLiveData = SingleLiveEvent<UnfavoriteData>()
    /**
     * Remote config is read on first access and falls back to the default page when no value is
     * set.
     */
    val userHelpUrl: String by lazy { getKoin().get<RemoteConfigManager>().getString(REMOTE_CONFIG_HELP_URL, DEFAULT_FAVORITES_HELP_PAGE) }
    /**
     * The flag is read once at construction, so a later change applies only to a new view model.
     */
    private val isSponsorAdEnabled = getKoin().get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.ENABLE_WELCOME_SPONSOR)
    private val myTeamsRepository: MyTeamsMetaRepository by lazy { getKoin().get<MyTeamsMetaRepository>() }
    private val context: Context by lazy { getKoin().get<Context>() }

    /**
     * Stays empty until the first load emits. Every rebuild and the on-team lookup in
     * unfavoriteConfirmed read from this list.
     */
    private var myTeams = emptyList<MyTeam>()

    data class UnfavoriteData(val data: MyTeamDisplayData, val message: String)

    companion object {
        const val DEFAULT_FAVORITES_HELP_PAGE = "https://help.teamapp.example/customer/portal/articles/1581021"
        const val REMOTE_CONFIG_HELP_URL = "find_team_help_url"
        private val TAG = MyTeamsViewModel::class.java.simpleName
    }

    init {
        // Loading is set before subscribing, so the UI has a state while the repository works.
        teamsLiveData.value = ViewModelResource.Loading(context.getString(R.string.getting_your_teams))

        // The subscription is added to onClearedDisposable. Every emission replaces myTeams and
        // rebuilds the rows.
        onClearedDisposable.add(myTeamsRepository.loadMyTeams(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ teams ->
                    myTeams = teams
                    // Dynamic app shortcuts exist only from API 25 onward, so older devices skip
                    // this step.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) MyTeamsShortcutsManager.createDynamicShortcuts(teams)
                    createViewListAndDisplay()
                }, {
                    SNLog.v(TAG, "Error getting teams list")
                    // On error only Failure is published, and myTeams keeps its previous contents.
                    teamsLiveData.value = ViewModelResource.Failure(context.getString(R.string.error_getting_teams))
                }))
    }

    override fun handleListItemEvent(event: ListEvent) {
        // The base handling runs first. Events other than a press or a dismiss are left to it.
        super.handleListItemEvent(event)
        if (event is MyTeamsViewHolder.MyTeamPressed) {
            handleMyTeamPressed(event)
        } else if (event is MyTeamsAdapter.MyTeamDismissed) {
            handleTeamDismissed(event)
        }
    }

    fun displayIndepTeamsButton() {
        addTeamLiveData.value = true
    }

    fun hideIndepTeamsButton() {
        addTeamLiveData.value = false
    }

    fun addTeamClicked() {
        IndependentTeamsAnalytics.addATeamFABClicked()
        showIndepTeamsInterstitial()
    }

    fun unfavoriteConfirmed(myTeamDisplayData: MyTeamDisplayData) {
        // This is looked up before removal. A missing team or missing permissions gives null,
        // which the analytics below count as a favorite removal, not a my-team removal.
        val isOnTeam = myTeams.find { it.id == myTeamDisplayData.id }?.teamPermissions?.isOnTeam()
        myTeamsRepository.unfavoriteTeam(myTeamDisplayData.id)
                .subscribe({
                    userFeedback.value = UserFeedback(context.getString(R.string.favorites_removed))
                    if (isOnTeam == true) {
                        MyTeamsAnalytics.myTeamRemoved()
                    } else {
                        MyTeamsAnalytics.favoriteTeamRemoved()
                    }
                    MyTeamsAnalytics.favoritesUpdated()
                }, {
                    userFeedback.value = UserFeedback(context.getString(R.string.error_favoriting_delete), true)
                    // Rebuilding with nothing excluded puts the swiped row back after a failed
                    // removal.
                    createViewListAndDisplay()
                })
    }

    /**
     * indepTeams picks the add-team flow; otherwise the zero-state button opens search.
     */
    fun zeroStateCtaClicked(indepTeams: Boolean) {
        if (indepTeams) {
            IndependentTeamsAnalytics.addATeamButtonClicked()
            showIndepTeamsInterstitial()
        } else {
            searchIconPressed()
        }
    }

    fun unfavoriteCancelled() {
        MyTeamsAnalytics.teamRemoveCancelled()
        // Rebuilding with no excluded id restores the row that was swiped away.
        createViewListAndDisplay()
    }

    fun searchIconPressed() {
        launchIntentLiveEvent.value = Intent(context, SearchActivity::class.java)
    }

    private fun showIndepTeamsInterstitial() {
        launchIntentLiveEvent.value = Intent(context, IndependentTeamsActivity::class.java).apply {
            putExtra("intent_activity_request_code", MainActivity.REQUEST_INDEPENDENT_TEAM)
        }
    }

    /**
     * idToExclude leaves out the row being confirmed for removal. For example, with three valid
     * teams, one excluded and the sponsor on, the rows are sponsor, two teams and footer: four in
     * all. If the excluded team was the only valid one, the list stays empty and ZeroState is
     * shown with no sponsor or footer.
     */
    private fun createViewListAndDisplay(idToExclude: String? = null) {
        val myTeamsListDisplay = mutableListOf<MyTeamDisplayData>()

        // Rows follow the order returned by sort(). Teams that createViewItem rejects are dropped.
        for (myTeam in myTeams.sort()) {
            if (myTeam.id != idToExclude) {
                createViewItem(myTeam)?.also { myTeamsListDisplay.add(it) }
            }
        }

        if (myTeamsListDisplay.isNotEmpty()) {
            // if this feature is enabled, a sponsor is always the first item
            if (isSponsorAdEnabled) {
                myTeamsListDisplay.add(0, MyTeamDisplayData(isSponsor = true))
            }

            // ending item is always the footer
            myTeamsListDisplay.add(MyTeamDisplayData(isFooter = true))
        }

        teamsLiveData.value = if (myTeamsListDisplay.isNotEmpty()) {
            ViewModelResource.Success(myTeamsListDisplay)
        } else {
            ViewModelResource.ZeroState()
        }
    }

    private fun handleTeamDismissed(event: MyTeamsAdapter.MyTeamDismissed) {
        val data = event.data
        // The row is hidden before the dialog appears, so the list already reflects the pending
        // removal.
        createViewListAndDisplay(event.data.id)
        MyTeamsAnalytics.teamSwiped()
        MyTeamsAnalytics.teamRemoveAlertDisplayed()
        // Teams the user is on get a different confirmation text from plain favorites.
        val message = if (data.isOnTeam) {
            context.getString(R.string.remove_my_team_dialog_msg, data.teamName)
        } else {
            context.getString(R.string.remove_team_dialog_msg, data.teamName)
        }

        showUnfavoriteLiveData.value = UnfavoriteData(data, message)
    }

    private fun handleMyTeamPressed(event: MyTeamsViewHolder.MyTeamPressed) {
        launchIntentLiveEvent.value = Intent(context, TeamActivity::class.java).apply {
            putExtra("team_id", event.data.id)
            putExtra("arrived_from_my_teams", true)
        }
    }

    /**
     * Returns null for teams whose isValid is false and for NGIN teams with nginTeamId 0. The
     * caller drops those rows.
     */
    private fun createViewItem(team: MyTeam): MyTeamDisplayData? {
        if (team.isValid &&
                // skip NGIN teams that have no nginTeamId linked
                (team.isNginTeam && team.nginTeamId == 0).not()) {
            return MyTeamDisplayData().apply {
                // Use the team id or the originator id if there is no team id
                // We need the id for our TeamScreen which is launched above
                id = team.id ?: team.originator_id ?: ""
                originatorId = team.originator_id ?: ""

                nginTeamId = team.nginTeamId
                showMyTeamBadge = team.teamPermissions?.isOnTeam() ?: false
                teamName = team.name
                primaryColor = team.teamColor

                // Independent teams show an empty league name. Other teams use the program text,
                // and fall back to the org name when that is missing.
                leagueName = if (team.isIndependentTeam) {
                    ""
                } else {
                    team.program_primary_text ?: team.org_details?.name
                }

                teamLogoUrl = team.logo?.image_urls?.thumbnailUrl
                abbrev = team.abbrev
                sportKey = team.sport
                showAdminBadge = team.teamPermissions?.isAdmin() ?: false
                showFanBadge = team.teamPermissions?.isFan() ?: false
                seasonName = team.program_secondary_text
                isOnTeam = team.teamPermissions?.isOnTeam() ?: false
                // A missing created_at is replaced with the current time.
                createdAt = team.created_at ?: DateUtils.dateFromZonedDateTime(DateUtils.now())
            }
        }
        return null
    }
}
