/*
 * Realm object holding a team's stat values for a game and subseason, stored in a RealmHashMap.
 */
package com.brareno.android.core.api.realm.models.v1

import com.google.gson.annotations.SerializedName
import com.brareno.android.core.api.realm.models.RealmHashMap
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class StatsTeam: RealmObject{
    /**
     * Gson reads the JSON "_id" field into id, which is also the Realm primary key.
     */
    @SerializedName("_id")
    @PrimaryKey var id: String? = null
    var game_id: Int = 0
    var stat_module_id: String? = null
    var subseason_id: Int = 0
    var team_id: Int = 0
    var values: RealmHashMap? = null
    var realmUpdatedAt: Date? = null
    constructor(){}
}
