package com.brareno.android.app.fcm.notifications

import androidx.core.app.NotificationCompat

/**
 * Adds Yes, No and Maybe RSVP quick action buttons to incoming notifications.
 */
interface IRsvpable {

    /**
     * The action button used for Yes RSVP
     *
     */
    val yesAction: NotificationCompat.Action

    /**
     * The action button used for No RSVP
     *
     */
    val noAction: NotificationCompat.Action

    /**
     * The action button used for Maybe RSVP
     *
     */
    val maybeAction: NotificationCompat.Action

}
