/*
 * Counts events by fetching the stored list for this team, direction and time, then mapping it to
 * its size.
 */
package com.brareno.android.schedule.repositories

import com.brareno.android.core.repositories.stores.ScheduleDataStore
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.ZonedDateTime

class ScheduleDataRepositoryImpl(
    val teamId: String?,
) : ScheduleDataRepository, KoinComponent {
    /**
     * Resolved lazily by Koin on first access, so the store must be registered before
     * getEventsCount runs.
     */
    private val scheduleDataStore: ScheduleDataStore by inject()

    override fun getEventsCount(dateTime: ZonedDateTime, past: Boolean): Single<Int> {
        // A null teamId becomes an empty string in the key instead of failing.
        return scheduleDataStore.get(ScheduleDataStore.Key(teamId.orEmpty(), past, dateTime)).map {
            it.value.size
        }
    }
}
