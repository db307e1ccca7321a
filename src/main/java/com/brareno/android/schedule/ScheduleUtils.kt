package com.brareno.android.schedule

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Every value here is a placeholder until init runs: empty strings, 0 colors and Color.RED for
 * alertColor.
 */
object ScheduleUtils {
    @JvmStatic
    var allDayEvent = ""
    @JvmStatic
    var todayString = ""

    @ColorInt
    @JvmStatic
    var defaultTeamColor: Int = 0

    private const val DEFAULT_SPORT_ID = 0

    @JvmStatic
    var contentColor: Int = 0

    @JvmStatic
    var alertColor: Int = Color.RED
    @JvmStatic
    var successColor: Int = 0
    @JvmStatic
    var tbd = ""

    @JvmStatic
    var tBDTeam = ""

    /**
     * Overwrites all values except defaultTeamColor, which keeps whatever was assigned elsewhere.
     */
    @JvmStatic
    fun init(context: Context) {
        allDayEvent = context.getString(R.string.all_day_event)
        todayString = context.getString(R.string.today)
        contentColor = ContextCompat.getColor(context, R.color.color_content)
        alertColor = ContextCompat.getColor(context, R.color.color_alert)
        tbd = context.getString(R.string.tbd)
        // tBDTeam is given the same text as tbd.
        tBDTeam = tbd
        successColor = ContextCompat.getColor(context, R.color.color_success)
    }
}
