/*
 * Derives a display color int for a team from its primary_color string.
 */
package com.brareno.android.core.utils.extensions

import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.utils.logging.SNLog

/**
 * parse team primary_color hex; missing, unparsable or white colors become black
 *
 * @return color
 */
@ColorInt
fun NginTeam.getTeamColorInt(): Int {
    val color: Int
    // The literal text "null" is treated the same as an empty value.
    if (TextUtils.isEmpty(primary_color) || "null" == primary_color) {
        color = Color.BLACK
    } else {
        try {
            // Accepts values with or without a leading '#', so "ff0000" is parsed as "#ff0000".
            color = if (primary_color!!.startsWith("#"))
                Color.parseColor(primary_color)
            else
                Color.parseColor("#" + primary_color)
        } catch (ex: java.lang.IllegalArgumentException) {
            SNLog.w("Team2", "Unable to parse color", ex)
            return Color.BLACK
        }

    }
    if (color == Color.WHITE) {
        return Color.BLACK
    }
    return color
}
