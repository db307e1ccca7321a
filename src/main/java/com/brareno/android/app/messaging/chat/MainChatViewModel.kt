/*
 * Backs the team chat screen. Each time the base team view model reports the team loaded, it
 * publishes the team, but it starts the roster member-count subscription and reads the channel's
 * mute state only the first time. Permissions are forwarded as they arrive, and mute changes and
 * settings taps are sent to analytics. The channel data listener attached at construction is
 * removed on ON_STOP, but only when this object is registered as a lifecycle observer.
 */
package com.brareno.android.app.messaging.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.ValueEventListener
import com.brareno.android.app.fcm.FcmChatChannelManager
import com.brareno.android.app.messaging.utils.ChannelUtils
import com.brareno.android.app.team.base.BaseTeamViewModel
import com.brareno.android.app.team.roster.list.RosterChannelRepository
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.utils.logging.SNLog
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class MainChatViewModel(
    val channelId: String,
    teamId: String
) : BaseTeamViewModel(teamId, false, true), LifecycleObserver {

    private val TAG = MainChatViewModel::class.java.simpleName
    private val chatAnalytics = ChatAnalytics(teamId, "Team Chat Page")
    /**
     * Resolved from the Koin root scope on first use, which is in initMuteSwitch or muteChannel.
     */
    private val chatChannelManager: FcmChatChannelManager by lazy {
        getKoin().rootScope.get()
    }
    /**
     * Resolved at construction, with channelId passed as a Koin parameter.
     */
    private val rosterChannelRepository: RosterChannelRepository =
        KoinJavaComponent.get(RosterChannelRepository::class.java, parameters = { parametersOf(channelId) })
    /**
     * Becomes true after the first onTeamLoaded, even when roster has no id.
     */
    private var channelMembersSubscribed = false
    private var seasonName: String = ""

    val rosterMembersCountLiveData = MutableLiveData<Int>()
    val channelMuteLiveData = MutableLiveData<Boolean>()
    val teamLiveData = SingleLiveEvent<Team>()
    val permissionsLiveData = SingleLiveEvent<TeamPermissions>()
    /**
     * Registered when the object is built, and its callback keeps seasonName current.
     */
    private var channelListener: ValueEventListener? = ChannelUtils.loadChannelData(channelId) {
        seasonName = it?.seasonName ?: ""
    }

    override fun onTeamLoaded() {
        super.onTeamLoaded()
        team?.let { teamLiveData.value = it }
        // Later team loads only republish the team; they do not resubscribe.
        if (channelMembersSubscribed) return
        roster?.id?.let { rosterChannelRepository.getActiveMembersCount(it, teamId, membersCountSubscriber) }
        initMuteSwitch()
        channelMembersSubscribed = true
    }

    override fun onPermissionsLoaded(permissions: TeamPermissions) {
        super.onPermissionsLoaded(permissions)
        permissionsLiveData.value = permissions
    }

    /**
     * Pushes every count the repository emits into rosterMembersCountLiveData.
     */
    private val membersCountSubscriber = Consumer<Int> { rosterMembersCountLiveData.value = it }

    private fun initMuteSwitch() {
        // The read runs in a coroutine, so the LiveData stays empty until isChannelMuted returns.
        viewModelScope.launch {
            channelMuteLiveData.value = chatChannelManager.isChannelMuted(channelId)
        }
    }

    fun muteChannel(mute: Boolean) {
        SNLog.v(TAG, "muteChannel $mute, channelId = $channelId")
        chatAnalytics.settingsMuteEvent(mute)
        // channelMuteLiveData is not updated here; it only holds the value read in initMuteSwitch.
        viewModelScope.launch {
            chatChannelManager.muteChannel(channelId, mute)
        }
    }

    fun showChatMembers() {
        chatAnalytics.settingsMembersEvent()
    }

    fun showChatGallery() {
        chatAnalytics.settingsGalleryEvent()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Does nothing if no listener was returned at construction.
        channelListener?.let { ChannelUtils.unsubscribeListener(channelId, it) }
    }
}
