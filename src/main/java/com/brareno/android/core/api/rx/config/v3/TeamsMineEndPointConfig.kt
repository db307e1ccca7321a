/*
 * Configures the teams/mine call of the version 3 API, whose replies are read as MyTeam; its
 * public fields start with defaults that callers may change before use.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.rx.config.EndPointConfigV3

class TeamsMineEndPointConfig(includeIndependentTeams: Boolean = false) : EndPointConfigV3<MyTeam>(MyTeam::class.java) {

    /**
     * Passing true widens the originator system value from Ngin to Ngin,TeamService.
     */
    @JvmField
    var originator_system: String = if (includeIndependentTeams) "Ngin,TeamService" else "Ngin"
    @JvmField
    var with_retired : Boolean = true
    @JvmField
    var primary: Boolean = true
    @JvmField
    var include_favorites: String = "1"
    @JvmField
    var assign_ngin_team_permissions: String = "1"

    private val PATH = "teams/mine"

    override fun getPath(): String {
        return PATH;
    }

}
