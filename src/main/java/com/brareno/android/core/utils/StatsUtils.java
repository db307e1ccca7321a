/*
 * Turns a numeric stat held as a string into display text, choosing the rounding or layout by a
 * format name; empty or null input gives an empty string.
 */
package com.brareno.android.core.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Locale;

public final class StatsUtils {
    private StatsUtils() {
    }

    public static String formatStat(String rawVal, String format) {
        if (TextUtils.isEmpty(rawVal)) {
            return "";
        }

        // Non-numeric input makes Float.parseFloat throw NumberFormatException, which is not
        // caught here.
        float floatVal = Float.parseFloat(rawVal);
        // these formatters just have to handle rounding to a certain number of decimal places
        switch (format) {
            case "percentage":
                // The raw value is a fraction: 0.256 becomes 25.6, and 0.5 becomes 50 because #
                // drops a zero decimal.
                return new DecimalFormat("#.#").format(floatVal * 100);
            case "IP": // whole thirds, plus the remaining fraction as " n/3"; a zero whole part is dropped when there is a fraction
                // For 7, 7/3 is about 2.33 with floor 2.0, the leftover (2.33 - 2) * 3 rounds to
                // 1, and the result is 2.0 1/3. For 2 the whole part is 0, so the result is " 2/3"
                // with a leading space. For 6 it is 2.0.
                double remainder = Math.floor(floatVal / 3);
                String mod = "";
                if (remainder < floatVal / 3) {
                    mod = " " + new DecimalFormat("#").format(((floatVal / 3 - remainder) * 3));
                    mod += "/3";
                }

                String actual = "";
                if (remainder == 0 && !TextUtils.isEmpty(mod)) {
                    actual = "";
                } else {
                    actual = String.valueOf(remainder);
                }
                return actual + mod;
            case "minutes_and_seconds": // convert the raw seconds into 0:00 format
                // The cast truncates fractions: 125.9 becomes 125, which prints as 2:05.
                int intVal = (int) floatVal;
                int minutes = intVal / 60;
                int seconds = intVal % 60;

                return String.format(Locale.ROOT, "%d:%02d", minutes, seconds);
            case "decimal_1":
                return new DecimalFormat("#.#").format(floatVal);
            case "decimal_2":
                return new DecimalFormat("#.##").format(floatVal);
            case "decimal_3":
                return new DecimalFormat("#.###").format(floatVal);
            case "float_1":
                return new DecimalFormat("#.#").format(floatVal);
            case "float_2":
                return new DecimalFormat("#.##").format(floatVal);
            case "float_3":
                return new DecimalFormat("#.###").format(floatVal);
            case "integer":
                // Uses the same one-decimal pattern as decimal_1, so 3.46 prints as 3.5 and 3.0 as
                // 3.
                return new DecimalFormat("#.#").format(floatVal);
            case "integer_or_float_1":
                return new DecimalFormat("#.#").format(floatVal);
            default: {
                // Whole values go through String.valueOf, so 12 prints as 12.0; other values keep
                // up to three decimals, so 1.23456 prints as 1.235.
                if (Math.floor(floatVal) == floatVal) {
                    return String.valueOf(floatVal);
                } else {
                    return new DecimalFormat("#.###").format(floatVal);
                }
            }
        }
    }
}
