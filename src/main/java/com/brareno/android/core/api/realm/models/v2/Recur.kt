/*
 * Realm record for a repeat rule: interval kind and value, month repeat mode, day names and an
 * indexed end date. Setting realmId copies the event id into the primary key, so each rule is
 * keyed by its event's id.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Recur : RealmObject() {

    var interval: String? = null
    var month_repeat_by: String? = null
    var interval_value: Int = 0
    @Index var end_date: Date? = null
    var days: RealmList<String>? = null

    @PrimaryKey var id: Int = 0
    var realmUpdatedAt: Date? = null

    // Setting the realm id also sets the id to the event id
    @Ignore
    var realmId: Int = 0
        set(eventId) {
            id = eventId
            field = eventId
        }

}
