/*
 * Builds an intent, copied from a TeamIntent, that carries a roster create or edit request as
 * extras. The companion getters read those extras back from any intent and fall back to -1 or an
 * empty string when one is absent.
 */
package com.brareno.android.app.team.roster.crud

import android.content.Intent

import com.brareno.android.core.intent.TeamIntent

class RosterCrudIntent(teamIntent: TeamIntent,
                                seasonId: Int,
                                memberType: String = "player",
                                action: String = ACTION_CREATE,
                                memberId: String = ""
) : Intent(teamIntent) {

    /**
     * All four extras are written every time, so the getters only fall back to their defaults for
     * intents not built by this class.
     */
    init {
        putExtra(EXTRA_ACTION, action)
        putExtra(EXTRA_SEASON_ID, seasonId)
        putExtra(EXTRA_TYPE, memberType)
        putExtra(EXTRA_MEMBER_ID, memberId)
    }

    companion object {
        private const val EXTRA_SEASON_ID = "extra_season_id"
        private const val EXTRA_MEMBER_ID = "extra_item_id"
        private const val EXTRA_TYPE = "extra_type"

        const val ACTION_CREATE = "create"
        const val ACTION_EDIT = "edit"
        const val EXTRA_ACTION = "extra_action"

        fun getSeasonId(intent: Intent): Int = intent.getIntExtra(EXTRA_SEASON_ID, -1)
        fun getMemberId(intent: Intent): String = intent.getStringExtra(EXTRA_MEMBER_ID) ?: ""
        fun getAction(intent: Intent): String = intent.getStringExtra(EXTRA_ACTION) ?: ""
        fun getMemberType(intent:Intent): String = intent.getStringExtra(EXTRA_TYPE) ?: ""
    }
}
