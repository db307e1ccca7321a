/*
 * Realm object for one stat type, keyed by id, which StatModule lists through its stat_types
 * field.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StatType : RealmObject {
    var abbrev: String? = null
    var formatter: String? = null
    @PrimaryKey var id: String? = null
    var key: String? = null
    var name: String? = null
    var score_value: Boolean = false

    constructor() {}
}
