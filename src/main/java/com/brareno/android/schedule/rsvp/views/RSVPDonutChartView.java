/*
 * Draws an RSVP summary as an animated DecoView arc with a bold count and a caption centered over
 * it. All constructors reach init, which builds the views and the chart series and then animates
 * once to the starting zero values. After that, setValues stores the counts, updateSeriesValues
 * turns them into running totals, and invalidateChart queues one animation event per segment,
 * scaled to a percent of the total. The counts and the total also go into a parcelable SavedState,
 * and on restore they are replayed through setValues.
 */
package com.brareno.android.schedule.rsvp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.brareno.android.schedule.R;

public class RSVPDonutChartView extends FrameLayout {
    /**
     * Slots in the three local arrays; the DecoView series numbers for the same segments are the
     * ones kept in mSeriesIndex.
     */
    private static final int INDEX_GOING = 0;
    private static final int INDEX_MAYBE = 1;
    private static final int INDEX_NOT_GOING = 2;
    /**
     * Serves as the range of every series and as the default total, so each segment value is a
     * percent from 0 to 100.
     */
    private static final int MAX_PERCENT = 100;
    private static final int DONUT_CHART_ROTATE_ANGLE = 180;
    /**
     * Passed to configureAngles as the arc's total sweep and its rotation, so the donut covers 330
     * of the 360 degrees.
     */
    private static final int DONUT_CHART_TOTAL_ANGLE = 330;
    private static final boolean IS_SPIN_CLOCKWISE = false;
    /**
     * Added to the base line width in steps: going gets 1.5 extra, maybe 1.0 and not going 0.5, so
     * every colored segment is a little thicker than the grey background arc.
     */
    private static final float DELTA_WIDTH = 0.5f;

    private int mColorGoing;
    private int mColorMaybe;
    private int mColorNotGoing;
    private int mColorNoResponse;
    private float mDonutLineWidth;

    /**
     * Never zero or negative, because setValues swaps in 100 for such totals, so the division in
     * invalidateChart is always defined.
     */
    private int mTotal = MAX_PERCENT;
    private int mGoing = 0;
    private int mMaybe = 0;
    private int mNotGoing = 0;

    // in milliseconds
    private int mAnimationDuration;

    /**
     * Indexed by INDEX_*; mSeriesValues holds cumulative counts, not percents, and mSeriesIndex
     * holds the numbers addSeries returned, which DecoEvents must target.
     */
    private SeriesItem[] mSeriesItems = new SeriesItem[3];
    private int[] mSeriesValues = new int[3];
    private int[] mSeriesIndex = new int[3];

    private DecoView mDecoView;
    private TextView mTvCount;
    private TextView mTvText;

    /**
     * The attributes and style arguments are ignored; every constructor ends up in init(Context).
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        init(context);
    }

    // Default Constructors
    public RSVPDonutChartView(Context context) {
        this(context, null);
    }

    public RSVPDonutChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RSVPDonutChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public RSVPDonutChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Updates the donut chart with the new values.
     *
     * @param going Number attending
     * @param maybe Number who reported they may attend
     * @param notGoing Number who reported not attending
     * @param total All who are allowed to attend
     */
    public void setValues(int going, int maybe, int notGoing, int total) {
        // The total is compared in the same normalized form it is stored in, so setValues(3, 1, 0,
        // 0) called twice sees mTotal 100 the second time and skips the redraw.
        if (mGoing != going || mMaybe != maybe || mNotGoing != notGoing
                || mTotal != (total <= 0 ? 100 : total)) {
            mGoing = going;
            mMaybe = maybe;
            mNotGoing = notGoing;
            mTotal = total;
            if (total <= 0) {
                mTotal = 100;
            }
            // Must run before invalidateChart, which reads mSeriesValues to build its events.
            updateSeriesValues();
            invalidateChart();
        }
    }

    private void init(Context context) {
        // This is the platform's medium animation time in milliseconds, and it becomes the
        // duration of every segment animation.
        mAnimationDuration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        mDonutLineWidth = context.getResources().getDimension(R.dimen.rsvp_donut_chart_line_width);

        mColorGoing = ContextCompat.getColor(context, R.color.rsvp_going);
        mColorMaybe = ContextCompat.getColor(context, R.color.rsvp_maybe);
        mColorNotGoing = ContextCompat.getColor(context, R.color.rsvp_not_going);
        mColorNoResponse = ContextCompat.getColor(context, R.color.rsvp_no_response);

        mDecoView = new DecoView(context);
        LayoutParams decoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mDecoView.setLayoutParams(decoParams);
        // The chart stretches to the full width and rests on the bottom edge of the frame.
        mDecoView.setHorizGravity(DecoView.HorizGravity.GRAVITY_HORIZONTAL_FILL);
        mDecoView.setVertGravity(DecoView.VertGravity.GRAVITY_VERTICAL_BOTTOM);
        addView(mDecoView);

        int verticalMargin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);

