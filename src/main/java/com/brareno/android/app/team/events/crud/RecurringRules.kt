/*
 * Builds readable text for an event's recurrence from flags and selected days supplied by the
 * implementer, taking its wording from string resources. getRecurRuleString picks one pattern. It
 * then adds weekday names for the weekly kinds or a week-of-month phrase for the monthly kind. The
 * resource arrays must line up: repeating types in the order set by the index constants, and day
 * keys in the same order as day names.
 */
package com.brareno.android.app.team.events.crud

import android.content.res.Resources

import com.brareno.android.app.R

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle

interface RecurringRules {

    val resources: Resources

    /* Rules & Rules Getters */
    val selectedDays: List<String>
    /**
     * selectedDays holds keys from days_week_keys, and the days are printed in list order.
     */
    val recursDaily: Boolean
    val recursWeekly: Boolean
    val recursBiWeekly: Boolean
    val recursMonthly: Boolean
    val recursMonthlyByDOM: Boolean
    val recursMonthlyByDOW: Boolean

    val dailyString: String
    val weeklyString: String
    val monthlyString: String

    private fun getEventRepeatingTypesDisplay(): Array<String> =
        resources.getStringArray(R.array.repeating_event_types_friendly)

    private fun getDaysDisplay(): Array<String> =
        resources.getStringArray(R.array.days_friendly)

    private fun getDaysMap(): HashMap<String, String> = fillDaysMap()

    private fun getOnTheNthIndexString(): Array<String> =
        resources.getStringArray(R.array.dow_index_friendly)
    private fun getOnStr(): String = resources.getString(R.string.on_with_spaces)

    private fun getAndStr(): String = resources.getString(R.string.and_with_spaces)

    fun getRecurRuleString(startDT: ZonedDateTime?): String {
        // The flags are checked in the order daily, weekly, biweekly, monthly, and the first true
        // one wins. With none set, the result is empty.
        val rule = if (recursDaily) {
            getEventRepeatingTypesDisplay()[DAILY_INDEX]
        } else if (recursWeekly) {
            val msg = getEventRepeatingTypesDisplay()[WEEKLY_INDEX]
            getWeeklyRepeatDays(msg)
        } else if (recursBiWeekly) {
            val msg = getEventRepeatingTypesDisplay()[BIWEEKLY_INDEX]
            getWeeklyRepeatDays(msg)
        } else if (recursMonthly) {
            val msg = getEventRepeatingTypesDisplay()[MONTHLY_INDEX]
            getMonthlyRecurText(msg, ZonedDateTime.from(startDT).toLocalDate())
        } else {
            ""
        }
        return rule
    }

    fun getWeeklyRepeatDays(startingMsg: String): String {
        var message = startingMsg

        /** Format: [repeat] on [day1], [day2] ... and [dayn]  */
        val selectedDays = this.selectedDays
        // Example: days A, B, C give msg + on + A + ", " + B + and + C, with each name cut to its
        // first three characters. A single day gets only the "on" word, and two days get "on" then
        // "and".
        val last = selectedDays.size - 1
        var dayIndex = 0
        for (day in selectedDays) {
            message += if (dayIndex == 0) {
                getOnStr()
            } else if (dayIndex == last) {
                getAndStr()
            } else {
                ", "
            }
            // A key missing from the days map still adds its separator but no name.
            getDaysMap()[day]?.let { message += it.substring(0, 3) }
            dayIndex += 1
        }
        return message
    }

    fun getMonthlyRecurText(startingMsg: String, startDate: LocalDate): String {
        var message: String = startingMsg
        // With the day-of-month option, the base text stands alone. With the day-of-week option,
        // it gains an ordinal and a weekday name. With neither flag set, the result is empty.
        if (!recursMonthlyByDOM) {
            if (recursMonthlyByDOW) {
                message += (
                    getOnTheNthIndexString()[indexDoWInMonth(startDate)] +
                        weekDayName(startDate)
                    )
            } else {
                message = ""
            }
        }
        return message
    }

    private fun fillDaysMap(): HashMap<String, String> {
        val daysMap = HashMap<String, String>()
        val keys = resources.getStringArray(R.array.days_week_keys)
        val n = keys.size
        // Pairs keys[i] with days_friendly[i], so both arrays must list the days in the same
        // order.
        for (i in 0 until n) {
            daysMap[keys[i]] = getDaysDisplay()[i]
        }
        return daysMap
    }

    companion object {

        // Indices into the repeating_event_types_friendly array
        private const val DAILY_INDEX = 0
        private const val WEEKLY_INDEX = 1
        private const val BIWEEKLY_INDEX = 2
        private const val MONTHLY_INDEX = 3

        /**
         * Days 1 to 7 give 0, days 8 to 14 give 1, and days 29 to 31 give 4, so dow_index_friendly
         * needs five entries.
         */
        fun indexDoWInMonth(startDT: LocalDate): Int {
            val monthDay = startDT.dayOfMonth
            return (monthDay - 1) / 7
        }

        /**
         * Uses the device's default locale rather than the resources, in full form.
         */
        fun weekDayName(startDate: LocalDate): String {
            return (
                startDate.dayOfWeek.getDisplayName(
                    TextStyle.FULL,
                    Locale.getDefault()
                )
                )
        }
    }
}
