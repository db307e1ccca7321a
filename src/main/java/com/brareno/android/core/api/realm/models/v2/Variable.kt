/*
 * Realm record whose primary key `id` is built from `realmId` and `name`. `realmId` itself is
 * ignored by Realm and not stored.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class Variable : RealmObject() {
    @PrimaryKey
    var id: String? = null
    @Ignore
    var realmId: Int = 0
        set(value) {
            field = value
            // Uses whatever `name` holds at this moment, so set `name` first: realmId 5 with no
            // name gives "5_null".
            id = "${value}_${name}"
        }
    var name: String? = null
    var description: String? = null
    var realmUpdatedAt: Date? = null
}
