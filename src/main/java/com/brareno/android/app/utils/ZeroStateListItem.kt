package com.brareno.android.app.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brareno.android.core.list.ListItem

/**
 * ListItem model for use with ZeroStateViewHolder
 *
 * Can be used when an entire list should be replaced with a zero-state view
 *
 * @param tag - the ListItem ID
 * @param titleRes - the resource Int of the string that should populate the textView
 * @param iconRes - the resource Int of the icon that should populate the imageView
 */
class ZeroStateListItem(
    tag: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int
) : ListItem {
    /**
     * The caller's tag is exposed unchanged as the item's list id; this item carries no other
     * identity.
     */
    override val listItemId: String = tag
}
