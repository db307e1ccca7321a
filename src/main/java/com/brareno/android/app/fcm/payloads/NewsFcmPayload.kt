/*
 * News push that reads the article id from resource_id, passes it on to the launch intent, and is
 * shown through NewsNotificationHandler. Its notification id comes from the team id, and
 * getGroupedContentText supplies the summary text that includes the count.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.R
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.TeamFcmPayload
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper
import com.brareno.android.app.fcm.notifications.NewsNotificationHandler

class NewsFcmPayload : TeamFcmPayload() {
    override var messageType: FcmPayload.MessageType? = FcmPayload.MessageType.NEWS
    var newsId: Int = 0

    override fun parse(data: Bundle) {
        super.parse(data)
        // -1 when resource_id is missing or is not an integer.
        newsId = data.getIdForKey("resource_id")
    }

    override fun populateIntentExtras(startIntent: Intent) {
        super.populateIntentExtras(startIntent)
        // Sent as a string, as TeamViewModel.processPushPacket reads it; -1 opens the news list.
        startIntent.putExtra("article_id", newsId.toString())
    }

    override fun getGroupedContentText(context: Context, notificationCount: Int): String {
        // notificationCount fills the format argument of grouped_notification_news.
        return context.getString(R.string.grouped_notification_news, notificationCount)
    }

    override fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler {
        return NewsNotificationHandler(context, this)
    }

    override val notificationId: Int
        get() = GroupedNotificationHelper.getNewsGroupNotificationId(teamId)
}
