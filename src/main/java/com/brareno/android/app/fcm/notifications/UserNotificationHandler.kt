/*
 * Handles a chat push for a user: when the message type is CHANNEL_ADDED, it subscribes to the
 * payload's channel through the injected channel manager, and any other type loads nothing.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import com.brareno.android.app.fcm.FcmChatChannelManager
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.payloads.ChatFcmPayload
import org.koin.core.inject

class UserNotificationHandler(context: Context, val payload: ChatFcmPayload) :
    BaseNotificationHandler(context, payload) {
    private val chatChannelManager: FcmChatChannelManager by inject()

    override fun loadData() {
        if (fcmPayload.messageType == FcmPayload.MessageType.CHANNEL_ADDED) {
            // channelId must be set for CHANNEL_ADDED payloads, since the !! throws here if it is
            // null.
            chatChannelManager.manageChannelSubscription(payload.channelId!!, true)
        }
    }

    companion object {
        private val TAG = UserNotificationHandler::class.java.simpleName
    }
}
