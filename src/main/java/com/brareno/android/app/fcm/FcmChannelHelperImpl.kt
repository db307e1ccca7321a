/*
 * Creates and deletes Android notification channels through the system NotificationManager, using
 * an injected Context for the service and the channel names. Each team gets a channel group whose
 * id and channel ids come from TeamSubscribeTopics built from the team's id and nginTeamId. That
 * group holds event update and event reminder channels, plus a low-importance media channel for
 * non-fan members. Chat messages and media uploads each get one ungrouped channel with a fixed id.
 * Every method returns without doing anything when the notification service is unavailable.
 */
package com.brareno.android.app.fcm

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.RequiresApi
import com.brareno.android.app.R
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent
import org.koin.core.inject

class FcmChannelHelperImpl : FcmChannelHelper, KoinComponent {

    companion object {
        private val TAG = FcmChannelHelper::class.java.simpleName
    }

    /**
     * Koin resolves this lazily, but the category fields below read it during construction, so a
     * Context must be registered before this class is created.
     */
    private val context: Context by inject()

    /**
     * Returns null if the service is missing or is not a NotificationManager; callers then return
     * early.
     */
    private fun getNtfService(ctx: Context): NotificationManager? {
        return ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    //Chat NotificationChannel IDs
    private val chatMsgNtfChannelId = "messages"

    //Media state notification channel
    private val mediaUploadChannelId = "media_upload"

    //Channel categories/names
    private val eventsUpdateCategory = context.getString(R.string.event_updates_category)
    private val eventsReminderCategory = context.getString(R.string.event_reminder_category)
    private val mediaCategory = context.getString(R.string.media_category)
    private val mediaUploadCategory = context.getString(R.string.media_upload_category)
    private val chatCategory = context.getString(R.string.chat_category)

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    override fun addNotificationChannelsToTeams(teams: List<V3Team>) {
        teams.forEach { addTeamNotificationChannels(it) }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    override fun addTeamNotificationChannels(team: V3Team) {
        // nameless teams get no notification channels
        val team_id = team.id ?: ""
        val nginTeamId = team.nginTeamId.toString()
        val topics = TeamSubscribeTopics(team_id, nginTeamId)

        val mNtfGrpId: String = topics.notificationChannelGroup
        val mNtfGrpName: String = team.name ?: ""
        if (mNtfGrpName.isEmpty()) {
            return
        }
        val nm = getNtfService(context) ?: return
        val grp = NotificationChannelGroup(mNtfGrpId, mNtfGrpName)
        // Creating a group or channel again with an existing id does not add a duplicate, so
        // calling this again for the same team is allowed.
        nm.createNotificationChannelGroup(grp)
        SNLog.v(TAG, "Added notification group id " + mNtfGrpId + " name: " + mNtfGrpName)

        // A null teamPermissions fails the comparison with false, so such teams get only these two
        // event channels.
        val teamNtfIdCategory = mutableListOf(
            Pair(topics.eventsUpdateNotificationChannelId, eventsUpdateCategory),
            Pair(topics.eventsRemindersNotificationChannelId, eventsReminderCategory)
        )
        // the media channel is only added for non-fan team members
        if (team.teamPermissions?.isFan() == false) {
            teamNtfIdCategory.add(Pair(topics.mediaNotificationChannelId, mediaCategory))
        }

        for (teamNtfCat in teamNtfIdCategory) {
            val (teamNtfChannelId, mCategory) = teamNtfCat
            SNLog.v(TAG, "Added notification channel " + teamNtfChannelId)
            // the media channel uses low importance, all others default importance
            val importance = if (teamNtfChannelId == topics.mediaNotificationChannelId) {
                NotificationManager.IMPORTANCE_LOW
            } else {
                NotificationManager.IMPORTANCE_DEFAULT
            }

            val ntfChannel = NotificationChannel(
                teamNtfChannelId, mCategory, importance
            )
            // The channel is tied to the team group, so deleting that group later also removes
            // these channels.
            ntfChannel.group = mNtfGrpId
            nm.createNotificationChannel(ntfChannel)
        }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    override fun addChatNotificationChannel() {
        val nm = getNtfService(context) ?: return
        // No group is set, so deleteAllChannels, which removes only groups, leaves this channel in
        // place.
        val ntfChannel = NotificationChannel(
            chatMsgNtfChannelId, chatCategory, NotificationManager.IMPORTANCE_DEFAULT
        )
        nm.createNotificationChannel(ntfChannel)
        SNLog.v(TAG, "Added notification channel " + chatMsgNtfChannelId)
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    override fun addMediaUploadChannel() {
        val nm = getNtfService(context) ?: return
        // This channel is also ungrouped and survives deleteAllChannels.
        val ntfChannel = NotificationChannel(
            mediaUploadChannelId,
            mediaUploadCategory,
            NotificationManager.IMPORTANCE_LOW
        )
        nm.createNotificationChannel(ntfChannel)
        SNLog.v(TAG, "Added notification channel " + mediaUploadChannelId)
    }

    /**
     * @param team       - The team whose notification channel group is removed
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    override fun deleteTeamNotificationChannel(team: V3Team) {
        val nm = getNtfService(context) ?: return
        // The group id is rebuilt the same way as in addTeamNotificationChannels, so the same team
        // id and nginTeamId are needed to match the group.
        val nginTeamId = team.nginTeamId.toString()
        val id = team.id ?: ""

        val topics = TeamSubscribeTopics(id, nginTeamId)
        nm.deleteNotificationChannelGroup(topics.notificationChannelGroup)
        SNLog.v(
            TAG,
            "Removed notification channel group " + topics.notificationChannelGroup
        )
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    override fun deleteGroupNotificationChannel(groupId: String) {
        val nm = getNtfService(context) ?: return
        nm.deleteNotificationChannelGroup(groupId)
        SNLog.v(TAG, "Removed notification channel group $groupId")
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    override fun deleteAllChannels() {
        val nm = getNtfService(context) ?: return
        // Only grouped channels are removed here. Each group id goes through
        // deleteGroupNotificationChannel, which fetches the service again and logs each removal.
        // Groups with a null id are skipped.
        val notificationChannelGroups = nm.notificationChannelGroups
        notificationChannelGroups.forEach {
            it.id?.let { it1 -> deleteGroupNotificationChannel(it1) }
        }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    override fun deleteChatNotificationChannel() {
        val nm = getNtfService(context) ?: return

        nm.deleteNotificationChannel(chatMsgNtfChannelId)
        SNLog.v(TAG, "Removed notification channel " + chatMsgNtfChannelId)
    }
}
