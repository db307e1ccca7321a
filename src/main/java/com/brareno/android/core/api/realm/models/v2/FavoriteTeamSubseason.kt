/*
 * Realm-stored subseason of a favorite team. fullName joins the season and subseason names, for
 * example "Fall - U10", and a null name appears as the text "null".
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class FavoriteTeamSubseason : RealmObject() {
    @PrimaryKey var id: Int = 0
    var name: String? = null
    var season_id: Int = 0
    var season_name: String? = null
    var realmUpdatedAt: Date? = null

    val fullName: String
        get() = season_name + " - " + name
}
