/*
 * Realm-stored season, keyed by id, that links a league, its permissions and a list of subseasons.
 * Callers choose a subseason through currentSubseason, which falls back to latestSubseason.
 * isReadonly reports write access from the permissions object.
 */
package com.brareno.android.core.api.realm.models.v2

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Season2 : RealmObject() {

    var permissions: SeasonPermissions? = null

    @PrimaryKey var id: Int = 0

    var name: String? = null

    @SerializedName("current")
    var isCurrent: Boolean = false

    var league: League2? = null
    var subseasons: RealmList<Subseason2>? = null
    var realmUpdatedAt: Date? = null

    /**
     * if no current officially set, then get the one with the highest id
     */
    val currentSubseason: Subseason2?
        get() {
            // The first subseason flagged current wins, even if later entries are flagged too.
            subseasons?.forEach {
                if (it.isCurrent) return it
            }
            return latestSubseason
        }

    internal val latestSubseason: Subseason2?
        get() {
            var latestSubSeason: Subseason2? = null
            // Seeds with the first entry, then keeps whichever id is higher; for ids 3, 7, 5 this
            // returns the entry with id 7. Equal ids keep the earlier entry, and a null or empty
            // list gives null.
            subseasons?.forEach {
                if (latestSubSeason == null) {
                    latestSubSeason = it
                }
                latestSubSeason = latestSubSeason?.let { iSubSeason ->
                    if (iSubSeason.id < it.id) it else iSubSeason
                }
            }
            return latestSubSeason
        }

    val isReadonly: Boolean
        get() = !(permissions?.write ?: false)

    var season_team_id: Int = 0

    var season_team_url: String? = null

    /**
     * Copies this season's id onto its permissions.
     */
    fun setRealmId(realmId: Int) {
        permissions?.realmId = id
    }

}
