package com.brareno.android.utils.datetime;

/**
 * Measures elapsed milliseconds since a stored marker time.
 */
public class DeltaT{
    private long mLastTime;

    /**
     * A marker of 0 makes dt() the current epoch milliseconds, so isWithin is false for any
     * realistic window until a time is set.
     */
    public DeltaT() {
        mLastTime = 0;
    }

    public DeltaT(long time) {
        mLastTime = time;
    }

    public void setTime(long time) {
        mLastTime = time;
    }

    public void setNow() {
        mLastTime = System.currentTimeMillis();
    }

    /*
     * returns the amount of time since the marker was set
     */
    public long dt(){
        return System.currentTimeMillis() - mLastTime;
    }

    /*
     * returns true if the time since the marker was set is within the specified time
     */
    public boolean isWithin(final long within){
        // The comparison is strict: elapsed time equal to "within" is not within.
        return dt() < within;
    }

    /*
     * returns true if the time since the marker was set is within the specified time
     */
    public boolean isWithin(final long within, final long now){
        // "now" must use the same millisecond base as the stored marker.
        return (now - mLastTime) < within;
    }
}
