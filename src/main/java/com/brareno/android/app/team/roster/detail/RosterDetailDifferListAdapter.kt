/*
 * Maps each roster-detail list item to a view type by its class, then builds the view holder for
 * that type. getViewTypeAtPosition chooses the type and createViewHolderForType turns it back into
 * a holder, so both must agree through the companion constants. The shared view model goes only to
 * the pending-member, guardian and admin holders.
 */
package com.brareno.android.app.team.roster.detail

import android.view.ViewGroup

import com.brareno.android.app.guardians.GuardiansListData
import com.brareno.android.app.guardians.GuardiansListItemHolder
import com.brareno.android.app.team.roster.detail.model.AdminListItemHolder
import com.brareno.android.app.team.roster.detail.model.PendingRosterMemberItemHolder
import com.brareno.android.app.team.roster.detail.model.StatsTableItem
import com.brareno.android.app.team.roster.detail.model.StatsTableItemHolder
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.AttributeViewItem
import com.brareno.android.core.list.AttributeViewItemHolder
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.core.list.SectionHeaderItem
import com.brareno.android.core.list.SectionHeaderItemHolder

class RosterDetailDifferListAdapter(private val baseViewModel: BaseViewModel) : DifferListAdapter() {
    override fun getViewTypeAtPosition(position: Int): Int {
        val item = getItemAtPosition(position)

        // Checks run in order and the first match wins; an item of any other class falls back to
        // HEADER_ITEM and is drawn by a SectionHeaderItemHolder.
        return when {
            item is SectionHeaderItem -> HEADER_ITEM
            item is AttributeViewItem -> ATTR_ITEM
            item is StatsTableItem -> STATS_ITEM
            item is PendingData -> PENDING_MEMBER_ITEM
            item is GuardiansListData -> GUARDIAN_ITEM
            item is AdminData -> ADMIN_ITEM
            else -> HEADER_ITEM
        }
    }

    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> {
        // HEADER_ITEM and any unlisted type both reach the else branch.
        val viewHolder: ListItemViewHolder<*> = when (viewType) {
            STATS_ITEM -> StatsTableItemHolder(parent)
            PENDING_MEMBER_ITEM -> PendingRosterMemberItemHolder(parent, baseViewModel)
            GUARDIAN_ITEM -> GuardiansListItemHolder(parent, baseViewModel)
            ADMIN_ITEM -> AdminListItemHolder(parent, baseViewModel)
            ATTR_ITEM -> AttributeViewItemHolder(parent)
            else -> SectionHeaderItemHolder(parent)
        }

        // Each holder is typed to its own item class, so this unchecked cast holds only while
        // getViewTypeAtPosition sends each item class to its matching holder.
        @Suppress("UNCHECKED_CAST")
        return viewHolder as ListItemViewHolder<ListItem>
    }

    companion object {
        const val ATTR_ITEM = 0
        const val HEADER_ITEM = 1
        const val STATS_ITEM = 2
        const val PENDING_MEMBER_ITEM = 3
        const val GUARDIAN_ITEM = 4
        const val ADMIN_ITEM = 5
    }
}
