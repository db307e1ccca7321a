/*
 * Adapter with a single view type, so every row is a StringableViewHolder.
 */
package com.brareno.android.core.list

import android.view.ViewGroup

class StringableItemAdapter: DifferListAdapter() {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> {
        // The cast is unchecked, so items must implement StringableItem.
        return StringableViewHolder(parent) as ListItemViewHolder<ListItem>
    }

    override fun getViewTypeAtPosition(position: Int): Int = 1
}
