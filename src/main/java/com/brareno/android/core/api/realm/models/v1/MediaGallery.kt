/*
 * Realm-persisted gallery record keyed by id that links to its owner through the objectId and
 * objectType pair, with the known objectType strings kept in the companion.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MediaGallery : RealmObject() {

    companion object {
        const val TEAM_INSTANCE_OBJECT_TYPE = "team_instance"
        private const val GAME_OBJECT_TYPE = "game"

        /**
         * Case-sensitive exact match, so "game" returns true while "Game" returns false.
         */
        fun isGameGallery(type: String) = GAME_OBJECT_TYPE == type
    }

    @PrimaryKey var id: Int = 0
    var mediaType: Int = 0
    var name: String? = null
    var objectId: Int = 0
    var objectType: String? = null
    var primary: Boolean = false
    var created_at: Date? = null
    var created_on: Date? = null
    var description: String? = null
    var realmUpdatedAt: Date? = null
}
