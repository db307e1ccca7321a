/*
 * Realm-stored team entry whose string primary key gameTeamId is built from realmId and id,
 * exposing the thumbnail URL and a packed color int derived from primary_color.
 */
package com.brareno.android.core.api.realm.models.v2

import androidx.annotation.ColorInt
import com.brareno.android.core.api.realm.utils.TeamModelUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class GameTeam : RealmObject() {
    var season_team_id: Int = 0

    @PrimaryKey
    var gameTeamId: String? = null
    var season_id: Int = 0
    var name: String? = null
    var id: Int = 0
    var thumbnails: Thumbnails2? = null
    var is_home_team: Boolean = false
    var realmUpdatedAt: Date? = null
    var team_2_name: String? = null
    var score: Float = 0.toFloat()
    var primary_color: String? = null
    var abbrev: String? = null

    // Also derives the composite key "<gameId>_<id>"
    var realmId: Int = 0
        set(realId) {
            // Reads id at assignment time, so set id before realmId; for example, realmId 12 with
            // id 7 gives "12_7".
            gameTeamId = "${realId}_$id"
            field = realId
        }

    val thumbnailUrl: String?
        get() = thumbnails?.thumbnailUrl

    @get:ColorInt
    val teamColor: Int
        get() = TeamModelUtils.getTeamColor(primary_color)
}
