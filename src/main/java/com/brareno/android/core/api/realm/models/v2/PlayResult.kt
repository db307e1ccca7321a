/*
 * Realm record grouping the plays of one named period of a game, keyed by name.
 * setGameIdAndPlayOrder stamps the game onto the record and every play, and numbers the plays
 * consecutively.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class PlayResult :
    RealmObject() {

    @PrimaryKey var name: String? = null

    //  PROPERTIES
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////

    var game_id: Int = 0

    var plays: RealmList<Play>? = null

    var realmUpdatedAt: Date? = null

    /**
     * Returns the next unused order, so calls over several results in turn keep one running
     * sequence. For example, order 5 with three plays assigns 5, 6 and 7 and returns 8. Null plays
     * return the order unchanged. Each play's period_name is overwritten with this name.
     */
    fun setGameIdAndPlayOrder(gameId: Int, order: Int): Int {
        var order = order
        game_id = gameId
        realmUpdatedAt = Date()
        if (plays == null) {
            return order
        }

        plays?.let {
            for (play in it) {
                play.setGameId(gameId)
                play.sort_order = order++
                play.period_name = name
            }
        }
        return order
    }
}
