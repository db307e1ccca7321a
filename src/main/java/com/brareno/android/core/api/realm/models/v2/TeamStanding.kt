/*
 * Realm record for one team's row in a sport's standings: team identity, abbreviation, thumbnails,
 * container name and primary colour, plus an ordered string list and a RealmHashMap of data.
 */
package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.RealmHashMap
import com.brareno.android.core.api.realm.models.v1.Thumbnails

import io.realm.RealmList
import io.realm.RealmObject

open class TeamStanding : RealmObject() {
    var sport_id: Int = 0
    var team_id: Int = 0
    var abbrev: String? = null
    var team_instance_name: String? = null
    var team_instance_thumbnails: Thumbnails? = null
    var container_name: String? = null
    var primary_color: String? = null
    var order: RealmList<String>? = null
    var data: RealmHashMap? = null
}
