/*
 * Chat payload tagged CHANNEL_ADDED; parsing and handler come from ChatFcmPayload.
 */
package com.brareno.android.app.fcm.payloads

import com.brareno.android.app.fcm.FcmPayload

class ChannelAddedFcmPayload : ChatFcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.CHANNEL_ADDED
}
