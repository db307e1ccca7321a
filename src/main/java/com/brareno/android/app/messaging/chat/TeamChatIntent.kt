/*
 * Builds and reads the intent for the team chat screens. It copies a TeamIntent, then adds the
 * channel id, an optional season name and entry-point flags. Static readers return the stored
 * extras, and the channel id reader falls back to an empty string.
 */
package com.brareno.android.app.messaging.chat

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brareno.android.core.intent.TeamIntent

class TeamChatIntent(val teamIntent : TeamIntent) : Intent(teamIntent) {
    companion object {
        const val EXTRA_CHANNEL_ID = "extra_channel_id"
        /**
         * Private, so it is only written by setSeasonName and read by getSeasonName.
         */
        private const val EXTRA_SEASON_NAME = "extra_season_name"
        const val EXTRA_ENTRY_USER_CENTRIC_LIST = "extra_entry_user_centric_list"
        const val EXTRA_ENTRY_TEAM_PAGE = "extra_entry_team_page"
        const val EXTRA_ENTRY_PUSH = "extra_entry_push"

        @JvmStatic
        fun getChannelId(intent: Intent): String {
            // A missing or null channel id reads as "".
            return intent.getStringExtra(EXTRA_CHANNEL_ID) ?: ""
        }

        /**Creates a pre-built bundle containing extras based on the intent for the messaging screens */
        fun createBundle(intent: Intent?): Bundle {
            // With a null intent, the channel id entry is "".
            return bundleOf(
                "team_id" to TeamIntent.getTeamId(intent),
                EXTRA_CHANNEL_ID to (intent?.getStringExtra(EXTRA_CHANNEL_ID) ?: "")
            )
        }

        @JvmStatic
        fun getSeasonName(intent: Intent): String? {
            return intent.getStringExtra(EXTRA_SEASON_NAME)
        }
    }

    /**
     * A null channelId is stored as a null extra, so getChannelId then returns "".
     */
    constructor(teamIntent: TeamIntent, channelId: String?) : this(teamIntent) {
        putExtra(EXTRA_CHANNEL_ID, channelId)
    }

    /**
     * Returns this so flags can be chained, as in TeamChatIntent(teamIntent, id).entryFromPush().
     */
    fun entryFromUserCentricList(): TeamChatIntent {
        putExtra(EXTRA_ENTRY_USER_CENTRIC_LIST, true)
        return this
    }

    fun entryFromTeamPage(): TeamChatIntent {
        putExtra(EXTRA_ENTRY_TEAM_PAGE, true)
        return this
    }

    fun entryFromPush(): TeamChatIntent {
        putExtra(EXTRA_ENTRY_PUSH, true)
        return this
    }

    /**
     * Unlike the entry methods, this returns nothing, and a null name makes getSeasonName return
     * null.
     */
    fun setSeasonName(seasonName: String?) {
        putExtra(EXTRA_SEASON_NAME, seasonName)
    }
}
