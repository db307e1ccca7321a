package com.brareno.android.app.fcm.notifications

import androidx.core.app.NotificationCompat
import io.reactivex.functions.Consumer

/**
 * Use this interface to add the ability to comment on incoming notifications with a quick action button.
 */
interface ICommentable {
    /**
     * Show/hide the quick action button.
     */
    fun commentsEnabled(): Boolean

    /**
     * The quick action button for commenting.
     */
    val commentAction: NotificationCompat.Action

    /**
     * Programmatically comment on a resource. No user input required.
     */
    fun commentItem(comment: String, subscriber: Consumer<Boolean>?)
}
