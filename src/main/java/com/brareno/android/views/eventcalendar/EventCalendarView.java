/*
 * A horizontally paged month calendar whose ViewPager positions encode year*12+month, with pages
 * supplied by MonthPagerAdapter. Selecting a page updates the current month and selected date,
 * then reports the change to the subscriber with DATE_CHANGED_BY_SWIPE after a short delay, while
 * setSelectedDate moves to another month without that report. The view's height is forced to that
 * of the selected month's page, and events, selection and the subscriber are handed down to the
 * adapter.
 */
package com.brareno.android.views.eventcalendar;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.views.R;
import com.brareno.android.views.eventcalendar.model.CalendarEvent;
import com.brareno.android.views.eventcalendar.model.CalendarEvents;

import io.reactivex.functions.BiConsumer;

import org.threeten.bp.LocalDate;

public class EventCalendarView extends ViewPager {
    public final static int DATE_CHANGED_BY_SWIPE = 1;
    public final static int DATE_CHANGED_BY_TAP = 2;

    private MonthPagerAdapter mAdapter;
    private LocalDate mCurrentMonth;
    private BiConsumer<LocalDate, Integer> mDateChangeSubscription;
    private boolean mFirstLayout = true;
    /**
     * Set by setSelectedDate just before it changes page, so the next onPageSelected keeps the
     * caller's date and skips the report; that onPageSelected clears it again.
     */
    private boolean mIntiatedFromDateSelection = false;

    private int mMinimumViewHeight;
    /**
     * Height used by onMeasure; stays 0 until a page is selected or getViewHeight fills it in.
     */
    private int mViewHeight;
    private int mHintSwipeDistance;

    public EventCalendarView(Context context,  AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        // The subscriber is still null here; setDateChangeSubscriber passes the real one to the
        // adapter later.
        mAdapter = new MonthPagerAdapter(context, mDateChangeSubscription);
        setAdapter(mAdapter);
        setupPageChangeListener();

        mCurrentMonth = DateUtils.nowDate();
        setMonth(DateUtils.nowDate());


        Resources r = getResources();
        mMinimumViewHeight = (int)r.getDimension(R.dimen.ecv_month_padding);
        mHintSwipeDistance = (int)r.getDimension(R.dimen.ecv_hint_swipe);

    }

    private void setupPageChangeListener() {

        final Handler handler = new Handler();
        // Reads mCurrentMonth when it runs, not when posted, so it reports the month selected at
        // that moment.
        final Runnable notifyRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mDateChangeSubscription.accept(mCurrentMonth,DATE_CHANGED_BY_SWIPE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mViewHeight = (int)mAdapter.getPageHeight(i);
                mCurrentMonth = MonthPagerAdapter.getMonthFromPosition(i);
                if (!mIntiatedFromDateSelection) {
                    LocalDate today = DateUtils.nowDate();
                    // Example: swiping to today's month selects today; swiping to any other month
                    // selects its first day, since getMonthFromPosition always returns day 1.
                    mCurrentMonth = (mCurrentMonth.getMonthValue() != today.getMonthValue()
                             || mCurrentMonth.getYear() != today.getYear()) ?
                            mCurrentMonth : today;
                    mAdapter.setSelectedDate(mCurrentMonth);

                    if (mDateChangeSubscription != null) {
                        // The subscriber is called 400 ms later through this Handler, not inside
                        // the page-change callback.
                        handler.postDelayed(notifyRunnable, 400);
                    }
                }
                mIntiatedFromDateSelection = false;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width from the parent spec but replaces the height with mViewHeight, so the
        // pager follows the selected month's row count.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), mViewHeight);
    }

    public void setDateChangeSubscriber(BiConsumer<LocalDate, Integer> subscription) {
        mDateChangeSubscription = subscription;
        mAdapter.setDateChangedSubscriber(subscription);
    }

    public void setMonth(final LocalDate date) {
        // On the first call the jump waits one second and is not animated; later calls animate the
        // move.
        if (mFirstLayout) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCurrentItem(MonthPagerAdapter.getPagePosition(date),false);
                    mFirstLayout = false;
                }
            },1000);
        } else {
            setCurrentItem(MonthPagerAdapter.getPagePosition(date),true);
        }

    }

    public int getCurrentMonth() {
        return mCurrentMonth.getMonthValue();
    }

    public void setSelectedDate(LocalDate date) {
        mAdapter.setSelectedDate(date);
        // Changes page only if the date falls in another month or year; within the current month
        // only the adapter's selection changes.
        if (mCurrentMonth == null || date.getMonthValue() != mCurrentMonth.getMonthValue()
            || date.getYear() != mCurrentMonth.getYear()) {
            mIntiatedFromDateSelection = true;
            setMonth(date);
        }
    }

    public void setEvents(CalendarEvents events) {
        mAdapter.setEvents(events);
    }

    public void addEvent(CalendarEvent event) { mAdapter.addEvent(event); }

    public int getViewHeight() {
        // Example: before any page is selected mViewHeight is 0, below the padding minimum, so it
        // is computed from the current page's rows.
        if (mViewHeight < mMinimumViewHeight) {
            mViewHeight = (int)mAdapter.getPageHeight(getCurrentItem());
        }
        return mViewHeight;
    }

    public void showSwipeHint() {
        // One listener serves both animators and keeps the last value, so each update scrolls by
        // the difference; values 0, 30, 100 scroll by 0, 30, 70, and the return run brings the
        // total back to 0.
        ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
            int prevValue = 0;
            Integer animatedValue;
            int scrollValue;
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatedValue = (Integer)valueAnimator.getAnimatedValue();
                scrollValue = animatedValue - prevValue;
                prevValue = animatedValue;
                scrollBy(scrollValue, 0);
            }
        };
        ValueAnimator animator = ValueAnimator.ofInt(0, mHintSwipeDistance);
        animator.addUpdateListener(listener);
        animator.setDuration(900);

        ValueAnimator animatorReturn = ValueAnimator.ofInt(mHintSwipeDistance, 0);
        animatorReturn.setInterpolator(new BounceInterpolator());
        animatorReturn.addUpdateListener(listener);
        animatorReturn.setStartDelay(300);
        animatorReturn.setDuration(600);

        AnimatorSet animatorSet =  new AnimatorSet();
        // After a one-second delay: 900 ms out by mHintSwipeDistance, a 300 ms pause, then a 600
        // ms bouncing return.
        animatorSet.playSequentially(animator, animatorReturn);
        animatorSet.setStartDelay(1000);
        animatorSet.start();

    }


}
