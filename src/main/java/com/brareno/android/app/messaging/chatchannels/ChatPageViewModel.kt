/*
 * Builds the rows of the chat channel list by combining the channels and the unread state, both
 * from repositories, with a per-channel mute state read from FcmChatChannelManager. onStart
 * subscribes to the combined stream, and every emission (and every mute answer) rebuilds the rows
 * through publish, which also stores them in items. The presenter calls resolve positions against
 * items. Changing a mute state takes two calls in order: userRequestMuteChange stores the request
 * and asks for confirmation, and muteChannelChangeConfirmed applies it.
 */
package com.brareno.android.app.messaging.chatchannels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareno.android.app.R
import com.brareno.android.app.fcm.FcmChatChannelManager
import com.brareno.android.app.messaging.chat.MainChatActivity
import com.brareno.android.app.messaging.chat.TeamChatIntent
import com.brareno.android.app.messaging.repositories.UserChannelsRepository
import com.brareno.android.app.messaging.repositories.UserUnreadRepository
import com.brareno.android.app.team.base.BaseTeamActivity
import com.brareno.android.core.api.firebasedb.models.Channel
import com.brareno.android.core.api.firebasedb.models.UserUnread
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Flowables
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.core.get
import org.koin.core.inject

/**
 * The Chats tab: the user's team chat channels, newest message first, each with its unread dot
 * and mute mark, an optional sponsor row on top and a footer row below. Positions given to the
 * presenter calls index the list last published in channelsLiveData.
 */
class ChatPageViewModel : BaseViewModel(), ChatPageContract.Presenter {

