/*
 * Realm-stored team summary. teamColor passes the raw primary_color string to TeamModelUtils for
 * parsing, and thumbnailUrl yields null when there are no thumbnails.
 */
package com.brareno.android.core.api.realm.models.v2

import androidx.annotation.ColorInt
import com.brareno.android.core.api.realm.utils.TeamModelUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EventTeam : RealmObject() {
    @PrimaryKey var id: Int = 0
    var name: String? = null
    var primary_color: String? = null
    var thumbnails: Thumbnails2? = null

    @get:ColorInt
    val teamColor: Int
        get() = TeamModelUtils.getTeamColor(primary_color)

    val thumbnailUrl: String?
        get() = thumbnails?.thumbnailUrl
}
