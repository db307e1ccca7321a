/*
 * Turns raw values into display text. formatStandingsValue picks an integer or fixed-decimal
 * rendering from a type key, and falls back to "0" for an unknown key or unparsable input.
 * convertPhoneNumberForDisplay formats a phone number for the device's country, and returns the
 * caller's fallback text when the input is empty or cannot be formatted.
 */
package com.brareno.android.utils.format;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareno.android.utils.logging.SNLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class Format {
    private static final String TAG = Format.class.getSimpleName();

    /**
     * These shared formatters are built once, with the default locale, when the class loads, so
     * decimal separators follow that locale. The patterns give exactly one, two or three fraction
     * digits; for example, 2.5 becomes 2.50 with two.
     */
    private static NumberFormat sDecimal1Format = new DecimalFormat("0.0");
    private static NumberFormat sDecimal2Format = new DecimalFormat("0.00");
    private static NumberFormat sDecimal3Format = new DecimalFormat("0.000");

    private static final String INTEGER = "integer";
    private static final String DECIMAL_1 = "decimal_1";
    private static final String DECIMAL_2 = "decimal_2";
    private static final String DECIMAL_3 = "decimal_3";
    private static final String FALLBACK = "0";

    private Format() {
    }

    /**
     * Formats a standings value based on its field type.
     */
    public static String formatStandingsValue(String type, String inputValue) {

        String formatValue = "";
        if (TextUtils.isEmpty(type)) {
            type = INTEGER;
        }
        if (TextUtils.isEmpty(inputValue)) {
            inputValue = FALLBACK;
        }

        try {
            switch (type) {
                case INTEGER:
                    // The text is parsed as a double and truncated toward zero, so "3.7" gives "3"
                    // and "-2.9" gives "-2"; the integer type therefore also accepts decimal text.
                    formatValue = Integer.valueOf(Double.valueOf(inputValue).intValue()).toString();
                    break;
                case DECIMAL_1:
                    formatValue = sDecimal1Format.format(Double.valueOf(inputValue));
                    break;
                case DECIMAL_2:
                    formatValue = sDecimal2Format.format(Double.valueOf(inputValue));
                    break;
                case DECIMAL_3:
                    formatValue = sDecimal3Format.format(Double.valueOf(inputValue));
                    break;
                default:
                    formatValue = FALLBACK;
                    break;
            }
        } catch (NumberFormatException nfe) {
            // NumberFormatException is a subclass of IllegalArgumentException, so unparsable text
            // such as "abc" lands here. The next catch takes any other IllegalArgumentException,
            // and both log a warning and return "0".
            SNLog.w(TAG, "for value = " + inputValue, nfe);
            formatValue = FALLBACK;
        } catch (IllegalArgumentException iae) {
            SNLog.w(TAG, "for value = " + inputValue, iae);
            formatValue = FALLBACK;
        }

        return formatValue;
    }

    @NonNull
    public static String convertPhoneNumberForDisplay(@Nullable String phoneNumber, @NonNull String fallback) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return fallback;
        }

        // Takes the region code of the default locale, such as "GB". Any code that is not two
        // characters long, such as an empty region or a numeric one like "419", is replaced with
        // "US".
        String locale = Locale.getDefault().getCountry();
        if (TextUtils.isEmpty(locale) || locale.length() != 2) {
            locale = "US";
        }

        String formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber, locale);
        // PhoneNumberUtils.formatNumber returns null when it cannot format the number for that
        // region.
        if (formattedNumber == null) {
            return fallback;
        }
        return formattedNumber;
    }
}
