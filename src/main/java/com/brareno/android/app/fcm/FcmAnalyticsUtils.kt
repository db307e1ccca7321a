/*
 * Sends notification analytics as action events under the "Notifications" category, logging each
 * one first. Received and displayed events use the payload's message type as label and are skipped
 * when it is null. Tap events use either a given type string or the message type joined directly
 * to the tap action's text, with no separator.
 */
package com.brareno.android.app.fcm

import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.utils.logging.SNLog

object FcmAnalyticsUtils {
    private const val EVENT_CATEGORY = "Notifications"

    private const val ACTION_RECEIVED = "Notification Received"
    private const val ACTION_DISPLAYED = "Notification Displayed"
    private const val ACTION_TAP = "Press"

    private val TAG = FcmAnalyticsUtils::class.java.simpleName

    private val analyticsUtils = AnalyticsUtils()

    fun postReceivedEvent(fcmPayload: FcmPayload) {
        fcmPayload.messageType?.let {
            createAndPostEvent(ACTION_RECEIVED, it.toString())
        }
    }

    fun postDisplayedEvent(fcmPayload: FcmPayload) {
        fcmPayload.messageType?.let {
            createAndPostEvent(ACTION_DISPLAYED, it.toString())
        }
    }

    fun postTapNotificationEvent(type: String) {
        createAndPostEvent(ACTION_TAP, type)
    }

    fun postTapActionEvent(fcmPayload: FcmPayload, tapAction: TapAction) {
        fcmPayload.messageType?.let {
            createAndPostEvent(ACTION_TAP, "$it$tapAction")
        }
    }

    private fun createAndPostEvent(action: String, label: String) {
        SNLog.v(TAG, "post GA event: action = $action, label = $label")
        analyticsUtils.sendActionEvent(action, EVENT_CATEGORY, label)
    }

    /**
     * toString returns the display text, so string templates such as the label in
     * postTapActionEvent use it rather than the constant name.
     */
    enum class TapAction(private val action: String) {

        APPROVE("Approve"),
        DELETE("Delete"),
        COMMENT("Comment"),
        UNDO("Undo");

        override fun toString(): String {
            return action
        }
    }
}
