/*
 * Stores a team's menu entry in Realm, keyed by a local id built from the team id and the display
 * name. The display name must be set before generateId is called, as createEmptyMenuItem does,
 * because the key is taken from it at that moment.
 */
package com.brareno.android.core.api.realm.models.v3

import com.brareno.android.core.api.realm.models.ModelComparator

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class TeamMenuItem : RealmObject(), ModelComparator<TeamMenuItem> {
    @PrimaryKey private var localId: String? = null
    var team_id: String = ""
    var display_name: String = ""
    var realmId: String? = null
    var realmUpdatedAt: Date? = null

    fun generateId(teamId: String) {
        team_id = teamId
        // For example, team "42" with "Photos" gives "42_Photos". Changing display_name later does
        // not update the key.
        localId = "${teamId}_${display_name}"
    }

    fun isStats() = "Stats" == display_name
    fun isPhotos() = "Photos" == display_name
    fun isVideos() = "Videos" == display_name

    override fun areModelsSame(model: TeamMenuItem): Boolean {
        // Items whose ids were never generated never match, even when all their other fields are
        // equal.
        return localId != null && localId == model.localId
    }

    companion object {
        const val EMPTY_MENU_ITEM = "EMPTY"

        fun createEmptyMenuItem(teamId: String) = TeamMenuItem().apply {
            display_name = EMPTY_MENU_ITEM
            generateId(teamId)
        }
    }
}
