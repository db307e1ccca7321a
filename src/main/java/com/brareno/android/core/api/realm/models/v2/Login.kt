/*
 * Holds access and refresh tokens, their type and expiry value in Realm, keyed by the integer id,
 * which stays zero unless assigned.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Login : RealmObject() {

    var access_token: String? = null
    var expires_at: Int = 0
    var refresh_token: String? = null
    var token_type: String? = null

    @PrimaryKey
    var id: Int = 0
    var realmUpdatedAt: Date? = null
}
