/*
 * Realm-persisted roster invite, keyed by its integer id, linking an originator id and type to an
 * email address.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class RosterInvite : RealmObject() {

    @PrimaryKey var id = 0

    var originator_id = 0

    var originator_type: String? = null

    var email_address: EmailAddress? = null

    var realmUpdatedAt: Date? = null
}
