/*
 * Backs the team roster screen. On creation it restores the saved sort order and loads the team,
 * permissions and members through the injected repository. It then publishes the title, the FAB
 * menu and the visible list. Switching the player/staff toggle or choosing a sort order rebuilds
 * the list from the cached rosterList via createSegmentedRosterDataList. That method filters by
 * type, splits admin views into pending and active sections, sorts each section, adds headers and
 * an ad row, and posts the result to listLiveData. Email invite and resend actions share the
 * actionInProgress flag and report through progressIndicatorLiveData and userFeedback, while
 * navigation leaves through launchDirectionsLiveEvent.
 */
package com.brareno.android.app.team.roster.list

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.team.roster.RosterAnalytics
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.views.floatingactionbutton.FabData
import com.brareno.android.views.floatingactionbutton.FabMenuItem
import java.util.Locale
import org.json.JSONException
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class RosterListViewModel(val teamId : String) : BaseViewModel() {

    companion object {
        private val TAG = RosterListViewModel::class.java.simpleName
        /**
         * Jersey strings are left-padded to this width so that plain string comparison follows
         * numeric order; "7" becomes "0000000007" and sorts before "0000000012", while a value
         * longer than ten characters keeps its length because padStart never truncates.
         */
        private const val LEN = 10 // jersey # zero-padding in order to handle sort properly
    }

    /**
     * Moves from Loading to Success, ZeroState or Failure; a Success list holds header rows,
     * member rows and one trailing ad row.
     */
    val listLiveData = MutableLiveData<ViewModelResource<List<RosterData>>>()
    /**
     * One-shot event carrying the SortOptions entry whose choices the sort dialog should offer.
     */
    val sortLiveData = SingleLiveEvent<SortOptions>()
    val emailDialogLiveData = SingleLiveEvent<Pair<String, String>>() // title, message

    private val context : Context by inject()
    private val repository : RosterListRepository by inject { parametersOf(teamId) }

    /**
     * team and teamPermissions are lateinit and only assigned in the load success callback, so
     * every method reading teamPermissions must run after the first emission.
     */
    private lateinit var team: V3Team
    private var nginTeam: NginTeam? = null
    private lateinit var teamPermissions : TeamPermissions
    private var rosterList : List<RosterMemberModel> = emptyList()
    /**
     * Only 0 and 2 are ever assigned, by the toggle methods; the when expressions and the member
     * filter treat any non-zero value as staff.
     */
    private var rosterType = 0 // 0 = players, 2 = staff
    private var activeViewList : List<RosterData> = emptyList()
    private var pendingViewList : List<RosterData> = emptyList()
    private var sortOrder = RosterListContract.RosterSort.FIRST_NAME
    private var selectedRosterMember : RosterData? = null
    /**
     * Shared by emailUpdated and resendRosterInvitedPressed: set before a request and cleared in
     * doFinally, so a second tap on either action while one runs is ignored.
     */
    private var actionInProgress = false // prevents user from firing off multiple requests for the same action
    private val rosterAnalytics = RosterAnalytics(teamId, "Roster List Page")
    private val runtimeBehavior : RuntimeBehavior by inject()
    /**
     * Stays 0 when the NginTeam is absent or has no current season; it is passed on to the detail
     * and create navigation actions.
     */
    private var seasonId: Int = 0

    init {
        // fetch roster sort order preference
        val sortOrderPreference : Int = com.brareno.android.core.utils.managers.UserPreferences.getInstance().getTeamRosterSortOrder(teamId)
        // The stored preference is the ordinal written by sortOrderSelected, which is why it maps
        // straight back through values().
        sortOrder = RosterListContract.RosterSort.values()[sortOrderPreference]
        val loadingText = context.getString(R.string.roster_loading)
        listLiveData.value = ViewModelResource.Loading(loadingText)
        // The subscription goes into onClearedDisposable so it ends with the view model; each
        // emission reassigns the cached fields and refreshes title, FAB and list.
        onClearedDisposable.add(repository
                .load(TeamMetaDataRepository.LoadingParams(useTS = true))
                .subscribe(
                        { data ->
                            team = data.team
                            nginTeam = data.nginTeam
                            seasonId = nginTeam?.currentSeasonId ?: 0
                            teamPermissions = data.teamPermissions
                            rosterList = data.rosterMembers
                            titleLiveData.value = team.name ?: ""
                            // Both calls read teamPermissions, so they must stay after the
                            // assignment above.
                            checkShowFab()
                            createSegmentedRosterDataList()
                        },
                        {
                            // On failure the cached fields stay unassigned and only the Failure
                            // state with its message is posted.
                            val errorText = context.getString(R.string.error_roster_players_get)
                            listLiveData.value = ViewModelResource.Failure(errorText)
                        }
                )
        )
    }

    /**
     * Picks the empty-state title for the segment shown; staff text covers every non-zero
     * rosterType.
     */
    fun getZeroStateTitleId() = when(rosterType) {
        0 -> R.string.roster_zero_state_player_title
        else -> R.string.roster_zero_state_staff_title
    }

    fun getZeroStateDescriptionId() = when(rosterType) {
        0 -> R.string.roster_zero_state_player_explanation
        else -> R.string.roster_zero_state_staff_explanation
    }

    // region Interactions

    fun playersTogglePressed() {
        // Returning early when players are already shown avoids a needless rebuild and a duplicate
        // analytics event.
        if (rosterType == 0) {
            return
        }

        rosterType = 0
        createSegmentedRosterDataList()
        rosterAnalytics.playersPressed()
    }

    fun staffTogglePressed() {
        if (rosterType == 2) {
            return
        }

        rosterType = 2
        createSegmentedRosterDataList()
        rosterAnalytics.staffPressed()
    }

    /**
     * The list is rebuilt at once with the new order, and the ordinal is then saved so the next
     * init restores it.
     */
    fun sortOrderSelected(sortOrder : RosterListContract.RosterSort) {
        this.sortOrder = sortOrder
        createSegmentedRosterDataList()
        // persist
        com.brareno.android.core.utils.managers.UserPreferences.getInstance().setTeamRosterSortOrder(teamId, sortOrder.ordinal)
        when (sortOrder) {
            RosterListContract.RosterSort.FIRST_NAME -> rosterAnalytics.sortFirst()
            RosterListContract.RosterSort.LAST_NAME -> rosterAnalytics.sortLast()
            RosterListContract.RosterSort.JERSEY -> rosterAnalytics.sortJersey()
        }
    }

    fun sortButtonPressed() {
        // Keyed by rosterType. Players get the jersey option only when some member in the whole
        // rosterList, staff included, has a jersey number. Any other type falls back to the full
        // player options.
        val sortOption = mapOf(
                0 to if (rosterHasJerseys()) SortOptions.PLAYER_SORT_OPTIONS else SortOptions.PLAYER_SORT_OPTIONS_NO_JERSEY,
                2 to SortOptions.STAFF_SORT_OPTIONS
        )[rosterType] ?: SortOptions.PLAYER_SORT_OPTIONS
        sortLiveData.value = sortOption
        rosterAnalytics.sort()
    }

    fun emailUpdatePressed(rosterMember: RosterData) {
        // remember which user we're editing
        selectedRosterMember = rosterMember

        // wasInvited picks the add texts and analytics event or the edit ones; the dialog title is
        // formatted with the member's first name.
        if (!rosterMember.wasInvited) {
            // If this member wasn't invited before we can trust blank to mean "add" mode
            val emailDialogText = context.getString(R.string.roster_add_email_message)
            val emailDialogTitle = context.getString(R.string.roster_add_email_dialog_title,
                    selectedRosterMember?.firstName)
            emailDialogLiveData.value = emailDialogTitle to emailDialogText
            rosterAnalytics.addEmail()
        } else if (rosterMember.wasInvited){
            // this member was invited before, so the existing invite email is edited
            val emailDialogText = context.getString(R.string.roster_edit_email_message)
            val emailDialogTitle = context.getString(R.string.roster_edit_email_dialog_title,
                    selectedRosterMember?.firstName)

            emailDialogLiveData.value = emailDialogTitle to emailDialogText
            rosterAnalytics.editEmail()
        }
    }

    @Throws(JSONException::class)
    fun emailUpdated(email: String) {
        if (actionInProgress) {
            return
        }
        actionInProgress = true
        progressIndicatorLiveData.value = true to context.getString(R.string.roster_adding_email)

        // Requires an earlier emailUpdatePressed; the !! throws when no member is selected, and
        // the add/edit choice is fixed here for the success and error messages.
        val isAddMode = !selectedRosterMember?.wasInvited!!
        val selectedUser = selectedRosterMember
        selectedUser?.id?.let { userId ->
            // either create a new invite from scratch or modify the existing one
            val updateSingle = if (isAddMode) {
                repository.addInviteEmailTS(userId, email)
            } else {
                repository.updateInviteEmailTS(userId, email)
            }
            // Two steps: the add or update call yields a model whose result feeds
            // updateInvitationTS; an exception thrown by the !! inside flatMap is delivered to the
            // error handler.
            onClearedDisposable.add(updateSingle
                    .flatMap { resultModel ->
                        val teamInviteResult = resultModel.result!!
                        repository.updateInvitationTS(userId, teamInviteResult)
                    }
                    .doFinally {
                        // doFinally runs after success, error or disposal, so the lock and the
                        // progress indicator are released in every case.
                        actionInProgress = false
                        progressIndicatorLiveData.value = false to null
                    }
                    .subscribe(
                            {
                                userFeedback.value = UserFeedback(
                                        context.getString(if (isAddMode) R.string.roster_add_email_success
                                                                else R.string.roster_edit_email_success)
                                )
                            },
                            {
                                userFeedback.value = UserFeedback(
                                        context.getString(if (isAddMode) R.string.roster_add_email_error
                                                        else R.string.roster_edit_email_error),
                                        true
                                )
                            }
                    ))
            // The analytics event fires when the request starts, not when it completes.
            if (isAddMode) rosterAnalytics.addEmailInvite() else rosterAnalytics.editEmailInvite()
        }
    }

    fun emailUpdateCancel() {
        // The cancel event is chosen by whether the selected member has a non-blank email, not by
        // wasInvited.
        if( (selectedRosterMember?.email).isNullOrBlank()) rosterAnalytics.addEmailCancel() else rosterAnalytics.editEmailCancel()
    }

    fun resendRosterInvitedPressed(rosterMember: RosterData) {
        if (actionInProgress) {
            return
        }
        actionInProgress = true
        progressIndicatorLiveData.value = true to context.getString(R.string.roster_resending_invite)
        // Uses the same lock and progress pattern as emailUpdated; doFinally clears both whatever
        // the outcome.
        onClearedDisposable.add(repository.resendRosterInviteTS(rosterMember.id)
                .doFinally {
                    actionInProgress = false
                    progressIndicatorLiveData.value = false to null
                }
                .subscribe(
                        {
                            userFeedback.value =
                                    UserFeedback(context.getString(R.string.roster_resend_invite_success))
                        },
                        {
                            userFeedback.value =
                                    UserFeedback(context.getString(R.string.roster_resend_invite_error), true)
                        }
                )
        )
        rosterAnalytics.resendInvite()
    }

    fun rosterMemberClicked(rosterMember: RosterData) {
        launchRosterDetail(rosterMember.id)
    }

    private fun launchRosterDetail(rosterId: String) {
        // The generated navigation action gets all of its arguments filled in before it is posted,
        // so observers receive it complete.
        RosterListFragmentDirections.actionRosterListFragmentToRosterDetailFragment().apply {
            this.teamId = this@RosterListViewModel.teamId
            this.rosterId = rosterId
            this.seasonId = this@RosterListViewModel.seasonId
            launchDirectionsLiveEvent.value = this
        }
        rosterAnalytics.playerDetail()
    }

    // endregion

    // clear Ad from memory on exit
    override fun onCleared() {
        super.onCleared()
        // The cached ad is released together with the view model.
        RosterListAdViewCache.clearAd()
    }

    // region Create RosterDataList

    // parse the RosterMember data into segmented lists to display to the end user
    // then trigger the display of the roster data
    private fun createSegmentedRosterDataList() {
        // get members matching the current type toggle (player, staff)
        val rosterTypeList = arrayListOf<RosterMemberModel>().apply {
            // The player view keeps typeCode 0 only; the other view keeps every non-zero typeCode,
            // so codes other than 2 also land among staff.
            rosterList.forEach { rosterMember ->
                if ((rosterType == 0 && rosterMember.typeCode == 0) ||
                        (rosterType != 0 && rosterMember.typeCode != 0)) {
                    add(rosterMember)
                }
            }
        }

        // An empty segment posts ZeroState and returns before activeViewList and pendingViewList
        // are reassigned, so they keep the previous build.
        if (rosterTypeList.isEmpty()) {
            listLiveData.value = ViewModelResource.ZeroState()
            return
        }

        val activeRosterMemberList = arrayListOf<RosterMemberModel>()
        val pendingRosterMemberList = arrayListOf<RosterMemberModel>()
        // Only admins get a pending section; for other users unaccepted members are listed as
        // active.
        rosterTypeList.forEach { rosterMember ->
            if (teamPermissions.admin) {
                // as an admin user, divide the list into invite accepted/pending
                val isPending = !rosterMember.isInviteAccepted
                if (isPending)
                    pendingRosterMemberList.add(rosterMember)
                else
                    activeRosterMemberList.add(rosterMember)
            } else {
                // as a non-admin user, all users within the list are accepted
                activeRosterMemberList.add(rosterMember)
            }
        }

        // convert the parsed member lists to include UI detail
        val pendingViewList = createPendingRosterDataList(pendingRosterMemberList)
        val activeViewList = createActiveRosterDataList(activeRosterMemberList)

        // sort
        val sortedPendingViewList = sortRosterList(pendingViewList)
        // Each section is sorted separately, so pending members always stay above active ones
        // whatever the order, and the ad row always ends the list.
        val sortedActiveViewList = sortRosterList(activeViewList)

        // keep the sorted lists
        this.pendingViewList = sortedPendingViewList
        this.activeViewList = sortedActiveViewList

        // create the ad placement row at the end of the list
        val adList = listOf(RosterData(id = "ad", isAd = true))

        // section headers precede their lists
        listLiveData.value = ViewModelResource.Success(
                getPendingMembersHeader(sortedPendingViewList) +
                        sortedPendingViewList +
                        getActiveMembersHeader(sortedActiveViewList) +
                        sortedActiveViewList +
                        adList
        )
    }

    // display a header of "Pending Members" when admin only, adding the list next
    private fun getPendingMembersHeader(teamRosterDataList: List<RosterData>) : List<RosterData> {
        // An empty section yields no header row; the same header text covers both sections' staff
        // variants through rosterType.
        return if (teamRosterDataList.isNotEmpty()) {
            val header = if (rosterType == 0) {
                context.getString(R.string.pending_members)
            } else {
                context.getString(R.string.pending_staff)
            }
            val description = context.getString(R.string.pending_members_explanation)
            listOf(RosterData(
                id = "pending",
                header = header,
                subheader = description
            ))
        } else emptyList()
    }

    // display a header of "Team Members" (or staff) when the list isn't empty, adding the list next
    private fun getActiveMembersHeader(teamRosterDataList: List<RosterData>) : List<RosterData> {
        return if (teamRosterDataList.isNotEmpty()) {
            val header = if (rosterType == 0) {
                context.getString(R.string.team_members)
            } else {
                context.getString(R.string.staff_members)
            }
            listOf(RosterData(
                id = "active",
                header = header
            ))
        } else emptyList()
    }

    // strip out Realm-specific fields and only present the data we need to display at a minimum
    // the RecyclerView is only concerned with a specific slice of roster data vs. the underlying model
    private fun createPendingRosterDataList(players: List<RosterMemberModel>) : List<RosterData> {
        return arrayListOf<RosterData>().apply {
            // Pending rows additionally carry the invite email, wasInvited and an add or edit
            // label that matches the dialog texts chosen in emailUpdatePressed.
            players.forEach { pendingRosterMember ->
                add(createRosterData(pendingRosterMember).apply {
                    // set player-specific attributes
                    email = pendingRosterMember.inviteEmail
                    isPending = true
                    wasInvited = pendingRosterMember.wasInvited
                    emailAction = if (!pendingRosterMember.wasInvited) {
                        context.getString(R.string.roster_email_add)
                    } else {
                        context.getString(R.string.roster_email_edit)
                    }
                })
            }
        }
    }

    private fun createActiveRosterDataList(players: List<RosterMemberModel>) : List<RosterData> {
        val activeRosterDataList = arrayListOf<RosterData>()
        players.forEach { activeRosterMember ->
            // here we'll omit the pending/email-update portion of the model parse
            val rosterData = createRosterData(activeRosterMember)
            activeRosterDataList.add(rosterData)
        }
        return activeRosterDataList
    }

    private fun createRosterData(rosterMember: RosterMemberModel) : RosterData {
        // Fans get non-clickable rows and a shortened display name, and a null id becomes an empty
        // string. A missing jersey becomes ten '~' characters, which sort after padded digits
        // because '~' follows '0'–'9' in character order.
        return RosterData(
                id = rosterMember.id ?: "",
                clickable = !teamPermissions.isFan(),
                firstName = rosterMember.firstName,
                lastName = rosterMember.lastName,
                initials = rosterMember.initials,
                secondLine = if (rosterMember.isPlayer) {
                    getPlayerSecondLine(rosterMember)
                } else {
                    rosterMember.title
                },
                imageUrl = rosterMember.profileImage,
                displayName = if (teamPermissions.isFan()) {
                    // fans only see a partial name
                    getFanName(rosterMember)
                } else {
                    rosterMember.fullName
                },
                jersey = if (rosterMember.jerseyNumber.isNullOrBlank()) {
                    // Missing jersey #s should be last when sorting by jersey
                    "~".padStart(LEN, '~')
                } else {
                    // Right-justified zero padding for this field achieves sort
                    // in numeric order, rather than Asciibetical order
                    rosterMember.jerseyNumber?.padStart(LEN, '0')
                }
        )
    }

    /**
     * Example: jerseyNumberWithPound "#7" with positions ["G","F"] gives "#7 - G/F"; with no
     * jersey it gives "G/F"; with neither it gives "".
     */
    private fun getPlayerSecondLine(rosterMember: RosterMemberModel) : String {
        var secondLine = rosterMember.jerseyNumberWithPound
        val position = rosterMember.positions?.joinToString("/")
        if (secondLine.isEmpty() && !position.isNullOrBlank()) {
            secondLine = position
        } else if (secondLine.isNotEmpty() && !position.isNullOrBlank()) {
            secondLine += " - $position"
        } else if (secondLine.isEmpty()) {
            // the player has neither a jersey number nor a position
            secondLine = ""
        }
        return secondLine
    }

    // render the user's full name if having admin/manager permissions
    // otherwise render partial names only (e.g., "John D." for a fan)
    private fun getFanName(rosterMember: RosterMemberModel) : String {
        val firstName = rosterMember.firstName ?: ""
        // Example: first name "John" and last name "doe" give "D." here and "John D." as the
        // result; a null or blank last name leaves only the first name.
        val partialLastName = rosterMember.lastName?.takeIf { it.isNotBlank() }?.run { "${this.substring(0, 1).uppercase(Locale.getDefault())}." } ?: ""
        return if (partialLastName.isNotBlank())  {
            "$firstName $partialLastName"
        } else {
            firstName
        }
    }

    // endregion

    // region CheckShowFAB

    // whether any member has a jersey number
    private fun rosterHasJerseys() = rosterList.any { !it.jerseyNumber.isNullOrBlank() }

    /**
     * Every order has a tie-breaker. Names are compared after their first character is uppercased,
     * so "adam" sorts before "Bob". compareBy places null names first. Jersey order compares the
     * padded strings built in createRosterData.
     */
    private fun sortRosterList(list: List<RosterData>) : MutableList<RosterData> = when(sortOrder) {
        RosterListContract.RosterSort.FIRST_NAME -> list.sortedWith(compareBy({ it.firstName?.capitalize() }, { it.lastName?.capitalize() }))
        RosterListContract.RosterSort.LAST_NAME -> list.sortedWith(compareBy({ it.lastName?.capitalize() }, { it.firstName?.capitalize() }))
        RosterListContract.RosterSort.JERSEY -> list.sortedWith(compareBy({ it.jersey }, { it.firstName?.capitalize() }))
    }.toMutableList()

    private fun checkShowFab() {
        // The staff item is always added; the player item only when roster registration isn't
        // restricted.
        val isAdmin =teamPermissions.admin
        val isRegistrationEnabled = !teamPermissions.rosterRestrictReg

        val list = mutableListOf<FabMenuItem>()

        // Staff button
        val staffButtonString = context.getString(R.string.new_roster_staff)
        val staffButtonClick = View.OnClickListener { addStaff() }
        list.add(FabMenuItem(R.drawable.ic_add_black, staffButtonString, staffButtonClick))

        // Player button
        if (isRegistrationEnabled) {
            val playerButtonString = context.getString(R.string.new_roster_player)
            val playerButtonClick = View.OnClickListener { addPlayer() }
            list.add(FabMenuItem(R.drawable.ic_add_black, playerButtonString, playerButtonClick))
        }

        fabLiveData.value = FabData(
                isAdmin,
                R.drawable.ic_add_black,
                primaryAction =View.OnClickListener { rosterAnalytics.rosterFab() },
                menuItems =list
        )
    }

    // FAB callback methods
    fun addStaff() {
        // Both FAB callbacks open the create screen with the same teamId and seasonId, differing
        // only in the type string.
        launchDirectionsLiveEvent.value = RosterListFragment.rosterCreateAction(
                teamId,
                "staff",
                seasonId
        )
        rosterAnalytics.fabAddStaff()
    }

    fun addPlayer() {
        launchDirectionsLiveEvent.value =  RosterListFragment.rosterCreateAction(
                teamId,
                "player",
                seasonId
        )
        rosterAnalytics.fabAddPlayer()
    }

    // endregion

    enum class SortOptions(val resStringArray : Int, val optionsArray : Array<RosterListContract.RosterSort>) {
        /**
         * Only this entry offers JERSEY; the staff options and jersey-less player options are
         * limited to first and last name.
         */
        PLAYER_SORT_OPTIONS(R.array.sort_player_options, arrayOf(
                RosterListContract.RosterSort.FIRST_NAME,
                RosterListContract.RosterSort.LAST_NAME,
                RosterListContract.RosterSort.JERSEY)
        ),
        STAFF_SORT_OPTIONS(R.array.sort_staff_options, arrayOf(
                RosterListContract.RosterSort.FIRST_NAME,
                RosterListContract.RosterSort.LAST_NAME)
        ),
        PLAYER_SORT_OPTIONS_NO_JERSEY(R.array.sort_player_options_no_jersey, arrayOf(
                RosterListContract.RosterSort.FIRST_NAME,
                RosterListContract.RosterSort.LAST_NAME))
    }
}
