/*
 * Mutable display model for one row of a teams list. It holds team details, badge flags and flags
 * marking ad, sponsor or footer rows, and enters the shared list through ListItem.
 */
package com.brareno.android.app.myteams

import com.brareno.android.core.list.ListItem
import java.util.Date

data class MyTeamDisplayData(
        var id: String = "",
        var originatorId: String = "",
        var nginTeamId: Int = 0,
        var showAdminBadge: Boolean = false,
        var showMyTeamBadge: Boolean = false,
        var showFanBadge: Boolean = false,
        var showIndependentTeamsBadge: Boolean = false,
        var seasonName: String? = null,
        var teamName: String? = null,
        var leagueName: String? = null,
        var teamLogoUrl: String? = null,
        var primaryColor: Int = 0,
        var abbrev: String? = null,
        var sportKey: String? = null,
        var isAd: Boolean = false,
        var isSponsor: Boolean = false,
        var isFooter: Boolean = false,
        var isOnTeam: Boolean = false,
        var createdAt: Date? = null
) : ListItem {
    /**
     * Ad rows all report the same identity regardless of id; for example, isAd = true with id "x"
     * yields "Ad". Other rows use id.
     */
    override val listItemId: String get() {
        return if (isAd) "Ad" else id
    }
}
