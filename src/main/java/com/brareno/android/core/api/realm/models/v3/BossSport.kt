/*
 * Realm record keyed by a numeric id. Gson reads the JSON field "sport_key" into `sportKey`, and
 * `toString` prints id, name and key compactly.
 */
package com.brareno.android.core.api.realm.models.v3

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BossSport : RealmObject() {
    @PrimaryKey var id: Int = 0
    var name: String = ""

    @SerializedName("sport_key")
    var sportKey: String = ""

    override fun toString(): String {
        return "{id:$id, name:$name, key:$sportKey}"
    }
}
