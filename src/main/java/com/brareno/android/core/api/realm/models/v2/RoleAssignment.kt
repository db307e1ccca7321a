/*
 * Realm record of a role that a principal holds on a resource, plus constants naming resource
 * types. Its primary key stays null until buildPK fills it from the other fields.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RoleAssignment : RealmObject() {
    var id: Int? = null
    var resource_id: String? = null
    var resource_type: String? = null
    var resource_system: String? = null
    var role: String? = null
    var principal_id: Int? = null
    var principal_type: String? = null
    @PrimaryKey var primary_key: String? = null
    var org_id: Int? = null

    // Primary key made of resource type, resource id and role
    fun buildPK() {
        // Null parts become the text "null"; for example, Team, 42 and coach give Team_42_coach.
        primary_key = resource_type + "_" + resource_id + "_" + role
    }
}

const val RESOURCE_TYPE_TEAM = "Team"
const val RESOURCE_TYPE_TEAM_INSTANCE = "TeamInstance"
const val RESOURCE_TYPE_TEAM_ORG = "Organization"
