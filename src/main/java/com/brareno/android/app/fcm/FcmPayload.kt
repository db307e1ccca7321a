/*
 * Models an incoming push message and builds the intent that opens the app from it. The companion
 * parse copies the RemoteMessage data into a Bundle. It then picks a subclass, checking the
 * Marketing Cloud push test first and then the prefix of msg_type. Finally it lets that instance
 * read its fields from the Bundle. Subclasses override parsing, the notification handler, ids, the
 * target activity and the intent extras. The base class has no handler, opens TeamActivity and
 * derives notification, stack and group ids from teamId and resourceId.
 */
package com.brareno.android.app.fcm

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper
import com.brareno.android.app.fcm.payloads.ChannelAddedFcmPayload
import com.brareno.android.app.fcm.payloads.EventFcmPayload
import com.brareno.android.app.fcm.payloads.EventReminderFcmPayload
import com.brareno.android.app.fcm.payloads.EventSeriesFcmPayload
import com.brareno.android.app.fcm.payloads.FavoritesFcmPayload
import com.brareno.android.app.fcm.payloads.GamesFcmPayload
import com.brareno.android.app.fcm.payloads.MessageCreatedFcmPayload
import com.brareno.android.app.fcm.payloads.NewsFcmPayload
import com.brareno.android.app.fcm.payloads.PhotoFcmPayload
import com.brareno.android.app.fcm.payloads.SFMCPayload
import com.brareno.android.app.fcm.payloads.UserFcmPayload
import com.brareno.android.app.fcm.payloads.VideoFcmPayload
import com.brareno.android.app.team.TeamActivity
import com.brareno.android.utils.logging.SNLog

import java.io.Serializable

open class FcmPayload : Serializable {

    /**
     * type is the lowercase wire name; toString returns it, so the "type" intent extra carries
     * this string.
     */
    enum class MessageType constructor(val type: String) {
        PHOTOS("photos"),
        VIDEOS("videos"),
        EVENTS("events"),
        EVENT_SERIES("event_series"),
        GAMES("games"),
        NEWS("news"),
        USERS("users"),
        FAVORITES("favorites"),
        CHANNEL_ADDED("channel_added"),
        MESSAGE_CREATED("message_created"),
        EVENT_INVITATIONS_REMIND("event_invitations_remind"),
        SFMC("sfmc"),
        UNDEFINED("undefined");


        override fun toString(): String {
            return type
        }
    }

    companion object {
        const val GROUPED_CONTENT_RESOURCE_ID = -1

        /**
         * Order matters because startsWith is used: "event_attendee" and "event_series" are tested
         * before plain "event". For example, "event_series_x" yields EventSeriesFcmPayload, not
         * EventFcmPayload. A missing msg_type gives UnknownFcmPayload, and an unmatched one gives
         * a plain FcmPayload.
         */
        fun parse(message: RemoteMessage): FcmPayload {
            val dataBundle = dataMapToBundle(message)
            val type = dataBundle.getString("msg_type")
            val fcmPayload = when {
                PushMessageManager.isMarketingCloudPush(message) -> SFMCPayload()

                type == null -> UnknownFcmPayload()

                type.startsWith("event_attendee") -> EventReminderFcmPayload()

                type.startsWith("event_series") -> EventSeriesFcmPayload()

                type.startsWith("event") -> EventFcmPayload()

                type.startsWith("games") -> GamesFcmPayload()

                type.startsWith("photos") -> PhotoFcmPayload()

                type.startsWith("videos") -> VideoFcmPayload()

                type.startsWith("news") -> NewsFcmPayload()

                type.startsWith("users") -> UserFcmPayload()

                type.startsWith("channel_added") -> ChannelAddedFcmPayload()

                type.startsWith("messages_create") -> MessageCreatedFcmPayload()

                type.startsWith("messages_create") -> MessageCreatedFcmPayload()

                type.startsWith("user_favorite_team") -> FavoritesFcmPayload()

                else -> FcmPayload()
            }
            fcmPayload.parse(dataBundle)
            return fcmPayload
        }

        /**
         * Every data entry is copied as a string under its own key, so later lookups use the raw
         * FCM keys.
         */
        private fun dataMapToBundle(message: RemoteMessage): Bundle {
            val dataBundle = Bundle()
            for ((key, value) in message.data) {
                dataBundle.putString(key, value)
            }
            return dataBundle
        }
    }

    var title: String? = null

    var body: String? = null

    private var grouped: Boolean = false

    var resourceId: String? = null

    var topic: String? = null
    /**
     * Transient fields are left out of Java serialization, so messageType, teamId and nginTeamId
     * come back null after deserializing. The base parse never sets them, so only subclasses do.
     */
    @Transient
    open var messageType: MessageType? = null

    @Transient
    open var teamId: String? = null

    @Transient
    open var nginTeamId: Int? = null

    /**
     * title, body and topic become empty strings when absent, but resourceId stays null.
     */
    open fun parse(data: Bundle) {
        this.title = data.getString("title").orEmpty()
        this.body = data.getString("body").orEmpty()
        this.topic = data.getString("topic").orEmpty()
        this.resourceId = data.getString("resource_id")
    }

    open fun getNotificationHandler(context: Context, message: RemoteMessage?): BaseNotificationHandler? {
        return null
    }

    open val notificationId: Int get() {
        return GroupedNotificationHelper.getDefaultGroupNotificationId(teamId, resourceId)
    }

    /**
     * Pushes from the same team share this id; 0 when teamId is null.
     */
    val stackNotificationId: Int get() {
        return teamId?.hashCode() ?: 0
    }

    /**
     * A null teamId gives "team_id=".
     */
    val groupName: String get() {
        return "team_id=" + (teamId ?: "")
    }

    open fun getGroupedContentText(context: Context, notificationCount: Int): String? {
        // body is non-null once parse has run, because parse uses orEmpty; calling this before
        // parse throws.
        return body!!
    }

    open val intentActivity: Class<out Any> get() {
        return TeamActivity::class.java
    }

    /**
     * Any exception while adding extras is logged and swallowed, and the intent is still returned
     * with whatever extras were set before the failure. A null messageType puts the string "null"
     * in "type".
     */
    fun createStartActivityIntent(context: Context?): Intent {
        val startIntent = Intent(context, intentActivity)
        try {
            startIntent.putExtra("push", "push")
            startIntent.putExtra("type", messageType.toString())
            populateIntentExtras(startIntent)
        } catch (exception: Exception) {
            SNLog.e("ContentValues", "Caught exception filling extra bundle, can't create push notification!")
        }

        return startIntent
    }

    /**
     * Hook for subclasses; the base adds no extras.
     */
    open fun populateIntentExtras(startIntent: Intent) {
    }

    /**
     * Only sets the flag to true; nothing here resets it.
     */
    fun setGrouped() {
        this.grouped = true
    }
}
