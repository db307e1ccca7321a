/*
 * Composite month view that inflates a grid layout, backs it with a DayAdapter, and turns taps on
 * day cells into a date callback plus a selection highlight. The public setters forward to the
 * adapter, which owns the month, the events and the selected date. getNumRows reports how many
 * week rows the current month needs.
 */
package com.brareno.android.views.eventcalendar.month;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brareno.android.views.R;
import com.brareno.android.views.eventcalendar.EventCalendarView;
import com.brareno.android.views.eventcalendar.model.CalendarEvents;

import io.reactivex.functions.BiConsumer;

import org.threeten.bp.LocalDate;

public class MonthView extends ConstraintLayout implements AdapterView.OnItemClickListener {

    private DayAdapter mAdapter;

    private BiConsumer<LocalDate, Integer> mDateChangedSubscriber;

    /**
     * Only the two-argument constructor exists, which is the one LayoutInflater calls when the
     * view is declared in XML.
     */
    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mAdapter = new DayAdapter(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.view_event_calendar_month, this, true);
        GridView grid = content.findViewById(R.id.ecv_grid);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(this);
    }

    public LocalDate getMonth() {
        return mAdapter.getMonth();
    }

    public void setMonth(LocalDate date) {
       mAdapter.setMonth(date);
    }

    public void setSelectedDate(LocalDate date) {
        mAdapter.setSelectedDate(date);
    }

    public int getNumRows() {
        return mAdapter.getNumRows();
    }

    public void setEvents(CalendarEvents events) {
        mAdapter.setEvents(events);
    }

    public void setDateChangedSubscriber(BiConsumer<LocalDate, Integer> listener) {
        mDateChangedSubscriber = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalDate date = (LocalDate) mAdapter.getItem(position);
        // Blank leading cells yield a null date and send no callback.
        if (mDateChangedSubscriber != null && date != null) {
            // BiConsumer.accept declares Exception, so failures in the subscriber are caught and
            // printed instead of propagating out of the click handler.
            try {
                // 2 marks a change made by clicking a day
                mDateChangedSubscriber.accept(date, EventCalendarView.DATE_CHANGED_BY_TAP);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs for blank cells too, where the null date clears the highlight; it runs after the
        // subscriber has been called.
        mAdapter.setSelectedDate(date);
    }
}
