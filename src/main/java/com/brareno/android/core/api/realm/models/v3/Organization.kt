/*
 * Stores an organization in Realm like OrgDetails, but its sports are plain strings rather than
 * OrgSport records.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Organization : RealmObject() {
    var city: String? = null
    var description: String? = null
    @PrimaryKey var id: Int? = 0
    var name: String? = null
    var sports: RealmList<String>? = null
    var state: String? = null
}
