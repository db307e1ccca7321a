/*
 * Fallback payload whose message type starts as UNDEFINED.
 */
package com.brareno.android.app.fcm

class UnknownFcmPayload : FcmPayload() {
    override var messageType: MessageType? = MessageType.UNDEFINED

}
