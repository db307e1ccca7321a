/*
 * Contract for asynchronously counting schedule events before or after a given time.
 */
package com.brareno.android.schedule.repositories

import io.reactivex.Single
import org.threeten.bp.ZonedDateTime

interface ScheduleDataRepository {

    fun getEventsCount(dateTime: ZonedDateTime, past: Boolean): Single<Int>
}
