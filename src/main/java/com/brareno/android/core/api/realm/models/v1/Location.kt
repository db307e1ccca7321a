/*
 * Realm-persisted record keyed by its url string rather than an integer, with a name and update
 * timestamp.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Location : RealmObject() {

    @PrimaryKey var url: String? = null
    var name: String? = null
    var realmUpdatedAt: Date? = null

}
