/*
 * Team-scoped FCM payload: after the base parse it requires a team_id string and passes it on to
 * the start intent as an extra.
 */
package com.brareno.android.app.fcm

import android.content.Intent
import android.os.Bundle

open class TeamFcmPayload : FcmPayload() {
    override var teamId: String? = null
    override var nginTeamId: Int? = null

    override fun populateIntentExtras(startIntent: Intent) {
        startIntent.putExtra("team_id", teamId)
    }

    @Throws(IllegalStateException::class)
    override fun parse(data: Bundle) {
        super.parse(data)

        teamId = data.getString("team_id")

        // A missing team_id aborts parsing, so teamId is non-null after any parse that returns
        // normally.
        if (teamId == null) {
            throw IllegalStateException("Notification parse error - team_id is null")
        }
    }
}
