/*
 * Realm-stored persona keyed by persona_id, with Gson mapping birth date and gender as raw
 * strings.
 */
package com.brareno.android.core.api.realm.models.v3

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Persona : RealmObject() {
    @PrimaryKey var persona_id: Int = 0
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null
    @SerializedName("gender")
    var gender: String? = null
    var realmUpdatedAt: Date? = null

    /**
     * Prints only the key, so persona 7 shows as {id:7}.
     */
    override fun toString(): String {
        return "{id:" + persona_id + "}"
    }
}
