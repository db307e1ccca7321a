/*
 * Describes a push message about new videos: it tags itself as the VIDEOS type and hands
 * notification display to a VideoNotificationHandler. It groups notifications by the inherited
 * teamId and galleryId. It also extends the parent's launch-intent extras with the video id. Its
 * grouped summary text combines the notification count with the gallery name.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import android.content.Intent

import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.R
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper
import com.brareno.android.app.fcm.notifications.VideoNotificationHandler

class VideoFcmPayload : MediaFcmPayload() {

    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.VIDEOS

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        return VideoNotificationHandler(context, this)
    }

    /**
     * Recomputed on every read from teamId and galleryId, so payloads for the same team and
     * gallery resolve to the helper's id for that pair.
     */
    override val notificationId: Int get() {
        return GroupedNotificationHelper.getVideoGroupNotificationId(teamId, galleryId)
    }

    override fun populateIntentExtras(startIntent: Intent) {
        // Parent extras are written first, so a parent extra under the same key would be replaced
        // by the video id that follows.
        super.populateIntentExtras(startIntent)
        startIntent.putExtra("video_id", mediaResourceId.toString())
    }

    override fun getGroupedContentText(context: Context, notificationCount: Int): String {
        return context.getString(R.string.grouped_notification_videos, notificationCount, galleryName)
    }
}
