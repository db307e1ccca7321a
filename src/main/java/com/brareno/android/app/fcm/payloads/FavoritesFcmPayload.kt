/*
 * Favorites push tagged FAVORITES that keeps the team payload fields unchanged and hands display
 * to FavoriteNotificationHandler; because the class is open, subclasses inherit that handler
 * unless they override it.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.TeamFcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.FavoriteNotificationHandler

open class FavoritesFcmPayload : TeamFcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.FAVORITES

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        return FavoriteNotificationHandler(context, this)
    }
}
