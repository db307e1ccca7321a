/*
 * Shows every list row as a team menu item. getViewTypeAtPosition returns one type for every
 * position, and createViewHolderForType builds a TeamMenuItemHolder that gets the adapter's shared
 * indicator drawable and view model.
 */
package com.brareno.android.app.team

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.views.ViewUtils

class TeamDifferAdapter(context: Context, private val baseViewModel: BaseViewModel) :
    DifferListAdapter() {

    /**
     * Built once per adapter and tinted with color_alert, then shared by every holder it creates.
     */
    private val contentIndicator = ViewUtils.getColoredDrawableFromVectorDrawable(context,
        R.drawable.circle_mask,
        ResourcesCompat.getColor(context.resources, R.color.color_alert, null))

    companion object {
        private const val MENU_ITEM = 1
    }

    override fun getViewTypeAtPosition(position: Int): Int = MENU_ITEM

    /**
     * The cast is needed because the holder is typed to TeamToolData, so it holds only while every
     * list item is a TeamToolData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> {
        return TeamMenuItemHolder(
            parent,
            contentIndicator,
            baseViewModel) as ListItemViewHolder<ListItem>
    }
}
