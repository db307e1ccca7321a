/*
 * Realm record of whether the user may score one game, keyed by that game's id.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

open class GamePermissions : RealmObject() {
    @PrimaryKey var game_id: Int = 0

    var user_can_score: Boolean = false

    /**
     * Not persisted. Assigning it rewrites the primary key game_id.
     */
    @Ignore
    var realmId = 0
        set(value) {
            game_id = value
            field = value
        }

    var realmUpdatedAt: Date? = null

}
