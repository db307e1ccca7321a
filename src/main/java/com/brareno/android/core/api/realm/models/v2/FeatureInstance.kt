/*
 * Realm-stored feature record keyed by id, tying a team and organization to a feature's label,
 * key, release stage and enabled, usable and user-controlled flags.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class FeatureInstance : RealmObject() {
    @PrimaryKey var id: Int = 0
    var team_id: Int = 0
    var org_id: Int = 0
    var label: String? = null
    var key: String? = null
    var release_stage: String? = null
    var enabled: Boolean = false
    var can_use: Boolean = false
    var user_controlled: Boolean = false
    var realmUpdatedAt: Date? = null
}
