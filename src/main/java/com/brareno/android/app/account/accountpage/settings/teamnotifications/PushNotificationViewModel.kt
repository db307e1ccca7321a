/*
 * Builds the per-team push-notification settings screen and saves the user's toggles. On creation
 * it posts a loading state, loads data from PushNotificationMetaRepo once and keeps it in data.
 * Every later change mutates that stored data in place and calls handleData, which republishes
 * both LiveData values. Writes run on the CoroutineScope taken from the Koin root scope rather
 * than viewModelScope.
 */
package com.brareno.android.app.account.accountpage.settings.teamnotifications

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareno.android.app.R
import com.brareno.android.app.utils.ZeroStateListItem
import com.brareno.android.core.api.firestore.TeamPushSubscriptions
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItem
import com.brareno.android.utils.extensions.toMutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope

class PushNotificationViewModel : BaseViewModel() {

    private val rootScope: Scope = getKoin().rootScope
    private val context by lazy {
        rootScope.get<Context>()
    }
    private val applicationScope by lazy {
        rootScope.get<CoroutineScope>()
    }

    /**
     * Assigned only in the load callback; handleData and both handlers read it, so they must not
     * run before the load has delivered.
     */
    private lateinit var data: PushNotificationMetaRepo.Data

    private val pushNotificationMetaRepo: PushNotificationMetaRepo by lazy {
        rootScope.get()
    }
    val settingsList = MutableLiveData<ViewModelResource<List<ListItem>>>()
    val teamSwitchLiveData = MutableLiveData<AllTeamsSwitchState>()

    data class AllTeamsSwitchState(val visible: Boolean, val checked: Boolean)

    /**
     * Keyed by team id; a missing entry counts as collapsed, so every header starts collapsed.
     */
    private val expandedMap = mutableMapOf<String, Boolean>()

    init {
        settingsList.value =
            ViewModelResource.Loading(context.getString(R.string.loading))
        viewModelScope.launch {
            onClearedDisposable.add(pushNotificationMetaRepo.load().subscribe(
                { this@PushNotificationViewModel.data = it
                    handleData() },
                {
                    // The error path uses postValue while the success path's handleData uses
                    // value.
                    settingsList.postValue(
                        ViewModelResource.Failure(
                            context.getString(R.string.notifications_error),
                            2500))
                }
            ))
        }
    }

    /**
     * The new state is applied locally and shown before the write. On failure only feedback is
     * shown and the local change stays, unlike the single-setting path.
     */
    fun handleAllTeamsSwitch(enabled: Boolean) {
        data.teamPushSubscriptions.forEach { it.turnAll(enabled) }
        handleData()
        applicationScope.launch {
            val task = pushNotificationMetaRepo.writeSettings(data.teamPushSubscriptions)
            with(task) {
                if (exception != null) {
                    userFeedback.value = UserFeedback("Error changing settings", true)
                }
            }
        }
    }

    override fun handleListItemEvent(event: ListEvent) {
        when(event) {
            is PushSettingHeaderViewHolder.CollapsePressed -> {
                val id = event.pushSettingHeader.id
                // A missing id reads as false, so the first press stores true and expands the
                // team.
                val previousValue = expandedMap[id] ?: false
                expandedMap[id] = !previousValue
                handleData()
            }
            is PushSettingViewHolder.PushSettingClicked -> {
                // A setting's parentId is its team id, which is also the subscription id matched
                // here. If nothing matches, the click is ignored.
                val pushSubs = data.teamPushSubscriptions.firstOrNull {
                    it.id == event.pushSetting.parentId
                }
                pushSubs?.let { pushSubs ->
                    applicationScope.launch {
                        // The flip is shown before the write. Flipping is its own inverse, so the
                        // second flip on error restores the previous value.
                        flipSetting(pushSubs, event)
                        handleData()
                        val task = pushNotificationMetaRepo.writeSetting(pushSubs)
                        with(task) {
                            if (exception != null) {
                                userFeedback.value = UserFeedback("Error changing setting", true)
                                flipSetting(pushSubs, event)
                                handleData()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleData() {
        // The order matters. all on an empty list is true, so checking no-teams first makes an
        // empty list show "No teams" instead of "Turned off".
        if (checkNoTeams() || checkAllOff()) return
        teamSwitchLiveData.value = AllTeamsSwitchState(visible = true, checked = true)
        settingsList.value = ViewModelResource.Success(createList())

    }

    private fun checkNoTeams(): Boolean {
        if (data.teamPushSubscriptions.isEmpty()) {
            settingsList.value = ViewModelResource.Success(
                listOf(ZeroStateListItem("No teams", R.string.notifications_howto_hint, R.drawable.bell))
            )
            teamSwitchLiveData.value = AllTeamsSwitchState(visible = false, checked = false)
            return true
        }
        return false
    }

    private fun checkAllOff(): Boolean {
        if (data.teamPushSubscriptions.all { it.allOff }) {
            settingsList.value = ViewModelResource.Success(
                listOf(ZeroStateListItem("Turned off", R.string.notifications_turned_off, R.drawable.bell))
            )
            teamSwitchLiveData.value = AllTeamsSwitchState(visible = true, checked = false)
            return true
        }
        return false
    }

    private fun flipSetting(pushSubs: TeamPushSubscriptions, event: PushSettingViewHolder.PushSettingClicked) {
        when(event.pushSetting.type) {
            // Types 1, 2 and 3 match the rows built in createList. Any other type flips media. A
            // null geReminders or media counts as false, so the first flip sets it to true.
            1 -> pushSubs.geNotifications = !pushSubs.geNotifications
            2 -> pushSubs.geReminders = !(pushSubs.geReminders ?: false)
            else -> pushSubs.media = !(pushSubs.media ?: false)
        }
    }

    private fun createList(): List<ListItem> {
        val list = mutableListOf<ListItem>()
        // Removing each team as it is matched adds a team at most once, even for duplicate
        // subscriptions. Subscriptions without a matching team are skipped, and the row order
        // follows the subscriptions.
        val teamsMap = data.teams.toMutableMap { it.id }
        data.teamPushSubscriptions.forEach { pushSubs ->
            teamsMap.remove(pushSubs.id)?.let { team ->
                val parentId = team.id ?: ""
                // Collapsed unless expandedMap holds true for the id. A null team id becomes "",
                // so all such teams share one entry.
                val collapsed = (expandedMap[parentId] ?: false).not()
                list.add(PushSettingHeader.fromTeam(team).apply { this.collapsed = collapsed })
                if (!collapsed) {
                    list.add(PushSetting(parentId, 1, pushSubs.geNotifications))
                    // A null geReminders or media omits that row, so an expanded team shows one to
                    // three settings.
                    pushSubs.geReminders?.let { list.add(PushSetting(parentId,
                        2, it)) }
                    pushSubs.media?.let { list.add(PushSetting(parentId, 3, it)) }
                }
            }
        }
        return list
    }

    companion object {
        private val TAG = PushNotificationViewModel::class.simpleName
    }

}
