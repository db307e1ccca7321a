package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The primary key id is a derived string (sport id and name, set through realmId).
 */
open class Position : RealmObject() {

    var position: Int = 0


    var abbrev: String? = null
    var name: String? = null
    @PrimaryKey var id: String? = null
    var sport_id: Int = 0
    var realmUpdatedAt: Date? = null

    // Setting the realm id also rebuilds the id from sport id and name
    @Ignore
    var realmId: Int = 0
        set(realmId) {
            // Uses the current sport_id and name, so set those first. For example, sport 3 and
            // name "Goalie" give "3Goalie}".
            id = sport_id.toString() + name + "}"
            field = realmId
        }

}
