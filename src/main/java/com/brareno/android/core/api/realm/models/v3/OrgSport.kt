/*
 * Stores one sport option in Realm, keyed by its integer value rather than by its key.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OrgSport : RealmObject() {
    @PrimaryKey var value: Int? = 0
    var key: String? = null
    var label: String? = null
}
