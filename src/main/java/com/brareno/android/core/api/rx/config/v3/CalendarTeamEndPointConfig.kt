/*
 * Team calendar endpoint whose path names a specific team when team_id is set and not blank.
 */
package com.brareno.android.core.api.rx.config.v3

import java.util.Locale

class CalendarTeamEndPointConfig : BaseCalendarEndpointConfig() {

    override fun getPath(): String {
            val pathTeamId = team_id
            if (pathTeamId != null) {
                // Example: team_id "t1" gives "calendar/team/t1"; a null or blank team_id such as
                // "  " falls back to "calendar/team".
                val teamUrl = if (pathTeamId.isNotBlank()) String.format(Locale.getDefault(), PATH, pathTeamId) else null
                if (teamUrl != null) return teamUrl
            }
            return "calendar/team"
        }

    private val PATH = "calendar/team/%s"

    var team_id: String? = null
}
