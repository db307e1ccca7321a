/*
 * Realm record keyed by integer id that keeps a Login token response together with its last update
 * time.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ProviderLogin : RealmObject() {
    @PrimaryKey var id: Int = 0
    var token_response: Login? = null
    var realmUpdatedAt: Date? = null
}
