// Stands in for com.hookedonplay.decoviewlib.events.DecoEvent (DecoView, not served here): moves
// one series of the stand-in DecoView to a new value over a duration.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    private final float endPosition;
    private final int index;
    private final long duration;

    DecoEvent(Builder b) {
        endPosition = b.endPosition;
        index = b.index;
        duration = b.duration;
    }

    public float getEndPosition() {
        return endPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * The library's Builder also sets a delay and an event type, but this one sets only the index
     * and the duration.
     */
    public static class Builder {
        private final float endPosition;
        private int index = -1;
        private long duration;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
