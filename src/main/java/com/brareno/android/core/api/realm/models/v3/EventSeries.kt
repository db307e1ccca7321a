/*
 * A Realm-persisted event series keyed by id, holding its events and a status tied to a task.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class EventSeries : RealmObject() {

    var task_id: String? = null
    @PrimaryKey var id: String? = null
    var series_status: String? = null
    var start_date_time: Date? = null
    var end_date_time: Date? = null
    var event_list: RealmList<EventInSeries>? = null
    var realmUpdatedAt: Date? = null

    /**
     * Also true when series_status is null; for example, task_id "t" with no status counts as in
     * progress.
     */
    val isUpdateInProgress: Boolean
        get() = !task_id.isNullOrEmpty() && this.series_status != SERIES_STATUS_COMPLETED

    companion object {
        private const val SERIES_STATUS_COMPLETED = "completed"
    }
}
