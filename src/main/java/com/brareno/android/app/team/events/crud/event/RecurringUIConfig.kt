/*
 * Holds the mutable form state of the recurrence editor, including a seven-slot weekday flag
 * array.
 */
package com.brareno.android.app.team.events.crud.event

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class RecurringUIConfig {
    var recurTypeIndex: Int = 0
    var monthRepeatTypeIndex: Int = 0
    var ends: Boolean = false
    var endDate: LocalDate? = null
    var daysSelected = BooleanArray(7)
    var startDateTime: LocalDateTime? = null

    /**
     * Maps each flagged index to dayKeys at that index, in order; flags at 1 and 3 give dayKeys[1]
     * and dayKeys[3].
     */
    fun getSelectedDaysList(dayKeys: Array<String>): List<String> {
        return daysSelected.indices.mapNotNull { index ->
            if (daysSelected[index]) {
                return@mapNotNull dayKeys[index]
            }
            return@mapNotNull null
        }
    }

}
