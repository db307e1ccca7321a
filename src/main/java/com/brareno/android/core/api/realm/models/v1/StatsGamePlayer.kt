/*
 * Realm object holding one player's stat values for a single game, keyed by the string _id, with
 * the values kept in a RealmHashMap.
 */
package com.brareno.android.core.api.realm.models.v1

import com.brareno.android.core.api.realm.models.RealmHashMap
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class StatsGamePlayer : RealmObject {
    @PrimaryKey var _id : String?= null
    var stat_module_id : String?= null
    var game_id : Int = 0
    var subseason_id : Int = 0
    var team_id : Int = 0
    var player_id : Int = 0
    var title: String? = null
    var location : String?= null
    var start_date_time : Date? = null
    var values : RealmHashMap?= null
    /**
     * Realm link to a NginOpponentTeam object, which may be null.
     */
    var opponent_team: NginOpponentTeam? = null
    var realmUpdatedAt: Date? = null
    constructor() {}

}
