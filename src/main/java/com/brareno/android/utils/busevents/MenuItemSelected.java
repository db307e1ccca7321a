/*
 * Holds the details of a chosen menu item: a required menu item type fixed at construction, an
 * optional context type and id, and display details (name, primary color, logo URL) that only
 * setters provide. Any field a constructor does not take stays null until set, so readers must
 * handle null for everything except the menu item type.
 */
package com.brareno.android.utils.busevents;

import androidx.annotation.NonNull;

public class MenuItemSelected {

    private Enum mContextType;
    private String mContextId;
    /**
     * The only field without a setter, and every constructor requires it, so it stays fixed once
     * the object is built.
     */
    private Enum mMenuItemType;
    private String mName;
    private String mPrimaryColor;
    private String mLogoUrl;

    public MenuItemSelected(@NonNull Enum menuItemType) {
        this.mMenuItemType = menuItemType;
    }

    public MenuItemSelected(@NonNull Enum contextType, @NonNull Enum menuItemType) {
        this.mContextType = contextType;
        this.mMenuItemType = menuItemType;
    }

    public MenuItemSelected(@NonNull Enum contextType, String contextId, @NonNull Enum menuItemType) {
        this.mContextType = contextType;
        this.mContextId = contextId;
        this.mMenuItemType = menuItemType;
    }

    public Enum getContextType() {
        return mContextType;
    }

    public void setContextType(Enum contextType) {
        this.mContextType = contextType;
    }

    public String getContextId() {
        return mContextId;
    }

    public void setContextId(String contextId) {
        this.mContextId = contextId;
    }

    public Enum getMenuItemType() {
        return mMenuItemType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPrimaryColor() {
        return mPrimaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        mPrimaryColor = primaryColor;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        mLogoUrl = logoUrl;
    }
}
