/*
 * Realm-persisted record keyed by an integer id, holding a nullable list of
 * StatsGamePlayerCollection objects.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AllStatsGamePlayer : RealmObject() {

    @PrimaryKey var id: Int = 0
    var stats: RealmList<StatsGamePlayerCollection>? = null
}
