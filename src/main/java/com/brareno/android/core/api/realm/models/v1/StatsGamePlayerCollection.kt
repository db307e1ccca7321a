/*
 * Realm object grouping StatsGamePlayer results under a string primary key built by the class
 * itself. Both id builders read stat_module_id, so it must be set first; otherwise the id begins
 * with "null".
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class StatsGamePlayerCollection: RealmObject{
    @PrimaryKey var _id: String? = null
    var stat_module_id: String? = null
    var subseason_ids: RealmList<String>? = null
    var player_id: String? = null
    var results: RealmList<StatsGamePlayer>? = null
    var realmUpdatedAt: Date? = null
    constructor(){}
    fun generateIdBySubSeason(player_id: String, subseasonIds: List<String>){
        // Does nothing if _id is already set and non-blank.
        if(!_id.isNullOrBlank())
            return
        this.player_id  = player_id
        this.subseason_ids = RealmList<String>()
        subseasonIds.forEach {
            subseason_ids?.add(it)
        }
        // For example, module "m", player "7" and subseasons ["1","2"] give "m_7_1_2".
        this._id = getGeneratedId(stat_module_id, player_id, subseasonIds)
    }

    private fun getGeneratedId(stat_module_id: String?, player_id: String, subseasonIds: List<String>): String {
        val generatedId = StringBuilder(stat_module_id+"_"+player_id)
        subseasonIds.forEach {
            generatedId.append("_$it")
        }
        return generatedId.toString()
    }

    /**
     * Unlike generateIdBySubSeason, this overwrites any existing _id; game 5 in module "m" gives
     * "m_5".
     */
    fun generateIdByGame(gameId: Int){
        _id = stat_module_id+"_"+gameId
    }
}
