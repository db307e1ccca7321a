/*
 * Realm-stored read and write flags for one season, keyed by season_id.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class SeasonPermissions : RealmObject() {

    @PrimaryKey var season_id: Int = 0

    /**
     * Setting the realm id also sets the season id.
     */
    var realmId: Int = 0
        set(value) {
            // Both fields receive the same value, so the season_id primary key follows realmId.
            season_id = value
            field = value
        }

    var read: Boolean = false
    var write: Boolean = false
    var realmUpdatedAt: Date? = null
}
