/*
 * Realm-persisted definition of one standings column: its display name, abbreviation, tooltip,
 * lookup key and format, all nullable strings.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

open class StandingsElement : RealmObject() {
    var name: String? = null
    var description: String? = null
    var abbrev: String? = null
    var tooltip: String? = null
    var key: String? = null
    var format: String? = null
    var id: String? = null
}
