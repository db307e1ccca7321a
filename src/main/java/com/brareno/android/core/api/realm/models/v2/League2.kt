/*
 * Realm-stored league keyed by league_id that classifies itself by comparing league_display_type
 * against fixed strings; at most one check is true, and all three return false for a null or
 * unrecognized type.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class League2 : RealmObject() {
    @PrimaryKey
    var league_id: Int = 0
    var solo_team_league_id: Int = 0
    var name: String? = null
    var league_display_type: String? = null
    var realmUpdatedAt: Date? = null

    fun isRegularLeague(): Boolean {
        return "league" == league_display_type
    }

    fun isSoloLeague(): Boolean {
        return "solo" == league_display_type
    }

    fun isAssociationLeague(): Boolean {
        return "association" == league_display_type
    }
}
