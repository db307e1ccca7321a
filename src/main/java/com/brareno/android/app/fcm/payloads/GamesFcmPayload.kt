/*
 * Game push tagged GAMES, otherwise handled exactly like an event push.
 */
package com.brareno.android.app.fcm.payloads

import com.brareno.android.app.fcm.FcmPayload

class GamesFcmPayload : EventRelatedFcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.GAMES
}
