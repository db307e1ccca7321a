package com.brareno.android.core.api.realm.utils;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.brareno.android.utils.logging.SNLog;

public final class TeamModelUtils {

    private static final String TAG = "TeamModelUtils";

    private TeamModelUtils() {}

    /**
     * convenience method to get the @ColorInt for the given team color string
     * @return   valid color if a non empty and valid color was specified, 0 otherwise
     */
    @ColorInt
    public static int getTeamColor(String teamColor) {
        final int color;

        // The literal text "null" is treated the same as an empty value.
        if (TextUtils.isEmpty(teamColor) || "null".equals(teamColor)) {
            color = 0;
        } else {
            // Hex without a prefix is accepted: "ff0000" becomes "#ff0000".
            if (!teamColor.startsWith("#")) {
                teamColor = "#" + teamColor;
            }
            try {
                // A 0 result is ambiguous: "#00000000" parses to 0, the same value returned for no
                // color.
                color = Color.parseColor(teamColor);
            } catch (IllegalArgumentException e) {
                SNLog.w(TAG, "Unable to parse color string " + teamColor);
                return 0;
            }
        }
        return color;
    }

}
