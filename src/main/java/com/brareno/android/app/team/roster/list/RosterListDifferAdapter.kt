/*
 * Maps each roster entry to one of four row types and creates the matching view holder.
 * getViewTypeAtPosition chooses the type from the entry's fields, and createViewHolderForType
 * builds the holder for that type. Member and pending holders share the click listener given to
 * the adapter, and ad rows draw on RosterListAdViewCache.
 */
package com.brareno.android.app.team.roster.list

import android.view.ViewGroup

import com.brareno.android.app.ads.AdViewItemHolder
import com.brareno.android.app.team.roster.PendingRosterDataItemHolder
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder

class RosterListDifferAdapter(val listener: OnRosterItemClickListener?) : DifferListAdapter() {

    companion object {
        private const val PENDING_ROSTER_ITEM = 1
        private const val ROSTER_ITEM = 2
        private const val AD_IN_ROSTER = 3
        private const val HEADER_ITEM = 4
    }

    // Items with a non-empty header are section headers; otherwise pending, ad, then regular roster rows
    override fun getViewTypeAtPosition(position: Int): Int {
        return when {
            // Every item is cast to RosterData, so the list must hold only that type. For example,
            // an entry with header "Coaches" and isPending true still becomes HEADER_ITEM.
            !(getItemAtPosition(position) as RosterData).header.isNullOrEmpty() -> HEADER_ITEM
            (getItemAtPosition(position) as RosterData).isPending -> PENDING_ROSTER_ITEM
            (getItemAtPosition(position) as RosterData).isAd -> AD_IN_ROSTER
            else -> ROSTER_ITEM
        }
    }

    /**
     * The casts widen holders typed for RosterData to ListItem. This is sound only because
     * getViewTypeAtPosition is given RosterData items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolderForType(
        parent: ViewGroup,
        viewType: Int
    ): ListItemViewHolder<ListItem> {

        return when (viewType) {
            // Pending rows get the same click listener as regular member rows.
            PENDING_ROSTER_ITEM -> {
                PendingRosterDataItemHolder(parent, listener) as ListItemViewHolder<ListItem>
            }
            ROSTER_ITEM -> {
                RosterDataItemHolder(parent, listener) as ListItemViewHolder<ListItem>
            }
            HEADER_ITEM -> {
                RosterHeaderViewHolder(parent) as ListItemViewHolder<ListItem>
            }
            AD_IN_ROSTER -> {
                AdViewItemHolder(parent, RosterListAdViewCache)
            }
            else -> {
                // Any unrecognised view type falls back to a regular member row.
                RosterDataItemHolder(parent, listener) as ListItemViewHolder<ListItem>
            }
        }
    }
}
