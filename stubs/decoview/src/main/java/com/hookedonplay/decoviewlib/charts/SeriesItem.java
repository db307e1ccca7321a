// Stands in for com.hookedonplay.decoviewlib.charts.SeriesItem (DecoView, not served here): the
// look and range of one arc of the stand-in DecoView.
package com.hookedonplay.decoviewlib.charts;

public class SeriesItem {
    private final int color;
    private final float minValue;
    private final float maxValue;
    private final float initialValue;
    private final boolean initialVisibility;
    private final boolean showPointWhenEmpty;
    private final boolean spinClockwise;
    private final float lineWidth;

    SeriesItem(Builder b) {
        color = b.color;
        minValue = b.minValue;
        maxValue = b.maxValue;
        initialValue = b.initialValue;
        initialVisibility = b.initialVisibility;
        showPointWhenEmpty = b.showPointWhenEmpty;
        spinClockwise = b.spinClockwise;
        lineWidth = b.lineWidth;
    }

    public int getColor() {
        return color;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getInitialValue() {
        return initialValue;
    }

    public boolean getInitialVisibility() {
        return initialVisibility;
    }

    public boolean getShowPointWhenEmpty() {
        return showPointWhenEmpty;
    }

    public boolean getSpinClockwise() {
        return spinClockwise;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public static class Builder {
        private final int color;
        private float minValue = 0;
        private float maxValue = 100;
        private float initialValue = 0;
        /**
         * Left unset, a series starts hidden here, so it is not drawn until its first event sets
         * it visible; the library's builder starts a series visible unless
         * setInitialVisibility(false) is called.
         */
        private boolean initialVisibility;
        private boolean showPointWhenEmpty = true;
        private boolean spinClockwise = true;
        private float lineWidth = 30;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float min, float max, float initial) {
            if (max <= min) {
                throw new IllegalArgumentException("max must be above min");
            }
            this.minValue = min;
            this.maxValue = max;
            this.initialValue = Math.max(min, Math.min(max, initial));
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            this.initialVisibility = visible;
            return this;
        }

        public Builder setShowPointWhenEmpty(boolean show) {
            this.showPointWhenEmpty = show;
            return this;
        }

        public Builder setSpinClockwise(boolean clockwise) {
            this.spinClockwise = clockwise;
            return this;
        }

        public Builder setLineWidth(float width) {
            this.lineWidth = width;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
