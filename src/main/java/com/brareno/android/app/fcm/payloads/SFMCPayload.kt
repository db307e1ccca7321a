/*
 * SFMC push built directly on FcmPayload rather than the team payload; it records whether a _sync
 * key is present and shows itself through SFMCNotificationHandler.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.SFMCNotificationHandler

class SFMCPayload : FcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.SFMC

    var isSync: Boolean = false

    override fun parse(data: Bundle) {
        super.parse(data)
        isSync = data.containsKey("_sync")
    }

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        // The handler needs the RemoteMessage itself, so a null message throws here.
        return SFMCNotificationHandler(context, this, message!!)
    }
}
