package com.brareno.android.utils.busevents;

/**
 * Immutable event saying whether the action bar should now show.
 */
public class ActionBarVisibility {

    private boolean mVisible;

    public ActionBarVisibility(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
