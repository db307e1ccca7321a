/*
 * Chat push tagged USERS, sharing ChatFcmPayload's parsing and UserNotificationHandler.
 */
package com.brareno.android.app.fcm.payloads

import com.brareno.android.app.fcm.FcmPayload

class UserFcmPayload : ChatFcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.USERS
}
