/*
 * Declares the operations that create and remove notification channels and groups for teams, chat
 * and media uploads. Each is marked as requiring Android O, so callers must check the platform
 * version before calling.
 */
package com.brareno.android.app.fcm

import android.os.Build
import androidx.annotation.RequiresApi
import com.brareno.android.core.api.realm.models.v3.V3Team

/**
 * Helper class for creating and removing notification channels on Oreo and later
 */
interface FcmChannelHelper {

    @RequiresApi(Build.VERSION_CODES.O)
    fun addNotificationChannelsToTeams(teams: List<V3Team>)

    @RequiresApi(Build.VERSION_CODES.O)
    fun addTeamNotificationChannels(team: V3Team)

    @RequiresApi(Build.VERSION_CODES.O)
    fun addChatNotificationChannel()

    @RequiresApi(Build.VERSION_CODES.O)
    fun addMediaUploadChannel()

    @RequiresApi(Build.VERSION_CODES.O)
    fun deleteTeamNotificationChannel(team: V3Team)

    @RequiresApi(Build.VERSION_CODES.O)
    fun deleteGroupNotificationChannel(groupId: String)

    @RequiresApi(Build.VERSION_CODES.O)
    fun deleteAllChannels()

    @RequiresApi(Build.VERSION_CODES.O)
    fun deleteChatNotificationChannel()
}
