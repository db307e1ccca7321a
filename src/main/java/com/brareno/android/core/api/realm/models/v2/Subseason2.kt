/*
 * Realm record for a subseason, keyed by id, that links to its parent season and builds a combined
 * season and subseason display name.
 */
package com.brareno.android.core.api.realm.models.v2

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date
import java.util.Locale

open class Subseason2 : RealmObject() {

    @PrimaryKey var id: Int = 0
    var name: String? = null
    var season_id: Int = 0
    var season_name: String? = null
    /**
     * Gson maps the JSON field "current" onto isCurrent.
     */
    @SerializedName("current")
    var isCurrent: Boolean = false
    var realmUpdatedAt: Date? = null

    fun getFullName(): String {
        return getFullName(season_name)
    }

    /**
     * Formats as "season - subseason" using the default locale. A null value prints as "null", so
     * a null seasonName with name "Fall" gives "null - Fall".
     */
    fun getFullName(seasonName: String?): String {
        return String.format(Locale.getDefault(), "%s - %s", seasonName, name)
    }
}
