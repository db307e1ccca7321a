/*
 * Realm record holding the standings column definitions for one sport. Because sport_id is the
 * primary key, there is one record per sport.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class StandingsModule : RealmObject() {
    @PrimaryKey var sport_id: Int = 0
    var sport_name: String? = null
    var standings_elements: RealmList<StandingsElement>? = null
    var realmUpdatedAt: Date? = null
}
