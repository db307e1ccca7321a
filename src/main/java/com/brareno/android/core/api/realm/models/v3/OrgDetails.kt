/*
 * Stores an organization's details in Realm, with its sports held as linked OrgSport records.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OrgDetails : RealmObject() {
    var city: String? = null
    var description: String? = null
    /**
     * Defaults to 0, so objects saved without an id share one key.
     */
    @PrimaryKey var id: Int? = 0
    var name: String? = null
    var sports: RealmList<OrgSport>? = null
    var state: String? = null
}