        mTvCount = new TextView(context);
        FrameLayout.LayoutParams tvCountParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Both labels are centered, but the count gets a bottom margin and the caption a top
        // margin, which pushes them apart: the count sits above the middle and the caption below
        // it.
        tvCountParams.setMargins(0, 0, 0, verticalMargin);
        mTvCount.setTextColor(mColorGoing);
        mTvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_headline));
        mTvCount.setTypeface(Typeface.DEFAULT_BOLD);
        mTvCount.setGravity(Gravity.TOP);
        mTvCount.setLayoutParams(tvCountParams);
        addView(mTvCount);

        mTvText = new TextView(context);
        FrameLayout.LayoutParams tvTextParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        tvTextParams.setMargins(0, verticalMargin, 0, 0);
        mTvText.setText(R.string.rsvp_going);
        mTvText.setAllCaps(true);
        mTvText.setTextColor(ContextCompat.getColor(context, R.color.color_content));
        mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_title));
        mTvText.setGravity(Gravity.BOTTOM);
        mTvText.setLayoutParams(tvTextParams);
        addView(mTvText);

        // The series have to exist before the first invalidateChart, because its events target
        // their indices; at this point all values are 0, so the segments start empty and the count
        // reads 0.
        initChart();
        invalidateChart();

        mDecoView.setSaveEnabled(true);
        mTvCount.setSaveEnabled(true);
        mTvText.setSaveEnabled(true);
    }

    // init series items for the different segments
    // which will be animated independently
    private void initChart() {
        mDecoView.configureAngles(DONUT_CHART_TOTAL_ANGLE, DONUT_CHART_ROTATE_ANGLE);

        // The background arc starts full at 100 and never receives events, because its index isn't
        // kept. Any part not covered by a colored segment therefore shows the no-response color.
        mDecoView.addSeries(new SeriesItem.Builder(mColorNoResponse)
                .setRange(0, MAX_PERCENT, MAX_PERCENT)
                .setInitialVisibility(true)
                .setShowPointWhenEmpty(false)
                .setSpinClockwise(IS_SPIN_CLOCKWISE)
                .setLineWidth(mDonutLineWidth)
                .build());

        // Each segment starts at 0 and grows only through the events queued in invalidateChart.
        mSeriesItems[INDEX_GOING] = new SeriesItem.Builder(mColorGoing)
                .setRange(0, MAX_PERCENT, 0)
                .setLineWidth(mDonutLineWidth + (3 * DELTA_WIDTH))
                .setSpinClockwise(IS_SPIN_CLOCKWISE)
                .setShowPointWhenEmpty(false)
                .build();

        mSeriesItems[INDEX_MAYBE] = new SeriesItem.Builder(mColorMaybe)
                .setRange(0, MAX_PERCENT, 0)
                .setLineWidth(mDonutLineWidth + (2 * DELTA_WIDTH))
                .setSpinClockwise(IS_SPIN_CLOCKWISE)
                .setShowPointWhenEmpty(false)
                .build();

        mSeriesItems[INDEX_NOT_GOING] = new SeriesItem.Builder(mColorNotGoing)
                .setRange(0, MAX_PERCENT, 0)
                .setLineWidth(mDonutLineWidth + DELTA_WIDTH)
                .setSpinClockwise(IS_SPIN_CLOCKWISE)
                .setShowPointWhenEmpty(false)
                .build();

        // NOTE - we add each segment in reverse order; we do this to ensure that the
        // lowest percentage element is rendered on top of the higher percentage
        // element; this ensures that the knob/flag fully overlaps the straight edge
        mSeriesIndex[INDEX_NOT_GOING] = mDecoView.addSeries(mSeriesItems[INDEX_NOT_GOING]);
        mSeriesIndex[INDEX_MAYBE] = mDecoView.addSeries(mSeriesItems[INDEX_MAYBE]);
        mSeriesIndex[INDEX_GOING] = mDecoView.addSeries(mSeriesItems[INDEX_GOING]);
    }

    // update series values based on segment value
    private void updateSeriesValues() {
        // NOTE: we record the running totals in order to make the
        // larger segments render below the smaller segments
        // (when creating the series, it is added in reverse order)
        mSeriesValues[INDEX_GOING] = mGoing;
        // Running totals, traced: going 5, maybe 3 and not going 2 of 20 give 5, 8 and 10, which
        // become 25%, 40% and 50%. Going is added last and covers 0–25, maybe shows from 25 to 40,
        // not going from 40 to 50, and the background fills the rest.
        mSeriesValues[INDEX_MAYBE] = mGoing + mMaybe;
        mSeriesValues[INDEX_NOT_GOING] = mGoing + mMaybe + mNotGoing;
    }

    private void invalidateChart() {
        DecoEvent decoEvent;
        for (int i = 0; i < mSeriesValues.length; i++) {
            // The count is cast to float before the multiply, so 1 of 3 gives 33.33 instead of an
            // integer 33.
            float percent = (float) mSeriesValues[i] * MAX_PERCENT / mTotal;
            decoEvent = new DecoEvent.Builder(percent)
                    .setIndex(mSeriesIndex[i])
                    .setDuration(mAnimationDuration)
                    .build();
            // Each call queues an event on the DecoView, so the three segments animate together
            // over mAnimationDuration.
            mDecoView.addEvent(decoEvent);
        }
        // The center number is the raw going count, not a percent.
        mTvCount.setText(String.valueOf(mGoing));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The total is saved after normalization, so it is always positive here.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.going = mGoing;
        savedState.maybe = mMaybe;
        savedState.notGoing = mNotGoing;
        savedState.total = mTotal;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the parcelable that onSaveInstanceState produced for this view.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Restoring goes through setValues, so the chart animates to the saved counts. Counts
        // and total equal to the current ones trigger no redraw.
        setValues(savedState.going, savedState.maybe, savedState.notGoing, savedState.total);
    }

    /**
     * Carries the four counts across recreation; writeToParcel and the Parcel constructor have to
     * use the same field order.
     */
    static class SavedState extends BaseSavedState {

        int going;
        int maybe;
        int notGoing;
        int total;

        /**
         * Constructor called from {@link RSVPDonutChartView#onSaveInstanceState()}
         */
        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            // Read in exactly the order writeToParcel wrote them: going, maybe, notGoing, total.
            going = in.readInt();
            maybe = in.readInt();
            notGoing = in.readInt();
            total = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(going);
            out.writeInt(maybe);
            out.writeInt(notGoing);
            out.writeInt(total);
        }

        /**
         * Parcelable requires this field so the framework can rebuild SavedState instances from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
