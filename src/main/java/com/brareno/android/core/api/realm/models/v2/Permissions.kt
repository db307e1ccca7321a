/*
 * Realm record of read, write and team center flags for one team, keyed by team_id, with an
 * unpersisted realmId that copies its value into the key when assigned.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Permissions : RealmObject() {
    @PrimaryKey var team_id: Int = 0
    var read: Boolean = false
    var write: Boolean = false
    var team_center: Boolean = false
    var realmUpdatedAt: Date? = null

    // Not persisted; setting it also sets team_id
    @Ignore
    var realmId: Int = 0
        set(id) {
            // Only writes through realmId update team_id; assigning team_id directly leaves
            // realmId unchanged.
            team_id = id
            field = id
        }

}
