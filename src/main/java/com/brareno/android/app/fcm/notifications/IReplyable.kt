package com.brareno.android.app.fcm.notifications

import androidx.core.app.NotificationCompat

/**
 * Adds a reply quick action button to incoming notifications.
 */
interface IReplyable {
    /**
     * The quick action button for replying.
     */
    val replyAction: NotificationCompat.Action

    /**
     * Programmatically reply to a resource. No user input required.
     */
    fun replyItem(reply: String)
}
