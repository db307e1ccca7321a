/*
 * Holds the display data for a collapsible team header row that groups that team's notification
 * settings. It is built from a V3Team through fromTeam, and the collapse flags are mutable so the
 * header can be expanded and collapsed.
 */
package com.brareno.android.app.account.accountpage.settings.teamnotifications

import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.list.ListItem

data class PushSettingHeader(
    val id: String,
    val teamName: String,
    val siteName: String,
    val leagueName: String,
    val logo: String?,
    val teamColor: Int,
    val sportKey: String,
    var collapsed: Boolean = true,
    var previouslyCollapsed: Boolean = true) : ListItem {

    override val listItemId: String
        get() = id

    companion object {
        /**
         * Missing id, name, organization name, program text and sport become empty strings. Logo
         * is passed through and may stay null. Both collapse flags keep their default of true, so
         * a new header starts collapsed.
         */
        fun fromTeam(team: V3Team): PushSettingHeader {
            return PushSettingHeader(
                    id = team.id.orEmpty(),
                    teamName = team.name.orEmpty(),
                    siteName = team.org_details?.name.orEmpty(),
                    leagueName = team.program_primary_text.orEmpty(),
                    logo = team.teamLogo,
                    teamColor = team.teamColor,
                    sportKey = team.sport.orEmpty()
            )
        }
    }
}
