/*
 * Realm-stored RSVP keyed by id, whose response and note also implement the EventRsvp interface.
 */
package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.v3.EventRsvp

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Rsvp : RealmObject(), EventRsvp {

    @PrimaryKey var id: Int = 0
    override var response: String? = null
    var is_exception: Boolean = false
    var responded_at: Date? = null
    override var note: String? = null
    var realmUpdatedAt: Date? = null

}
