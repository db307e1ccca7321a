/*
 * Realm object holding one player's stat values for a subseason and team, keyed by string _id,
 * with no game fields, unlike StatsGamePlayer.
 */
package com.brareno.android.core.api.realm.models.v1

import com.brareno.android.core.api.realm.models.RealmHashMap
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class StatsPlayer : RealmObject {
    @PrimaryKey var _id : String?= null
    var stat_module_id : String?= null
    var subseason_id : Int = 0
    var team_id : Int = 0
    var player_id : Int = 0
    var values : RealmHashMap?= null
    var realmUpdatedAt: Date? = null
    constructor() {}
}
