/*
 * Realm-stored sport record filled from JSON through Gson, where each SerializedName maps a
 * snake_case key such as class_name onto its camelCase property.
 */
package com.brareno.android.core.api.realm.models.v1

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.util.Date

open class Sport :  RealmObject() {

    var id: Int = 0
    var name: String = ""
    @SerializedName("class_name")
    var className: String? = null
    var key: String = ""
    @SerializedName("stats_enabled")
    var statsEnabled: Boolean = false
    @SerializedName("tabular_scoring_plays")
    var tabularScoringPlays: Boolean = false
    @SerializedName("created_on")
    var createdOn: Date = Date()
    @SerializedName("updated_on")
    var updatedOn: Date = Date()
    var realmUpdatedAt: Date? = null

    /**
     * Prints only id, name, key and updatedOn, leaving out className, both flags and createdOn.
     */
    override fun toString(): String {
        return "{id:$id, name:$name, key:$key $updatedOn}"
    }
}
