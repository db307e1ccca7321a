/*
 * Realm-stored pair of nullable permission flags, both defaulting to false.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject

open class OriginatorPermissions : RealmObject() {
    var read: Boolean? = false;
    var admin: Boolean? = false;
}
