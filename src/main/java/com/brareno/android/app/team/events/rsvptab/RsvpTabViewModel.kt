/*
 * Loads one event's invitations, filters them into players, staff or everyone, and publishes a
 * sectioned list headed by a donut of per-status counts. The constructor registers with the event
 * bus and starts two subscriptions: the invitations stream rebuilds `rsvpList` and republishes the
 * list and state, while the cached event data fills in the team and permission fields and passes
 * the roster to `rsvpRepository`. `teamPermissions` is `lateinit` and only the cached-data
 * subscription sets it, so it must arrive before `updateState` or `isVisibleSendReminder` reads
 * it. Filter taps re-run `filterListAndPush` over the cached `rsvpList` without fetching again.
 */
package com.brareno.android.app.team.events.rsvptab

import android.content.Context
import android.os.Bundle
import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.team.events.EventArgsViewModel
import com.brareno.android.app.team.events.EventDetailsRepository
import com.brareno.android.app.team.events.rsvpreminder.RsvpReminderActivity
import com.brareno.android.app.team.roster.RosterActivity
import com.brareno.android.app.team.roster.crud.RosterCrudIntent
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.list.HeaderListItem
import com.brareno.android.core.list.ListItem
import com.brareno.android.schedule.listitems.DonutItem
import com.brareno.android.schedule.repositories.RsvpRepository
import com.brareno.android.schedule.rsvp.RsvpItem
import com.brareno.android.utils.BusProvider
import com.squareup.otto.Subscribe
import org.koin.core.parameter.parametersOf
import org.threeten.bp.ZonedDateTime
import java.util.Locale

class RsvpTabViewModel(arguments: Bundle) : EventArgsViewModel(arguments) {
    private val context: Context by lazy { getKoin().rootScope.get<Context>() }
    private val rsvpRepository: RsvpRepository by lazy { getKoin().rootScope.get<RsvpRepository>() }
    /**
     * Built for this event's team and event ids, and only resolved on first access.
     */
    private val repository: EventDetailsRepository by lazy { getKoin().rootScope.get<EventDetailsRepository> { parametersOf(EventDetailsRepository.ParamsData(teamId, eventId)) } }
    val stateLiveData: MutableLiveData<State> = MutableLiveData()
    val invitationsLiveData: MutableLiveData<ViewModelResource<List<ListItem>>> = MutableLiveData()
    val showPopupMenuLiveData = SingleLiveEvent<Boolean>()
    /**
     * Counts all invitations whatever the filter; `isVisibleSendReminder` needs it above zero.
     */
    private var invitationsCount = 0
    /**
     * Stays null until the first invitations emission; `filteredList` then yields an empty result.
     */
    private var rsvpList: List<RsvpItem>? = null
    lateinit var teamPermissions: TeamPermissions
    private var nginTeam: NginTeam? = null
    private var team: Team? = null

    private var filterType = RsvpTabContract.FilterType.PLAYERS

    /**
     * True only for an admin, on the PLAYERS or STAFF filter, with at least one invitation, and
     * when the start time is null or not more than a day past; an event that started two days ago
     * hides it.
     */
    private val isVisibleSendReminder: Boolean
        get() = (startTime == null || !startTime!!.isBefore(ZonedDateTime.now().minusDays(1))) &&
                (teamPermissions.admin && filterType != RsvpTabContract.FilterType.ALL && invitationsCount > 0)

    init {
        // Needed so the `@Subscribe` methods receive bus events; `onCleared` undoes it.
        BusProvider.getInstance().register(this)
        // Shown until the invitations stream emits a list or fails.
        invitationsLiveData.value = ViewModelResource.Loading(context.getString(R.string.loading))
        onClearedDisposable
            .add(rsvpRepository.listenToInvitations(eventId)
                .subscribe({ info ->
                    rsvpList = rsvpHelper.createRsvpsItemsForAllInvites(info.attendees, info.roster, info.isAdmin, createSparseUserList(info.userProfiles))
                    invitationsCount = rsvpList?.size ?: 0
                    filterListAndPush()
                    updateState()
                }) { invitationsLiveData.value = ViewModelResource.Failure(context.getString(R.string.error_loading_event)) })

        onClearedDisposable
            .add(repository.loadFromCache(true).filter { it.event.isValid }
                .subscribe({ data ->
                    nginTeam = data.nginTeam
                    team = data.team
                    teamPermissions = data.permissions
                    // The admin flag comes from the permissions set on the line above.
                    rsvpRepository.setTeamData(data.roster, teamPermissions.admin)
                }) { invitationsLiveData.value = ViewModelResource.Failure(context.getString(R.string.error_loading_event)) })
    }

    override fun onCleared() {
        super.onCleared()
        BusProvider.getInstance().unregister(this)
    }

    @Subscribe
    fun onLaunchReminders(event: LaunchRemindersEvent) {
        // The ALL filter launches nothing, since reminders target a single group.
        when (filterType) {
            RsvpTabContract.FilterType.PLAYERS -> launchIntentLiveEvent.value = RsvpReminderActivity.getIntent(context, teamId, eventId, "player")
            RsvpTabContract.FilterType.STAFF -> launchIntentLiveEvent.value = RsvpReminderActivity.getIntent(context, teamId, eventId, "staff")
            else -> {}
        }
    }

