/*
 * Realm-stored invite record keyed by id, tying an originator (given by type and id) to an email
 * address, with an update timestamp.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class OrphanInvite : RealmObject() {

    @PrimaryKey var id: Int = 0
    var originator_type: String? = null
    var originator_id: Int = 0
    var email_address: EmailAddress? = null
    var realmUpdatedAt: Date? = null
}
