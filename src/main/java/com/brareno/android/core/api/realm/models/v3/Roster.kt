/*
 * Realm-stored roster keyed by id and tied to a team through teamId, mapped from snake_case JSON
 * by Gson.
 */
package com.brareno.android.core.api.realm.models.v3

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.util.ArrayList
import java.util.Date

open class Roster : RealmObject() {
    @PrimaryKey var id: String = ""
    var name: String? = ""
    @SerializedName("originator_id")
    var originatorId: String? = null
    @SerializedName("originator_type")
    var originatorType: String? = null
    @SerializedName("originator_system")
    var originatorSystem: String? = null
    @SerializedName("roster_type")
    var rosterType: String? = ""
    @SerializedName("team_id")
    var teamId: String = ""
    /**
     * A new roster starts as active unless something sets another state.
     */
    var state: String? = "active"
    @SerializedName("updated_at")
    var updatedAt: Date = Date()
    @SerializedName("created_at")
    var createdAt: Date = Date()
    // Plain list filled from JSON; not stored by Realm
    @Ignore
    @SerializedName("roster_personas")
    var rosterPersonas: List<RosterPersona> = ArrayList()
    var realmUpdatedAt: Date? = null

    /**
     * Omits the originator fields, rosterPersonas and realmUpdatedAt, giving output such as
     * {id:r1, name:A, teamId:t1, rosterType:..., state:active, updatedAt:..., createdAt:...}.
     */
    override fun toString(): String {
        return "{id:" + id + ", name:" + name +
                ", teamId:" + teamId + ", rosterType:" + rosterType + ", state:" + state + ", updatedAt:" + updatedAt + ", createdAt:" + createdAt +
                "}"
    }
}
