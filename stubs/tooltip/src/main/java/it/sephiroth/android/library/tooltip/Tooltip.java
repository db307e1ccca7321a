// Stands in for it.sephiroth.android.library.tooltip.Tooltip (target-tooltip 1.3, not served here):
// a small working tooltip. make() builds a text bubble from the builder; show() places it in the
// activity's window, centred on the anchor point and just below it (Gravity.BOTTOM); hide()
// removes it, and so does a tap on the bubble. A tooltip of the same id already shown is replaced.
package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Tooltip {

    private Tooltip() {
    }

    /**
     * Only BOTTOM exists in this stub, whereas the library's Gravity also offers LEFT, RIGHT, TOP
     * and CENTER, so code built against this stub can anchor a tooltip only below its point.
     */
    public enum Gravity {
        BOTTOM
    }

    public interface TooltipView {
        void show();

        void hide();

        void setTextColor(int color);
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipTextView(context, builder);
    }

    public static final class Builder {
        final int id;
        Point point;
        Gravity gravity = Gravity.BOTTOM;
        CharSequence text;
        int styleId;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(Point point, Gravity gravity) {
            this.point = new Point(point);
            this.gravity = gravity;
            return this;
        }

        public Builder text(Resources resources, int stringRes) {
            this.text = resources.getString(stringRes);
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder build() {
            if (point == null) {
                throw new IllegalStateException("anchor not set");
            }
            return this;
        }
    }

    /** The bubble: a TextView styled by the builder's style (its android: text and background attributes); a tap on it hides it. */
    static final class TooltipTextView extends TextView implements TooltipView {
        private final Builder builder;

        TooltipTextView(Context context, Builder builder) {
            super(context, null, 0, builder.styleId);
            this.builder = builder;
            setText(builder.text);
            setTag(Tooltip.class.getName() + ":" + builder.id);
            setOnClickListener(v -> hide());
        }

        @Override
        public void show() {
            Activity activity = activityOf(getContext());
            if (activity == null || getParent() != null) {
                return;
            }
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            View previous = root.findViewWithTag(getTag());
            if (previous != null) {
                ((ViewGroup) previous.getParent()).removeView(previous);
            }
            measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
            int left = builder.point.x - getMeasuredWidth() / 2;
            if (root.getWidth() > 0) {
                left = Math.min(left, root.getWidth() - getMeasuredWidth());
            }
            params.leftMargin = Math.max(0, left);
            params.topMargin = builder.point.y;
            root.addView(this, params);
        }

        @Override
        public void hide() {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
        }

        private static Activity activityOf(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
