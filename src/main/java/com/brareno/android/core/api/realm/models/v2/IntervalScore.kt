/*
 * Realm-stored list of one team's scores, with a string primary key built from realmId and team_id
 * that outside code can only change by setting realmId.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class IntervalScore : RealmObject() {
    var team_id: Int = 0
    var scores: RealmList<Score>? = null

    @PrimaryKey
    var id: String? = null
        private set
    var realmUpdatedAt: Date? = null

    // Also derives the composite key "<gameId>_<team_id>"
    var realmId: Int = 0
        set(realId) {
            // Uses team_id as it stands at that moment, so assign team_id first.
            id = "${realId}_$team_id"
            field = realId
        }
}
