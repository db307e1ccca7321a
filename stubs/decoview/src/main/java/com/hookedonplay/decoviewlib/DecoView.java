// Stands in for com.hookedonplay.decoviewlib.DecoView (DecoView charting, not served here): a small
// working arc chart. Each added series is an arc of its colour and width over the configured
// angle, filled to its current value within its range; an event moves one series to a new value,
// animated over the event's duration. The current values are also given as the view's
// accessibility text, one percentage a series.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {

    /**
     * Each gravity enum holds only the one value the app sets, while the library's enums also
     * offer other placements such as centring.
     */
    public enum HorizGravity {
        GRAVITY_HORIZONTAL_FILL
    }

    public enum VertGravity {
        GRAVITY_VERTICAL_BOTTOM
    }

    private final List<Series> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private HorizGravity horizGravity;
    private VertGravity vertGravity;
    private int totalAngle = 360;
    private int rotateAngle = 0;

    public DecoView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setHorizGravity(HorizGravity gravity) {
        this.horizGravity = gravity;
        invalidate();
    }

    public void setVertGravity(VertGravity gravity) {
        this.vertGravity = gravity;
        invalidate();
    }

    /** The arcs span totalAngle degrees; the gap left over is centred at the bottom, turned by rotateAngle. */
    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = Math.max(0, Math.min(360, totalAngle));
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    /** Adds a series drawn above the earlier ones; returns its index for events. */
    public int addSeries(SeriesItem item) {
        series.add(new Series(item));
        describe();
        invalidate();
        return series.size() - 1;
    }

    /**
     * Every event here is a move that starts at once, while the library's events can also be
     * delayed or be of other types, such as show and hide.
     */
    public void addEvent(DecoEvent event) {
        if (event.getIndex() < 0 || event.getIndex() >= series.size()) {
            throw new IllegalArgumentException("No series at index " + event.getIndex());
        }
        final Series s = series.get(event.getIndex());
        float target = Math.max(s.item.getMinValue(), Math.min(s.item.getMaxValue(), event.getEndPosition()));
        s.visible = true;
        if (s.animator != null) {
            s.animator.cancel();
        }
        if (event.getDuration() <= 0) {
            s.value = target;
            describe();
            invalidate();
            return;
        }
        s.animator = ValueAnimator.ofFloat(s.value, target);
        s.animator.setDuration(event.getDuration());
        s.animator.addUpdateListener(animation -> {
            s.value = (Float) animation.getAnimatedValue();
            describe();
            invalidate();
        });
        s.animator.start();
    }

    private void describe() {
        StringBuilder text = new StringBuilder();
        for (Series s : series) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(Math.round(s.fraction() * 100)).append('%');
        }
        setContentDescription(text.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float widest = 0;
        for (Series s : series) {
            widest = Math.max(widest, s.item.getLineWidth());
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = horizGravity == HorizGravity.GRAVITY_HORIZONTAL_FILL ? width : Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = vertGravity == VertGravity.GRAVITY_VERTICAL_BOTTOM
                ? getPaddingTop() + height - size : getPaddingTop() + (height - size) / 2;
        float inset = widest / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        float start = 90 + rotateAngle + (360 - totalAngle) / 2f;
        for (Series s : series) {
            if (!s.visible) {
                continue;
            }
            float sweep = totalAngle * s.fraction();
            if (sweep <= 0 && !s.item.getShowPointWhenEmpty()) {
                continue;
            }
            paint.setColor(s.item.getColor());
            paint.setStrokeWidth(s.item.getLineWidth());
            if (s.item.getSpinClockwise()) {
                canvas.drawArc(bounds, start, Math.max(sweep, 0.1f), false, paint);
            } else {
                canvas.drawArc(bounds, start + totalAngle, -Math.max(sweep, 0.1f), false, paint);
            }
        }
    }

    private static final class Series {
        final SeriesItem item;
        float value;
        boolean visible;
        ValueAnimator animator;

        Series(SeriesItem item) {
            this.item = item;
            this.value = item.getInitialValue();
            this.visible = item.getInitialVisibility();
        }

        float fraction() {
            float range = item.getMaxValue() - item.getMinValue();
            return range <= 0 ? 0 : (value - item.getMinValue()) / range;
        }
    }
}
