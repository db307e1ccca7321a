package com.brareno.android.app.fcm

import com.google.android.gms.tasks.Task
import com.brareno.android.core.api.realm.models.v3.V3Team

/**
 * provides functionality to manage channel mute status and firebase topic subscriptions as well as modify current active channel
 */
interface FcmChatChannelManager {
    companion object {
        /**
         * A channel's topic is this prefix plus its id. For example, channel "42" gives
         * "Chat~channel_id-42".
         */
        const val CHAT_CHANNEL_TOPIC_PREFIX = "Chat~channel_id-"   //hard code the chat-channel-id topic format
    }

    /**
     * Initializes Mute list in cache - reset if any exception found during reset
     */
    fun init()

    fun onMyTeamsChanged(teams: List<V3Team>)

    /**
     * checks cache for muted status for chatChannel
     * @param channelId id of chat_channel to check
     * @return true if channel is muted, false otherwise
     */
    suspend fun isChannelMuted(channelId: String): Boolean

    /**
     * This callback form suits callers outside coroutines and is keyed by team instance.
     */
    fun isChannelMuted(teamInstance: String, callback: (Boolean) -> Unit)

    /**
     * handles firebase calls and updates cache
     * @param channelId id of chat_channel to check
     * @param muted muted status to set for channel
     */
    suspend fun muteChannel(channelId: String, muted: Boolean): Task<Void?>

    /**
     * The result of the mute call is discarded.
     */
    fun muteChannelIgnoreResponse(teamInstance: String, muted: Boolean)

    var activeChannel: String?

    /**
     * Subscribe or unsub from a channel topic.
     */
    fun manageChannelSubscription(channel: String, subscribe: Boolean)
}
