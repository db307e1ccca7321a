/*
 * Realm-stored record keyed by an integer id, holding a timestamp and raw JSON, plus an
 * unpersisted in-memory result.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

open class EmptyResponse : RealmObject() {

    @PrimaryKey var id = 0
    var realmUpdatedAt: Date? = null
    var json: String? = null
    @Ignore var result: Any? = null

}
