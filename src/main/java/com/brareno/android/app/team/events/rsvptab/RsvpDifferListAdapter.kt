/*
 * Picks one of three row types for each list item and builds the matching view holder for that
 * type.
 */
package com.brareno.android.app.team.events.rsvptab

import android.view.ViewGroup
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.schedule.listitems.DonutItem
import com.brareno.android.schedule.rsvp.RsvpItem

class RsvpDifferListAdapter() : DifferListAdapter() {

    override fun getViewTypeAtPosition(position: Int): Int {
        // Any item that is neither an RsvpItem nor a DonutItem maps to HEADER_ITEM.
        // HeaderItemViewHolder therefore receives it and expects a HeaderListItem.
        return when (getItemAtPosition(position)) {
            is RsvpItem -> {
                RSVP_ITEM
            }
            is DonutItem -> {
                DONUT_ITEM
            }
            else -> {
                HEADER_ITEM
            }
        }
    }

    /**
     * The cast is unchecked. It only holds because getViewTypeAtPosition pairs each item class
     * with the holder built here. Any unknown viewType falls back to an RSVP row.
     */
    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> {
        return when (viewType) {
            DONUT_ITEM -> DonutItemViewHolder(parent)
            HEADER_ITEM -> HeaderItemViewHolder(parent)
            else -> RsvpItemViewHolder(parent)
        } as ListItemViewHolder<ListItem>
    }

    /**
     * These keys link the two methods above and must stay distinct.
     */
    companion object {
        const val RSVP_ITEM = 0
        const val DONUT_ITEM = 1
        const val HEADER_ITEM = 2
    }
}
