/*
 * Realm record holding one boolean flag per weekday, each false by default, plus an optional
 * `realmUpdatedAt` timestamp. `toString` prints all seven flags in order from Sunday.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject
import java.util.Date

open class Days : RealmObject() {
    var sunday: Boolean = false
    var monday: Boolean = false
    var tuesday: Boolean = false
    var wednesday: Boolean = false
    var thursday: Boolean = false
    var friday: Boolean = false
    var saturday: Boolean = false

    var realmUpdatedAt: Date? = null

    override fun toString(): String {
        return "Days(sunday=$sunday, monday=$monday, tuesday=$tuesday, wednesday=$wednesday, thursday=$thursday, friday=$friday, saturday=$saturday)"
    }
}
