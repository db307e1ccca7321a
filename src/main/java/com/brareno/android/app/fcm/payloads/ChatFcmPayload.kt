/*
 * Adds the chat channel id to the team payload fields and routes chat pushes to
 * UserNotificationHandler unless a subclass overrides it.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.fcm.TeamFcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.UserNotificationHandler

open class ChatFcmPayload : TeamFcmPayload() {
    var channelId: String? = ""

    override fun parse(data: Bundle) {
        super.parse(data)
        // getString yields null when channel_id is absent, replacing the "" default.
        channelId = data.getString("channel_id")
    }

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        return UserNotificationHandler(context, this)
    }
}
