/*
 * Realm record of one phone number keyed by id; phone_type is stored as a boolean rather than as a
 * type name.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class PhoneNumber : RealmObject() {

    @PrimaryKey var id: Int = 0
    var number: String? = null
    var phone_type: Boolean = false
    var realmUpdatedAt: Date? = null
}