    private val context: Context by inject()
    private val userChannelsRepository: UserChannelsRepository by inject()
    private val userUnreadRepository: UserUnreadRepository by inject()
    private val chatChannelManager: FcmChatChannelManager by inject()
    /**
     * Read once, on first use, and kept for the view model's life.
     */
    private val isSponsorAdEnabled: Boolean by lazy {
        get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.ENABLE_CHAT_SPONSOR)
    }

    /**
     * Starts as Loading (set in init), then holds ZeroState, Success or Failure.
     */
    val channelsLiveData = MutableLiveData<ViewModelResource<List<ChatChannelUI>>>()
    /** Title and message of the confirmation to show before a mute change. */
    val muteConfirmationLiveEvent = SingleLiveEvent<Pair<Int, Int>>()

    /**
     * Channels from the last emission, newest message first.
     */
    private var channels: List<Channel> = emptyList()
    private var unread = UserUnread()
    /**
     * Channel id to muted. Entries survive stream restarts, so each channel's state is read at
     * most once per view model.
     */
    private val mutedChannels = mutableMapOf<String, Boolean>()
    /**
     * Rows as last published, sponsor and footer rows included; presenter positions index this
     * list.
     */
    private var items: List<ChatChannelUI> = emptyList()
    /**
     * Channel id and target mute state waiting for the user to confirm.
     */
    private var pendingMute: Pair<String, Boolean>? = null
    private var streamDisposable: Disposable? = null

    init {
        channelsLiveData.value = ViewModelResource.Loading(context.getString(R.string.chat_page_loading))
    }

    override fun onStart() {
        userChannelsRepository.startListening()
        // Disposing any earlier subscription keeps a second onStart from leaving two streams
        // running.
        streamDisposable?.dispose()
        // combineLatest emits only once both sources have emitted; the empty UserUnread start
        // value lets the list show, with no unread dots, before the unread state arrives.
        streamDisposable = Flowables.combineLatest(
            userChannelsRepository.loadData(),
            userUnreadRepository.getData().startWith(UserUnread())
        ) { channels, unread -> channels to unread }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (channels, unread) ->
                this.channels = channels.sortedByDescending { it.lastMessageTimestamp ?: 0L }
                // Channels with no timestamp count as 0 and sort last: timestamps 300, null and
                // 100 give the order 300, 100, null.
                this.unread = unread
                loadMuteStates()
                publish()
            }, {
                SNLog.e(TAG, "Error loading chat channels", it)
                // After an error the subscription ends and stays ended until the next onStart.
                channelsLiveData.value = ViewModelResource.Failure(context.getString(R.string.chat_page_load_error))
            })
    }

    override fun onStop() {
        streamDisposable?.dispose()
        streamDisposable = null
    }

    /**
     * onDestroy and onCleared both only dispose the stream; repeated calls do nothing more, since
     * onStop checks for null.
     */
    override fun onDestroy() {
        onStop()
    }

    override fun onCleared() {
        onStop()
        super.onCleared()
    }

    override fun userRequestMuteChange(position: Int, isMuted: Boolean) {
        // Sponsor and footer rows have no channel, and out-of-range positions give null, so both
        // are ignored.
        val channelId = items.getOrNull(position)?.takeIf { !it.isFooter && !it.isSponsor }?.channelId ?: return
        pendingMute = channelId to isMuted
        // isMuted is the target state, so true picks the mute wording.
        muteConfirmationLiveEvent.value = if (isMuted) {
            R.string.chat_page_mute_title to R.string.chat_page_mute_message
        } else {
            R.string.chat_page_unmute_title to R.string.chat_page_unmute_message
        }
    }

    override fun muteChannelChangeConfirmed() {
        val (channelId, muted) = pendingMute ?: return
        // Cleared before the call starts, so a second confirmation cannot apply the same change
        // again.
        pendingMute = null
        viewModelScope.launch {
            try {
                chatChannelManager.muteChannel(channelId, muted)
                // The local mark changes only after the manager call returns without throwing; on
                // failure the row keeps its old mark and the user gets an error message.
                mutedChannels[channelId] = muted
                publish()
            } catch (e: Exception) {
                SNLog.e(TAG, "Error changing mute state of $channelId", e)
                userFeedback.value = UserFeedback(context.getString(R.string.chat_page_mute_error), true)
            }
        }
    }

    override fun openChannel(position: Int) {
        val item = items.getOrNull(position)?.takeIf { !it.isFooter && !it.isSponsor } ?: return
        val channelId = item.channelId ?: return
        // The team id comes from the row's team, or else from the channel's tsTeamId; with
        // neither, nothing opens.
        val teamId = item.team?.id ?: channels.firstOrNull { it.channelId == channelId }?.tsTeamId ?: return
        val intent = TeamChatIntent(
            BaseTeamActivity.createTeamPageIntent(context, MainChatActivity::class.java, teamId), channelId
        ).entryFromUserCentricList()
        intent.setSeasonName(item.seasonName)
        launchIntentLiveEvent.value = intent
    }

    /** Reads the mute state of channels not seen before; each answer republishes the list. */
    private fun loadMuteStates() {
        // The false placeholder is stored before the read starts, so later emissions do not start
        // a second read; the row shows unmuted until the answer. If the read fails, the
        // placeholder stays and the state is not read again.
        channels.map { it.channelId }.filter { it != null && !mutedChannels.containsKey(it) }.forEach { channelId ->
            mutedChannels[channelId] = false
            viewModelScope.launch {
                try {
                    mutedChannels[channelId] = chatChannelManager.isChannelMuted(channelId)
                    publish()
                } catch (e: Exception) {
                    SNLog.w(TAG, "Could not read mute state of $channelId: $e")
                }
            }
        }
    }

    private fun publish() {
        // With no channels, items is emptied too, so every position resolves to nothing.
        if (channels.isEmpty()) {
            items = emptyList()
            channelsLiveData.value = ViewModelResource.ZeroState()
            return
        }
        val list = mutableListOf<ChatChannelUI>()
        // With the sponsor row, the first channel sits at position 1, and with 3 channels the
        // footer sits at position 4.
        if (isSponsorAdEnabled) list.add(ChatChannelUI(isSponsor = true))
        channels.forEach { channel ->
            list.add(ChatChannelUI(
                channelId = channel.channelId,
                name = channel.name ?: channel.team?.name,
                seasonName = channel.seasonName,
                team = channel.team,
                lastMsgDate = channel.lastMessageTimestamp?.let {
                    // The timestamp is read as epoch milliseconds and shown as a short elapsed
                    // time.
                    DateUtils.getAbbreviatedElapsedTime(context, DateUtils.zonedDateTimeFromDate(Date(it)))
                },
                redDotVisible = unread.isChannelUnread(channel.channelId),
                muteVisible = mutedChannels[channel.channelId] ?: false
            ))
        }
        list.add(ChatChannelUI(isFooter = true))
        // items is set before the LiveData, so presenter calls made for the shown rows resolve
        // against this list.
        items = list
        channelsLiveData.value = ViewModelResource.Success(list)
    }

    companion object {
        private val TAG = ChatPageViewModel::class.java.simpleName
    }
}
