/*
 * Realm-persisted league record keyed by integer id, with a nullable name and abbrev.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class League : RealmObject() {

    @PrimaryKey var id: Int = 0
    var name: String? = null
    var abbrev: String? = null
}
