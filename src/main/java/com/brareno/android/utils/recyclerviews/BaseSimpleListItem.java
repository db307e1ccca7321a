package com.brareno.android.utils.recyclerviews;

import android.graphics.drawable.Drawable;

/**
 * One row of a simple list: a title with an icon (a drawable or a resource), and for menus the
 * context and menu item types that a selection posts.
 */
public class BaseSimpleListItem {

    public String title;
    public Drawable icon;
    public int iconResource;
    public Enum contextType;
    public Enum menuItemType;
}
