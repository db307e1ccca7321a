/*
 * Supplies the cells of a Sunday-first month grid, where each position is either a blank cell
 * before the 1st or one day of the displayed month. determineCount derives the cell count and
 * blank offset from the month given to setMonth, or from the current month on the first getCount
 * if none was set. getView recycles cells through ViewHolder, and populateDayView styles each day
 * for today, the selected date and up to three event dots colored by getColorPalette. setEvents
 * and setSelectedDate replace shared state and call notifyDataSetChanged so visible cells are
 * rebound.
 */
package com.brareno.android.views.eventcalendar.month;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.drawable.ColorUtils;
import com.brareno.android.utils.views.ViewUtils;
import com.brareno.android.views.R;
import com.brareno.android.views.eventcalendar.model.CalendarEvent;
import com.brareno.android.views.eventcalendar.model.CalendarEvents;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

class DayAdapter extends BaseAdapter {

    /**
     * Dot slots per cell: the first two show event colors, and the third is a plus marker used
     * when a day has three or more events.
     */
    private static final int MAX_NUM_EVENT_DOTS = 3;

    private final Context mContext;

    private LocalDate mCurrentMonth;

    /**
     * Total cells (blank leading cells plus days in the month) and the blank count; determineCount
     * always sets both together.
     */
    private int mCount;
    private int mFirstDayOfMonthOffset;

    private LocalDate mToday;
    private CalendarEvents mEvents;
    private LocalDate mSelectedDate;

    private final Drawable mTodayBackground;
    private final Drawable mSelectedDayBackground;
    private final Drawable mPlusBackground;
    private final int mRegularDayTextColor;
    private final int mTodayTextColor;

    DayAdapter(Context context) {
        mCount = 0;
        mContext = context;
        mToday = DateUtils.nowDate();
        mTodayBackground = ColorUtils.getDrawableCopyWithTintColor(
                mContext, R.drawable.circle_grey, ContextCompat.getColor(mContext, R.color.colorAccent));
        mSelectedDayBackground = ColorUtils.getDrawableCopyWithTintColor(
                mContext, R.drawable.circle_grey, ContextCompat.getColor(mContext, R.color.calendar_selected_grey));
        mPlusBackground = ColorUtils.getDrawableCopyWithTintColor(
                mContext, R.drawable.ic_add_black, ContextCompat.getColor(mContext, R.color.calendar_plus_color));
        mRegularDayTextColor = ContextCompat.getColor(mContext, R.color.calendar_day_text_color);
        mTodayTextColor = ContextCompat.getColor(mContext, R.color.white);
    }

    @Override
    public int getCount() {
        // if we haven't set mCount yet, do so. Else return the previous value.
        // Minimum 28 days in a month so we're good until then.
        if (mCount < 28) {
            determineCount();
        }
        return mCount;
    }

    private void determineCount() {
        if (mCurrentMonth == null) {
            mCurrentMonth = DateUtils.nowDate().withDayOfMonth(1);
        }
        // Weeks start on Sunday, so a Sunday (7) has no leading empty cells
        mFirstDayOfMonthOffset = mCurrentMonth.getDayOfWeek().getValue();
        // getValue runs from Monday = 1 to Sunday = 7, so Monday gives one leading blank and
        // Saturday six; for example, a 31-day month starting on Wednesday gets offset 3 and 34
        // cells.
        if (mFirstDayOfMonthOffset == 7) mFirstDayOfMonthOffset = 0;
        mCount = mCurrentMonth.lengthOfMonth() + mFirstDayOfMonthOffset;
    }

    LocalDate getMonth() {
        return mCurrentMonth;
    }

    void setMonth(LocalDate date) {
        mCurrentMonth = date.withDayOfMonth(1);
        determineCount();
    }

