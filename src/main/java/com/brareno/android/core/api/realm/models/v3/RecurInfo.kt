/*
 * Realm-stored recurrence settings: start and end times, frequency, interval, day, day step, month
 * day and duration in minutes.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject

import java.util.Date

open class RecurInfo : RealmObject() {
    var start_date_time: Date? = null
    var end_date_time: Date? = null
    var frequency: String? = null
    var interval: Int = 0
    var day: Days? = null
    var day_step: Int = 0
    var month_day: Int = 0
    var duration_min: Long = 0
    var realmUpdatedAt: Date? = null

    /**
     * Lists every field except realmUpdatedAt, so two values that differ only there print the
     * same.
     */
    override fun toString(): String {
        return "RecurInfo(start_date_time=$start_date_time, end_date_time=$end_date_time, frequency=$frequency, interval=$interval, day=$day, day_step=$day_step, month_day=$month_day, duration_min=$duration_min)"
    }
}
