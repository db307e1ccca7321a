package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Keyed by id, so storing a position with an existing id replaces the stored one.
 */
open class PositionV3 : RealmObject() {
    @PrimaryKey var id: String? = null
    var name: String? = null
    var sport_key: String? = null
    var abbreviation: String? = null
}
