package com.brareno.android.app.fcm.notifications

import androidx.core.app.NotificationCompat

/**
 * Use this interface to add the ability to approve incoming notifications with a quick action button.
 */
interface IApprovable {
    /**
     * The quick action button for approving.
     */
    val approveAction: NotificationCompat.Action
    /**
     * The quick action button for deleting.
     */
    val deleteAction: NotificationCompat.Action
    /**
     * Programmatically approve a resource. No user input required.
     */
    fun approveItem()

    /**
     * Programmatically delete a resource. No user input required.
     */
    fun deleteItem()
}
