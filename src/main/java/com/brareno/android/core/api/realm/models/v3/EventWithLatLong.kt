/*
 * Realm-stored record, keyed by id, holding latitude and longitude as strings plus a
 * realmUpdatedAt timestamp.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class EventWithLatLong : RealmObject() {
        @PrimaryKey var id: String? = null
        var locationLat: String? = null
        var locationLong: String? = null
        var realmUpdatedAt: Date? = null
}
