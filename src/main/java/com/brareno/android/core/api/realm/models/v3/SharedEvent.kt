/*
 * Realm-stored shared-event flag, false by default, plus a nullable management organization name.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject

open class SharedEvent : RealmObject() {
    var is_shared_event: Boolean = false

    var management_org_name: String? = null
}
