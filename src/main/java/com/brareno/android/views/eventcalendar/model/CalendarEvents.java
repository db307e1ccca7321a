/*
 * Holds a list of CalendarEvent objects that is re-sorted by start date after each add, and
 * answers which events fall on a given day by scanning the whole list.
 */
package com.brareno.android.views.eventcalendar.model;

import java.util.ArrayList;
import java.util.Collections;

import org.threeten.bp.LocalDate;

public class CalendarEvents {

    ArrayList<CalendarEvent> mEvents;

    /**
     * The given list is stored as is, without copying or sorting, so it follows start-date order
     * only once addEvent has run.
     */
    public CalendarEvents(ArrayList<CalendarEvent> events) {
        mEvents = events;
    }

    public CalendarEvents() {
        mEvents = new ArrayList<>();
        sort();
    }

    public void addEvent(CalendarEvent event) {
        if (mEvents == null) {
            mEvents = new ArrayList<>();
        }
        mEvents.add(event);
        // Collections.sort is stable, so events on the same date keep the order they were added
        // in, which is the order DayAdapter reads their colors.
        sort();
    }

    public ArrayList<CalendarEvent> getEventsOnDay(LocalDate date) {
        ArrayList<CalendarEvent> eventsOnDay = new ArrayList<>();
        for (CalendarEvent e : mEvents) {
            if (e.getStartDate().isEqual(date)) {
                eventsOnDay.add(e);
            }
        }
        return eventsOnDay;
    }

    private void sort() {
        Collections.sort(mEvents);
    }

    @Override
    public String toString() {
        String stringRep = "Number of events = " + mEvents.size() + "[";
        for (CalendarEvent e : mEvents) {
            stringRep += e.toString();
        }
        return stringRep + " ]";
    }
}
