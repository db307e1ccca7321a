/*
 * A list row holding title, explanation and icon resource ids for an empty-list message; its tag
 * becomes the list item id.
 */
package com.brareno.android.app.search

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.brareno.android.core.list.ListItem

class SearchZeroState(tag: String,
                      @StringRes val titleRes: Int,
                      @StringRes val explanationRes: Int,
                      @DrawableRes val iconRes: Int) : ListItem {
    override val listItemId = tag
}
