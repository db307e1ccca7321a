/*
 * Holds app-wide schedule strings and colors, read through static getters and filled from Android
 * resources by init.
 */
package com.brareno.android.schedule

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

object ScheduleUtils {
    private var allDayEvent = ""
    @JvmStatic fun getAllDayEvent() = allDayEvent
    private var todayString = ""
    @JvmStatic fun getTodayString() = todayString

    @ColorInt
    private var defaultTeamColor: Int = 0
    @JvmStatic fun getDefaultTeamColor(): Int = defaultTeamColor

    private const val DEFAULT_SPORT_ID = 0

    private var contentColor: Int = 0
    @JvmStatic fun getContentColor(): Int = contentColor

    /**
     * Starts as Color.RED. The other colors start at 0, so only this one has a real color before
     * init runs.
     */
    private var alertColor: Int = Color.RED
    @JvmStatic fun getAlertColor(): Int = alertColor
    private var successColor: Int = 0
    @JvmStatic fun getSuccessColor(): Int = successColor
    private var tbd = ""
    @JvmStatic fun getTbd() = tbd

    private var tBDTeam = ""
    @JvmStatic fun getTBDTeam() = tBDTeam

    /**
     * Overwrites all values.
     */
    @JvmStatic
    fun init(context: Context) {
        // Until init runs, each getter returns its field initializer. Calling init again, for
        // example with a new configuration, replaces every value.
        defaultTeamColor = ContextCompat.getColor(context, R.color.gray)
        allDayEvent = context.getString(R.string.all_day_event)
        todayString = context.getString(R.string.today)
        contentColor = ContextCompat.getColor(context, R.color.color_content)
        alertColor = ContextCompat.getColor(context, R.color.color_alert)
        tbd = context.getString(R.string.tbd)
        // tBDTeam copies the tbd resource string, so getTbd and getTBDTeam return the same text.
        tBDTeam = tbd
        successColor = ContextCompat.getColor(context, R.color.color_success)
    }
}
