package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject

open class OrgSport : RealmObject() {
    /**
     * Defaults to 0 rather than null until assigned.
     */
    var value: Int? = 0
    var key: String? = null
    var label: String? = null
}
