/*
 * Realm-stored invitee name, keyed by id so copies merge into one row.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EventInvitePersona : RealmObject() {
    @PrimaryKey var id: Int = 0
    var first_name: String? = null
    var last_name: String? = null
}
