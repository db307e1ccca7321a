/*
 * Realm-stored entry for one side of a game, holding ids, name, colour, score text and a home
 * flag. Equality and hashing compare all six fields by value, so GameDetail's equality, which
 * compares its two teams with ==, depends on them.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject

open class GameDetailTeam : RealmObject() {
        var id: String? = null
        var originator_id: String? = null
        var name: String? = null
        var primary_color: String? = null
        var score: String? = null
        /**
         * Null means unknown; GameDetail picks the home side only from an exact true or false
         * here.
         */
        var is_home_team: Boolean? = null

    /**
     * Equal only when every field matches, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is GameDetailTeam -> false
            id != other.id -> false
            originator_id != other.originator_id -> false
            name != other.name -> false
            primary_color != other.primary_color -> false
            score != other.score -> false
            is_home_team != other.is_home_team -> false
            else -> true
        }
    }

    /**
     * Folds the same six fields as equals in order with multiplier 31, using 0 for nulls.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (originator_id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (primary_color?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (is_home_team?.hashCode() ?: 0)
        return result
    }
}