    @Subscribe
    fun onUserFeedbackEvent(rsvpError: RsvpItemViewModel.RsvpError) {
        userFeedback.setValue(rsvpError.userFeedback)
    }

    fun filterTabPressed(filterType: RsvpTabContract.FilterType) {
        val group = when (filterType) {
            RsvpTabContract.FilterType.PLAYERS -> "Players"
            RsvpTabContract.FilterType.STAFF -> "Staff"
            RsvpTabContract.FilterType.ALL -> "All"
        }
        // The first argument is true when the event is not a game.
        analyticsUtils.rsvpEvent(isGame.not(), group)
        this.filterType = filterType
        // Re-filters the cached `rsvpList` only and does not refresh `stateLiveData`.
        filterListAndPush()
    }

    fun addTeamMembersPressed(activityContext: Context) {
        // When both flags hold, the popup is skipped and staff creation opens directly.
        if (teamPermissions.rosteringOptions && teamPermissions.rosterRestrictReg) {
            rosterPopupPressed(activityContext, "staff")
        } else {
            showPopupMenuLiveData.value = true
        }
    }

    fun rosterPopupPressed(activityContext: Context, type: String) {
        launchIntentLiveEvent
            .setValue(RosterCrudIntent(createTeamIntent(RosterActivity::class.java, activityContext),
                    nginTeam?.currentSeasonId ?: 0, type, "create", ""))
    }

    private fun updateState() {
        stateLiveData.value = State(teamPermissions.admin)
    }

    private fun filterListAndPush() {
        val filteredLists = filteredList()
        // Also taken when `rsvpList` is still null or no roster type matches the filter.
        if (filteredLists.first.isEmpty()) {
            invitationsLiveData.value = ViewModelResource.ZeroState()
        } else {
            // Ascending status code groups each status together, then names compare lower-cased,
            // with null names first.
            val sortedList = filteredLists.first.sortedWith(compareBy<RsvpItem> { it.rsvpStatus }.thenBy { it.getFullName()?.lowercase(Locale.getDefault()) })
            val countsArray = filteredLists.second
            // Because the list is sorted by status, each status gets exactly one header, placed
            // before its first item.
            val rsvpUiList = mutableSetOf<Int>()
            val uiList: MutableList<ListItem> = mutableListOf()
            uiList.add(DonutItem(
                    countsArray,
                    isVisibleSendReminder
            ))
            sortedList.forEach { rsvpListItem ->
                if (!rsvpUiList.contains(rsvpListItem.rsvpStatus)) {
                    uiList.add(HeaderListItem(getSectionHeaderText(rsvpListItem.rsvpStatus, countsArray)))
                    rsvpUiList.add(rsvpListItem.rsvpStatus)
                }
                uiList.add(rsvpListItem.copy())
            }
            invitationsLiveData.value = ViewModelResource.Success(uiList)
        }
    }

    // RSVP status codes: 1 = going, 2 = not going, 3 = maybe, anything else = no response
    private fun getSectionHeaderText(rsvpStatus: Int, countsArray: SparseIntArray): String {
        return when (rsvpStatus) {
            // `SparseIntArray.get` returns 0 for a missing key, though every status that reaches
            // here has been counted.
            1 -> context.getString(R.string.going_count, countsArray[rsvpStatus])
            2 -> context.getString(R.string.not_going_count, countsArray[rsvpStatus])
            3 -> context.getString(R.string.maybe_count, countsArray[rsvpStatus])
            else -> context.getString(R.string.no_response_count, countsArray[rsvpStatus])
        }
    }

    /**
     * Based on the current filter, get the filtered list along with statistics.
     * First  is the list of items filtered by filter type.
     * Second is the count of each Rsvp_Status (ex: 7 players Going) in an array
     *
     * @return a Pair
     */
    private fun filteredList(): kotlin.Pair<List<RsvpItem>, SparseIntArray> {
        val filteredList = mutableListOf<RsvpItem>()
        val fullList = rsvpList?.toList()
        val filterTypeKey = filterType
        // ALL sets both flags, so it matches players and staff together.
        val filterStaff = filterTypeKey == RsvpTabContract.FilterType.STAFF || filterTypeKey == RsvpTabContract.FilterType.ALL
        val filterPlayers = filterTypeKey == RsvpTabContract.FilterType.ALL || filterTypeKey == RsvpTabContract.FilterType.PLAYERS
        val arr = SparseIntArray()

        // Example: three players going and one staff maybe under PLAYERS gives a list of three and
        // counts {1: 3}.
        fullList?.forEach { item ->
            var match = false
            // roster type 0 is a player, 1 and 2 count as staff
            when (item.rosterType) {
                0 -> if (filterPlayers) match = true
                1 -> if (filterStaff) match = true
                2 -> if (filterStaff) match = true
            }
            if (match) {
                // An absent key reads as 0, so the first item with a status stores 1.
                arr.put(item.rsvpStatus, arr[item.rsvpStatus] + 1)
                filteredList.add(item)
            }
        }
        return kotlin.Pair(filteredList, arr)
    }

    /**
     * Lets the view show the add button only to admins.
     */
    data class State(val addButtonVisible: Boolean)

    /**
     * Bus message with no data, handled by `onLaunchReminders`.
     */
    class LaunchRemindersEvent
}
