/*
 * Stores a minimal opponent team in Realm, keyed by a non-null id that defaults to an empty
 * string.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class OpponentTeam : RealmObject() {
    @PrimaryKey var id: String = ""

    var name: String? = null
    var abbrev: String? = null

    var realmUpdatedAt: Date? = null
}
