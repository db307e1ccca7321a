package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject

/**
 * No primary key is declared, so Realm never merges duplicate ids.
 */
open class PositionV3 : RealmObject() {
    var id: String? = null
    var name: String? = null
    var sport_key: String? = null
    var abbreviation: String? = null
}
