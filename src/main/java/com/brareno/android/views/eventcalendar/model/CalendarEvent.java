/*
 * Value object for one calendar entry, holding a start date and a packed color int; instances
 * order by start date, so lists of them sort chronologically with Collections.sort.
 */
package com.brareno.android.views.eventcalendar.model;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import org.threeten.bp.LocalDate;

public class CalendarEvent implements Comparable<CalendarEvent> {
    private LocalDate mStartDate;
    @ColorInt
    private int mColor;

    public CalendarEvent(LocalDate startDate, @ColorInt int color) {
        mStartDate = startDate;
        mColor = color;
    }

    LocalDate getStartDate() {
        return mStartDate;
    }

    public @ColorInt int getColor() {
        return mColor;
    }

    @Override
    public String toString() {
        return "Event{" +
                "color=" + mColor +
                ", startDate=" + mStartDate +
                '}';
    }

    /**
     * Compares only start dates, so two events on the same day compare as equal whatever their
     * color.
     */
    @Override
    public int compareTo(@NonNull CalendarEvent event) {
        return mStartDate.compareTo(event.getStartDate());
    }
}
