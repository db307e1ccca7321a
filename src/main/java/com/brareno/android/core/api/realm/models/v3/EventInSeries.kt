package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A simpler Event object to be used for events in a series specifically.
 */
open class EventInSeries : RealmObject() {
    /**
     * Realm primary key, so at most one stored event per id.
     */
    @PrimaryKey
    var id: String? = null
    var event_series_id: String? = null
    var start_date_time: Date? = null
    var end_date_time: Date? = null
    var title: String? = null
}
