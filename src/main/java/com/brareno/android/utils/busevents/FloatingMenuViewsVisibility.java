package com.brareno.android.utils.busevents;

/**
 * Immutable event saying whether the floating menu's views should now show, and for which action.
 */
public class FloatingMenuViewsVisibility {

    private String mAction;
    private boolean mVisible;

    public FloatingMenuViewsVisibility(String action, boolean visible) {
        mAction = action;
        mVisible = visible;
    }

    public String getAction() {
        return mAction;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
