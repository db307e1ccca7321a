/*
 * Realm-stored organization id, name and logo, all nullable and null by default.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject

open class ScheduledBy : RealmObject() {
    var org_id: String? = null

    var org_name: String? = null

    var org_logo: String? = null
}
