/*
 * Persists one push log entry in Realm, keyed by an integer id, and shows it in lists as "topic ->
 * data".
 */
package com.brareno.android.core.api.realm.models.local

import com.brareno.android.core.list.StringableItem

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class PushLog : RealmObject(), StringableItem {
        @PrimaryKey var id: Int = 0
        var topic: String = ""
        var timestamp: Date = Date()
        var data: String = ""

    override val displayString: String get() {
        return "$topic -> $data"
    }

    /**
     * The list id is the data text rather than the primary key, so entries with equal data share
     * an id.
     */
    override val listItemId: String get() {
        return data
    }

}