    int getNumRows() {
        // Rounds cells up to whole weeks: 34 cells give 33/7 + 1 = 5 rows, and 36 cells give 35/7
        // + 1 = 6.
        return ((getCount() - 1) / 7) + 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions below the offset return null for blank cells; others map to day position -
        // offset + 1, so with offset 3, position 3 is the 1st.
        if (position >= mFirstDayOfMonthOffset) {
            return LocalDate.of(mCurrentMonth.getYear(), mCurrentMonth.getMonthValue(), position - mFirstDayOfMonthOffset + 1);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LocalDate date = (LocalDate) getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_event_calendar_day, parent, false);
            holder = new ViewHolder();
            holder.parent = convertView.findViewById(R.id.ecv_day_root);
            holder.day = convertView.findViewById(R.id.ecv_tv_day);
            holder.dot[0] = convertView.findViewById(R.id.ecv_dot1);
            holder.dot[1] = convertView.findViewById(R.id.ecv_dot2);
            holder.dot[2] = convertView.findViewById(R.id.ecv_dot3);
            // The plus drawable is set only at inflation, because binding never changes the third
            // dot's background.
            ViewUtils.setBackground(holder.dot[2], mPlusBackground);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        populateDayView(date, holder);
        return convertView;
    }

    private void populateDayView(LocalDate date, ViewHolder holder) {
        if (date == null) {
            holder.parent.setVisibility(View.INVISIBLE);
        } else {
            holder.parent.setVisibility(View.VISIBLE);

            String val = DateTimeFormatter.ofPattern("d").format(date);
            holder.day.setText(val);
            // Today's styling takes precedence, so a selected today keeps the today background
            // rather than the selection circle.
            if (date.isEqual(mToday)) {
                ViewUtils.setBackground(holder.day, mTodayBackground);
                holder.day.setTextColor(mTodayTextColor);
                holder.day.setTypeface(null, Typeface.BOLD);
            } else {
                holder.day.setTextColor(mRegularDayTextColor);
                holder.day.setTypeface(null, Typeface.NORMAL);
                // A null background clears a selection circle left on a recycled cell.
                Drawable background = mSelectedDate != null && date.isEqual(mSelectedDate) ?
                        mSelectedDayBackground : null;
                ViewUtils.setBackground(holder.day, background);
            }

            if (mEvents != null) {
                ArrayList<CalendarEvent> data = mEvents.getEventsOnDay(date);
                int[] palette = getColorPalette(data);
                int i;
                // With 1 event, dot 0 is tinted and the loop exits with i = 1, so dots 1 and 2 are
                // hidden below. With 3 or more events, dots 0 and 1 are tinted and the third event
                // ends the loop with the plus dot visible.
                for (i = 0; i < data.size(); i++) {
                    holder.dot[i].setVisibility(View.VISIBLE);
                    if (i < MAX_NUM_EVENT_DOTS - 1) {
                        final Drawable circle = ColorUtils.getDrawableCopyWithTintColor(
                                mContext, R.drawable.circle_grey, palette[i]);
                        ViewUtils.setBackground(holder.dot[i], circle);
                    } else {
                        // the last dot keeps its plus background
                        i++;
                        // Breaking here keeps days with more than three events from indexing past
                        // the dot array; i was already advanced, so the hiding loop skips the plus
                        // dot.
                        break;
                    }
                }
                // With no events, all three dots are hidden.
                for(; i < MAX_NUM_EVENT_DOTS; i++) {
                    holder.dot[i].setVisibility(View.GONE);
                }
            }
        }
    }

        /**
         * Picks up to two dot colors: a color is taken whenever it differs from the previous
         * event's color, stopping once two are found, so [A, B, C] gives A, B and [A, A, B] gives
         * A, B.
         */
        private int[] getColorPalette(ArrayList<CalendarEvent> data) {
        int desiredSize = 2;
        int[] palette = new int[desiredSize];
        int paletteIdx = 0;
        int previousColor = -1;
        for (CalendarEvent e : data) {
            int color = e.getColor();
            if (previousColor != color) {
                palette[paletteIdx] = color;
                paletteIdx++;

                if (paletteIdx == desiredSize) break;
            }
            previousColor = color;
        }

        int numEvents = data.size();

        // With one event, paletteIdx 1 equals numEvents 1, so slot 1 stays 0; it is never read,
        // since only one dot is tinted.
        if (paletteIdx != desiredSize &&  paletteIdx < numEvents) {
            // Palette is not filled, but there are still more events (e.g. [A A]),
            // so the next slot takes the color of the last event.
            palette[paletteIdx] = data.get(numEvents-1).getColor();
        }
        return palette;
    }

    void setEvents(CalendarEvents events) {
        mEvents = events;
        notifyDataSetChanged();
    }

    void setSelectedDate(LocalDate date) {
        mSelectedDate = date;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        View parent;
        TextView day;
        View[] dot = new View[MAX_NUM_EVENT_DOTS];
    }
}
