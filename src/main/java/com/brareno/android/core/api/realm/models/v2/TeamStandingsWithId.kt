/*
 * Realm-stored record that holds a list of team standings under a nullable string primary key,
 * with an update date.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class TeamStandingsWithId : RealmObject() {
    var standings: RealmList<TeamStanding>? = null
    @PrimaryKey
    var id: String? = null
    var realmUpdatedAt: Date? = null
}
