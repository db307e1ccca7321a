/*
 * Parses a new chat message push into a hashed message id, the channel name and a
 * Gson-deserialised message body. The launch intent targets MainActivity with the channel id, and
 * the notification id depends only on the channel.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.ChatNotificationHandler
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.core.api.firebasedb.models.Message

class MessageCreatedFcmPayload : ChatFcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.MESSAGE_CREATED
    var messageId: String? = ""
    var channelName: String? = null
    var chatMessage: Message? = null

    override fun parse(data: Bundle) {
        super.parse(data)
        // A missing message id hashes to 0
        messageId = data.getString("message_id").hashCode().toString()
        // Replaces any resourceId with the hashed id.
        resourceId = messageId
        channelName = data.getString("channel_name")
        val gson = Gson()
        // Gson returns null for null or empty input, so chatMessage is null when message_json is
        // absent.
        chatMessage  = gson.fromJson(data.getString("message_json"), Message::class.java)
    }

    override fun populateIntentExtras(startIntent: Intent) {
        super.populateIntentExtras(startIntent)
        startIntent.putExtra("extra_channel_id", channelId)
    }

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        return ChatNotificationHandler(context, this)
    }

    override val notificationId: Int
        get() = GroupedNotificationHelper.getMessagesGroupNotificationId(channelId)

    override val intentActivity: Class<out Any>
        get() = MainActivity::class.java
}
