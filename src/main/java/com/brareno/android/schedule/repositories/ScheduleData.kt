/*
 * Loaded schedule events, with flags for whether more future or past events remain.
 */
package com.brareno.android.schedule.repositories

import com.brareno.android.core.api.realm.models.v3.Event

data class ScheduleData(
    var hasMoreFutureEvents: Boolean,
    var hasMorePastEvents: Boolean,
    var events: List<Event>
)
