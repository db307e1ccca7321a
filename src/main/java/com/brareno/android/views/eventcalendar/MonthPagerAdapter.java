/*
 * Supplies one MonthView per month for a ViewPager, where a position is year*12+month and
 * getMonthFromPosition reverses it. Month views are pooled in Page holders: destroyItem frees a
 * holder by resetting its position, and findOrCreatePage reuses a holder already bound to the
 * position, then a free one, and only then creates one. Events, the date-change subscriber and the
 * selected date are stored and pushed to every pooled view, so reused and new pages stay in step.
 */
package com.brareno.android.views.eventcalendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.brareno.android.views.R;
import com.brareno.android.views.eventcalendar.model.CalendarEvent;
import com.brareno.android.views.eventcalendar.model.CalendarEvents;
import com.brareno.android.views.eventcalendar.month.MonthView;

import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

class MonthPagerAdapter extends PagerAdapter {

    /**
     * 25,200 positions, so the last page, 25,199, is November 2099.
     */
    private final static int MAX_MONTHS = 2100 * 12;

    private final Context mContext;
    private CalendarEvents mEvents;
    private ArrayList<Page> mPages = new ArrayList<>();
    /**
     * Marks a Page bound to no position and free for reuse.
     */
    private final static int AVAILABLE_POSITION = -999999;
    private final float mRowHeight;
    private final float mViewPadding;
    private BiConsumer<LocalDate, Integer> mDateChangedSubscriber;

    private class Page {
        MonthView view;
        int position = AVAILABLE_POSITION;

        Page() {
            view = new MonthView(mContext, null);
            view.setDateChangedSubscriber(mDateChangedSubscriber);
        }

        void setMonth(LocalDate date) {
            view.setMonth(date);
        }
    }

    MonthPagerAdapter(Context context, BiConsumer<LocalDate, Integer> dateChangedSubscriber) {
        super();
        mContext = context;
        mDateChangedSubscriber = dateChangedSubscriber;

        Resources r = context.getResources();
        mRowHeight = r.getDimension(R.dimen.ecv_date_row_height);
        mViewPadding = r.getDimension(R.dimen.ecv_month_padding);
    }

    static int getPagePosition(LocalDate date) {
        return getYearMonth(date);
    }

    static LocalDate getMonthFromPosition(int position) {
        // Example: 2024*12+3 = 24291 gives month 3, year 2024; December, 24300, has remainder 0,
        // so it becomes month 12 and the position drops to 24299 to give year 2024 rather than
        // 2025.
        int month = position % 12;
        int year;
        if (month == 0) {
            month = 12;
            position--;
        }
        year = position / 12;
        return LocalDate.of(year, month, 1);
    }

    private static  int getYearMonth(LocalDate date) {
        return date.getYear() * 12 + date.getMonthValue();
    }

    @Override
    public int getCount() {
        return MAX_MONTHS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Page page = findOrCreatePage(position);
        page.setMonth(getMonthFromPosition(position));
        // Returns the view itself as the page key, which isViewFromObject matches by identity.
        container.addView(page.view, 0);
        return page.view;
    }

    @Override
    public void destroyItem(final ViewGroup container, int position, Object object) {
        for (Page p : mPages) {
            if (p.position == position) {
                container.removeView(p.view);
                p.position = AVAILABLE_POSITION;
                break;
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * May bind a pooled page to a position the pager has not created yet, so the height is known
     * before the page appears.
     */
    float getPageHeight(int position) {
        Page page = findOrCreatePage(position);
        // Height is the number of date rows times the row height, plus the month padding.
        return (mRowHeight * page.view.getNumRows()) + mViewPadding;
    }

    public String toString(int position) {
        Page page = findOrCreatePage(position);
        LocalDate date = page.view.getMonth();
        if (date != null) {
            // Full month name and year, in the default locale.
            return DateTimeFormatter.ofPattern("MMMM yyyy").format(date);
        } else {
            return "Date not set";
        }
    }

    private Page findOrCreatePage(int position) {
        for (Page p : mPages) {
            if (p.position == position) {
                return p;
            }
        }

        Page p = findAvailableOrCreatePage();
        p.position = position;
        p.setMonth(getMonthFromPosition(position));
        return p;
    }

    private Page findAvailableOrCreatePage() {
        for (Page page:mPages) {
            if (page.position == AVAILABLE_POSITION) { return page; }
        }

        Page page = new Page();
        // New pages get the current events here, since setEvents and addEvent only reach pages
        // already in the pool.
        page.view.setEvents(mEvents);
        mPages.add(page);
        return page;
    }

    void setEvents(CalendarEvents events) {
        mEvents = events;
        for (Page page : mPages) {
            page.view.setEvents(events);
        }
    }

    void addEvent(CalendarEvent event) {
        if (mEvents == null) {
            // Starts an empty event set if none was given, then re-sends the whole set to every
            // page.
            mEvents = new CalendarEvents();
        }
        mEvents.addEvent(event);
        for (Page page:mPages) {
            page.view.setEvents(mEvents);
        }
    }

    void setDateChangedSubscriber(BiConsumer<LocalDate, Integer> subscriber) {
        mDateChangedSubscriber = subscriber;
        for (Page p : mPages) {
            p.view.setDateChangedSubscriber(mDateChangedSubscriber);
        }
    }

    void setSelectedDate(LocalDate date) {
        for (Page page :mPages) {
            page.view.setSelectedDate(date);
        }
    }
}
