/*
 * Shows each team's push-notification settings as a collapsible list and saves the changes the
 * user makes. On creation it loads subscriptions and teams from the repo and keeps them in data.
 * Every change (a load result, expand or collapse, a single toggle or the all-teams switch)
 * updates that state and then calls handleData, which republishes both settingsList and
 * teamSwitchLiveData. Saves run in applicationScope after the local state has already changed, so
 * the screen updates before the write finishes. data is set only when a load succeeds, so the
 * handlers need a completed load first.
 */
package com.brareno.android.app.account.accountpage.settings.notifications

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushNotificationMetaRepo
import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushSetting
import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushSettingHeader
import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushSettingHeaderViewHolder
import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushSettingViewHolder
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
import org.koin.core.inject

class PushNotificationViewModel : BaseViewModel() {

    /**
     * State of the all-teams switch. It is hidden when there are no teams, shown unchecked when
     * every team is all off, and shown checked otherwise.
     */
    data class AllTeamsSwitchState(val visible: Boolean, val checked: Boolean)

    private val context : Context by inject()
    private val applicationScope : CoroutineScope by inject()
    private val pushNotificationMetaRepo : PushNotificationMetaRepo by inject()

    val settingsList = MutableLiveData<ViewModelResource<List<ListItem>>>()

    val teamSwitchLiveData = MutableLiveData<AllTeamsSwitchState>()

    /**
     * Expanded state keyed by header id. A missing entry counts as collapsed, and the map lives
     * only as long as this view model.
     */
    private val expandedMap = mutableMapOf<String, Boolean>()

    private lateinit var data : PushNotificationMetaRepo.Data

    init {
        // The loading state stays until the repo emits. An error replaces it with a Failure
        // message, and the subscription is disposed through onClearedDisposable.
        settingsList.value = ViewModelResource.Loading(context.getString(R.string.loading))
        viewModelScope.launch {
            onClearedDisposable.add(pushNotificationMetaRepo.load()
                .subscribe({
                    data = it
                    handleData()
                }, {
                    settingsList.postValue(ViewModelResource.Failure(context.getString(R.string.notifications_error), 2500))
                }))
        }
    }

    /**
     * Applies turnAll to every team, redraws at once, then saves all subscriptions together. If
     * the save reports an exception, only error feedback is shown and the local change stays.
     */
    fun handleAllTeamsSwitch(enabled : Boolean) {
        data.teamPushSubscriptions.forEach {
            it.turnAll(enabled)
        }
        handleData()
        applicationScope.launch {
            val result = pushNotificationMetaRepo.writeSettings(data.teamPushSubscriptions)
            if ( result.exception != null ) {
                userFeedback.value = UserFeedback("Error changing settings", true)
            }
        }
    }

    override fun handleListItemEvent(event : ListEvent) {
        when ( event ) {
            is PushSettingHeaderViewHolder.CollapsePressed -> {
                val id = event.pushSettingHeader.id
                // Toggles the entry, so the first press on a header with no entry stores true and
                // expands it.
                expandedMap[id] = !(expandedMap[id] ?: false)
                handleData()
            }
            is PushSettingViewHolder.PushSettingClicked -> {
                // A row's parentId is the team id that createList gave it, so it is matched
                // against the subscription id. If nothing matches, the click is ignored.
                val settings = data.teamPushSubscriptions.firstOrNull() {
                    it.id == event.pushSetting.parentId
                } ?: return
                // The value is flipped and redrawn before the write. If the write reports an
                // exception, a second flip restores the previous value and the list is redrawn
                // again.
                applicationScope.launch {
                    flipSetting(settings, event)
                    handleData()
                    val result = pushNotificationMetaRepo.writeSetting(settings)
                    if ( result.exception != null ) {
                        userFeedback.value = UserFeedback("Error changing setting", true)
                        flipSetting(settings, event)
                        handleData()
                    }
                }
            }
        }
    }

    /**
     * The checks run in order, so "no teams" wins over "all off". Only when both fail does the
     * full list appear with the switch checked.
     */
    private fun handleData() {
        if ( checkNoTeams() ) return
        if ( checkAllOff() ) return
        teamSwitchLiveData.value =
            AllTeamsSwitchState(
                visible = true,
                checked = true
            )
        settingsList.value = ViewModelResource.Success(createList())
    }

    private fun checkNoTeams() : Boolean {
        if ( data.teamPushSubscriptions.isEmpty() ) {
            settingsList.value = ViewModelResource.Success(
                listOf(
                    ZeroStateListItem(
                        "No teams",
                        R.string.notifications_howto_hint,
                        R.drawable.bell
                    )
                )
            )
            teamSwitchLiveData.value =
                AllTeamsSwitchState(
                    visible = false,
                    checked = false
                )
            return true
        }
        return false
    }

    private fun checkAllOff() : Boolean {
        // Despite its name, this is true when at least one team has something on. For example,
        // with two teams that are both allOff, all returns true, this becomes false, and "Turned
        // off" is shown.
        val allNotifsAreOn = !data.teamPushSubscriptions.all {
            it.allOff
        }
        if ( !allNotifsAreOn ) {
            settingsList.value = ViewModelResource.Success(
                listOf(
                    ZeroStateListItem(
                        "Turned off",
                        R.string.notifications_turned_off,
                        R.drawable.bell
                    )
                )
            )
            teamSwitchLiveData.value =
                AllTeamsSwitchState(
                    visible = true,
                    checked = false
                )
            return true
        }
        return false
    }

    companion object {
        private val TAG = PushNotificationViewModel::class.simpleName
    }

    // Setting types: 1 = game event notifications, 2 = game event reminders, anything else = media
    private fun flipSetting(settings : TeamPushSubscriptions, clickedSetting : PushSettingViewHolder.PushSettingClicked) {
        when ( clickedSetting.pushSetting.type ) {
            1    ->  settings.geNotifications  = !settings.geNotifications
            // A null value counts as false, so the first tap on an unset reminder or media setting
            // stores true.
            2    ->  settings.geReminders      = !(settings.geReminders     ?: false)
            else ->  settings.media            = !(settings.media           ?: false)
        }
    }

    private fun createList() : MutableList<ListItem> {
        val list = mutableListOf<ListItem>()
        // Teams are keyed by id and removed as they are used. A subscription whose team is
        // missing, or a second subscription for the same id, adds nothing.
        val teamsMap = data.teams.toMutableMap { it.id }
        data.teamPushSubscriptions.forEach {
            val team = teamsMap.remove(it.id)
                ?: return@forEach
            val expanded = expandedMap[team.id ?: ""] ?: false
            val pushH = PushSettingHeader.fromTeam(team)
            pushH.collapsed = !expanded
            list.add(pushH)
            // Type 1 is always listed, while types 2 and 3 appear only when their value is
            // non-null. For example, null reminders with media true gives rows 1 and 3.
            if ( expanded ) {
                list.add(PushSetting(team.id ?: "", 1, it.geNotifications))
                it.geReminders?.let {              reminders ->
                    list.add(PushSetting(team.id ?: "", 2,     reminders)) }

                it.media?.let {                    media ->
                    list.add(PushSetting(team.id ?: "", 3,            media)) }
            }
        }
        return list
    }
}
