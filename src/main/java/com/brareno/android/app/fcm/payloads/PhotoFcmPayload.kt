/*
 * Photo push built on the media fields and shown through PhotoNotificationHandler. Its
 * notification id is derived from the team id and gallery id together, and its grouped text
 * combines the count with the gallery name.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.R
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper
import com.brareno.android.app.fcm.notifications.PhotoNotificationHandler

class PhotoFcmPayload : MediaFcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.PHOTOS

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        return PhotoNotificationHandler(context, this)
    }

    override val notificationId: Int
        get() = GroupedNotificationHelper.getPhotoGroupNotificationId(teamId, galleryId)

    override fun populateIntentExtras(startIntent: Intent) {
        super.populateIntentExtras(startIntent)
        // Sent as a string, like the gallery_id put by the parent, as TeamViewModel reads it.
        startIntent.putExtra("photo_id", mediaResourceId.toString())
    }

    override fun getGroupedContentText(context: Context, notificationCount: Int): String {
        // galleryName is null when gallery_name was absent, and it is passed to the format
        // unchanged.
        return context.getString(R.string.grouped_notification_photos, notificationCount, galleryName)
    }
}
