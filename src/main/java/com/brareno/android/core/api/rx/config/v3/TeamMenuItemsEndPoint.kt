/*
 * Fetches a team's menu items at "teams/<teamId>/menu_items"; teamId is mutable, so the path
 * follows its current value.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.api.rx.config.EndPointConfigV3

/**
 * Returns list of menu items for the team
 */
class TeamMenuItemsEndPoint(var teamId: String) : EndPointConfigV3<TeamMenuItem>(TeamMenuItem::class.java) {

    override fun getPath(): String = "teams/" + teamId + "/menu_items"

    /**
     * hide_for_fans is an integer flag that defaults to 1.
     */
    @JvmField
    var hide_for_fans: Int = 1
}
