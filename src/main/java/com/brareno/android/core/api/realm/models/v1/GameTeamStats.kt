/*
 * Realm-persisted record keyed by game_id, so it holds at most one entry per game, with separate
 * StatsTeam lists for home and away.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class GameTeamStats : RealmObject() {

    @PrimaryKey var game_id: Int = 0
    var away_team: RealmList<StatsTeam>? = null
    var home_team: RealmList<StatsTeam>? = null
    var realmUpdatedAt: Date? = null
}
