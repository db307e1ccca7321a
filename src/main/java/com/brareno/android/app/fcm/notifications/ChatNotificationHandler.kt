/*
 * Decides whether a new chat message should produce a notification, and builds its grouped,
 * inbox-style content. loadData drops the message when its channel is the one currently open or
 * when it was sent by the signed-in user. Otherwise it loads the channel's users and then either
 * shows the notification or turns off the channel subscription. setNotificationContentByGroup
 * gathers message bodies per notification id through GroupedNotificationHelper. replyItem posts an
 * inline reply and resets that channel's grouped count. Both managers come lazily from the Koin
 * root scope.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.brareno.android.app.fcm.FcmChatChannelManager
import com.brareno.android.app.fcm.payloads.MessageCreatedFcmPayload
import com.brareno.android.app.messaging.repositories.MessagesRepository
import com.brareno.android.app.messaging.utils.ChannelMetadataUtils
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.logging.SNLog
import org.koin.core.parameter.parametersOf
import java.util.Locale

class ChatNotificationHandler(context: Context, val payload: MessageCreatedFcmPayload):
        BaseReplyableHandler(context, payload) {
    companion object {private val TAG = ChatNotificationHandler::class.java.simpleName}

    private val rootScope = getKoin().rootScope
    private val chatChannelManager: FcmChatChannelManager by lazy { rootScope.get() }
    /**
     * Resolved with the payload's channel id as a parameter on first access; replyItem is the only
     * code here that uses it.
     */
    private val messagesRepository: MessagesRepository by lazy { rootScope.get { parametersOf(payload.channelId) } }

    override fun loadData() {
        if (channelScreenOpened(payload.channelId)) {
            SNLog.v(TAG, "Screen with channel opened. id = ${payload.channelId}")

            return
        }
        val userUuId = User.userUuId
        val messageUserId: String? = payload.chatMessage?.userId
        // If no user id is known, this check cannot match, and processing continues.
        if (userUuId != null && userUuId == messageUserId) {
            SNLog.v(TAG, "Message from current user. uuid = $userUuId")

            return
        }

        // The callback looks up the entry keyed by userUuId; if it is missing or not rostered, the
        // subscription is set to false, with an empty id when channelId is null.
        ChannelMetadataUtils.loadChannelUsers(payload.channelId, true) { it ->
            SNLog.v(TAG, "checkUserRostered loadChannelUsers. size = ${it.size}")

            val sender = it[userUuId]
            if (sender != null && sender.isRostered) {
                checkAndDisplayNotification()
            } else {
                chatChannelManager.manageChannelSubscription(payload.channelId ?: "", false)
            }
        }
    }

    override fun allowActionsForGroup(): Boolean {
        return true
    }

    override fun setNotificationContentByGroup(notificationBuilder: NotificationCompat.Builder): Boolean {
        // The size of the returned list is the grouped message count that drives every branch
        // below.
        val groupedNotificationMessages = GroupedNotificationHelper.getInstance().incrementListGroupedNotificationCount(fcmPayload.notificationId, payload.body)
        val inboxStyle = NotificationCompat.InboxStyle()
        val subtitle = payload.channelName
        notificationBuilder.setContentTitle(payload.title)
        notificationBuilder.setContentText(payload.body)
        notificationBuilder.setStyle(inboxStyle)
        notificationBuilder.setSubText(subtitle)
        setDefaultSound(notificationBuilder)

        // With several grouped messages, the collapsed view shows the channel name and a count,
        // and the expanded view lists at most the last four entries.
        if (groupedNotificationMessages.size > 1) {
            notificationBuilder.setContentTitle(subtitle)
            notificationBuilder.setContentText(groupedNotificationMessages.size.toString() + " new messages")

            val linesMax = 4
            // Example: with 6 messages offset is 2, so entries 2 to 5 are listed and "+2 more
            // messages" is added; with 3 messages offset clamps to 0 and no summary line appears.
            var offset = groupedNotificationMessages.size - linesMax
            if (offset < 0) {
                offset = 0
            }

            for (i in offset until groupedNotificationMessages.size) {
                inboxStyle.addLine(groupedNotificationMessages[i] as CharSequence?)
            }

            val inboxTitle = String.format(Locale.getDefault(), "%s - %d new messages", subtitle, groupedNotificationMessages.size)
            inboxStyle.setBigContentTitle(inboxTitle)

            // Summaries
            val summary = "+%d more messages"
            if (offset > 0) {
                val summaryText = String.format(Locale.getDefault(), summary, offset)
                inboxStyle.addLine(summaryText)
            }
        } else {
            inboxStyle.setBigContentTitle(payload.title)
            inboxStyle.addLine(payload.body)
            inboxStyle.setSummaryText(subtitle)
        }

        return groupedNotificationMessages.size > 1
    }

    override fun replyItem(reply: String) {
        messagesRepository.addTextMessage(payload.channelId, reply)
        // Clears the channel's grouped count once the user has replied from the notification.
        GroupedNotificationHelper.getInstance().resetChannelGroupedNotificationsCount(payload.channelId)
    }

    private fun channelScreenOpened(chatChannelId: String?): Boolean {
        return chatChannelId == chatChannelManager.activeChannel
    }
}
