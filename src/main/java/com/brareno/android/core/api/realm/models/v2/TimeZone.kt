/*
 * Realm object that describes a time zone by name, country, identifier and offset, all as nullable
 * strings, with an update date.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

import java.util.Date

open class TimeZone : RealmObject() {
    var name: String? = null
    var country_name: String? = null
    var country_code: String? = null
    var identifier: String? = null
    var offset: String? = null
    var realmUpdatedAt: Date? = null
}
