/*
 * Realm-persisted contact entry, keyed by an integer id, that holds a label and an address for a
 * player_id string.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class RosterPlayerContact : RealmObject() {

    @PrimaryKey
    var id: Int = 0

    var player_id: String? = null

    var label: String? = null

    var address: String? = null

    var realmUpdatedAt: Date? = null
}
