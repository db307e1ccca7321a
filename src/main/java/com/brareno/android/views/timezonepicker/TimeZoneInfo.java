package com.brareno.android.views.timezonepicker;

import java.util.Locale;
import java.util.TimeZone;

/**
 * One time zone as the picker shows it: its id, and its name with its offset from GMT at a given
 * moment.
 */
public class TimeZoneInfo {

    public final String mTzId;
    final String mDisplayName;

    public TimeZoneInfo(String tzId, long time) {
        mTzId = tzId;
        TimeZone timeZone = TimeZone.getTimeZone(tzId);
        int offsetMinutes = timeZone.getOffset(time) / 60000;
        mDisplayName = String.format(Locale.US, "%s (GMT%s%02d:%02d)", tzId.replace('_', ' '),
                offsetMinutes < 0 ? "-" : "+", Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
    }
}
