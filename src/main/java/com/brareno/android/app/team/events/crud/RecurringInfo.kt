/*
 * Holds one recurrence setup as mutable fields: start and end, frequency, interval, weekday flags
 * and monthly options. It defines value equality over that setup. equals and hashCode compare
 * start and end by calendar date only and leave out monthRepeatBy and duration, so two setups that
 * differ only in those fields count as equal and hash alike.
 */
package com.brareno.android.app.team.events.crud

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class RecurringInfo {
    var startDateTime: LocalDateTime? = null
    var endDateTime: LocalDateTime? = null
    /**
     * Fresh instances share these defaults, so two new objects compare equal.
     */
    var frequency = ""
    var interval = 0
    var recursOnSunday = false
    var recursOnMonday = false
    var recursOnTuesday = false
    var recursOnWednesday = false
    var recursOnThursday = false
    var recursOnFriday = false
    var recursOnSaturday = false

    var monthRepeatBy = ""

    var monthDay = 0

    var dayStep = 0
    var duration = 60L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (RecurringInfo::class.java != other?.javaClass) return false

        other as RecurringInfo

        // A start at 09:00 and one at 18:00 on the same day both reduce to that day and pass this
        // check. A null date only matches another null date.
        if (dateIgnoringTime(startDateTime) != dateIgnoringTime(other.startDateTime)) return false
        if (dateIgnoringTime(endDateTime) != dateIgnoringTime(other.endDateTime)) return false
        if (frequency != other.frequency) return false
        if (interval != other.interval) return false
        if (recursOnSunday != other.recursOnSunday) return false
        if (recursOnMonday != other.recursOnMonday) return false
        if (recursOnTuesday != other.recursOnTuesday) return false
        if (recursOnWednesday != other.recursOnWednesday) return false
        if (recursOnThursday != other.recursOnThursday) return false
        if (recursOnFriday != other.recursOnFriday) return false
        if (recursOnSaturday != other.recursOnSaturday) return false
        if (monthDay != other.monthDay) return false
        if (dayStep != other.dayStep) return false

        return true
    }

    override fun hashCode(): Int {
        // Dates only, matching equals()
        var result = dateIgnoringTime(startDateTime)?.hashCode() ?: 0
        result = 31 * result + (dateIgnoringTime(endDateTime)?.hashCode() ?: 0)
        result = 31 * result + frequency.hashCode()
        result = 31 * result + interval
        result = 31 * result + recursOnSunday.hashCode()
        result = 31 * result + recursOnMonday.hashCode()
        result = 31 * result + recursOnTuesday.hashCode()
        result = 31 * result + recursOnWednesday.hashCode()
        result = 31 * result + recursOnThursday.hashCode()
        result = 31 * result + recursOnFriday.hashCode()
        result = 31 * result + recursOnSaturday.hashCode()
        result = 31 * result + monthDay
        result = 31 * result + dayStep
        return result
    }

    /**
     * Drops the time of day so that equals and hashCode compare dates alone. A null input stays
     * null.
     */
    private fun dateIgnoringTime(date: LocalDateTime?): LocalDate? {
        return date?.toLocalDate()
    }
}
