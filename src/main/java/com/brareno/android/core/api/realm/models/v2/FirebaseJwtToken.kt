/*
 * Realm-stored JWT string plus a realmUpdatedAt date; it has no primary key.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

import java.util.Date

open class FirebaseJwtToken : RealmObject() {
    var jwt: String? = null
    var realmUpdatedAt: Date? = null
}
