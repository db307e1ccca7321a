/*
 * An immutable pair of a menu name and whether that menu is open; the constructor sets both, and
 * nothing changes them afterwards.
 */
package com.brareno.android.utils.busevents;

import androidx.annotation.NonNull;

public class MenuStateChangeEvent {

    private String mMenuName;
    private boolean mOpen;

    public MenuStateChangeEvent(@NonNull String menu, boolean open) {
        mMenuName = menu;
        mOpen = open;
    }

    public String getMenuName() {
        return mMenuName;
    }

    public boolean isOpen() {
        return mOpen;
    }
}
