/*
 * Realm object for a stat module. It is keyed by its string id and links to a RealmList of
 * StatType objects.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class StatModule : RealmObject {
    @PrimaryKey var id: String? = null
    var key: String? = null
    var ngin_sport_id: Int = 0
    var scoring_module: Boolean = false
    var short_name: String? = null
    var stat_types: RealmList<StatType>? = null
    var team_only: Boolean = false
    var json: String? = null
    var realmUpdatedAt: Date? = null

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    constructor() {}
}
