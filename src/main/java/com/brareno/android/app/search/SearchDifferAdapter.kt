/*
 * Picks a row type for each list item and builds the matching holder. A SearchTeamItem maps to
 * SEARCH_TEAM_ITEM and gets a holder that shares the adapter's view model. Any other item maps to
 * EMPTY_STATE and gets the zero-state holder.
 */
package com.brareno.android.app.search

import android.view.ViewGroup
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder

class SearchDifferAdapter(private val baseViewModel: BaseViewModel) : DifferListAdapter() {
    companion object {
        const val EMPTY_STATE = 1
        const val SEARCH_TEAM_ITEM = 2
    }

    override fun getViewTypeAtPosition(position: Int): Int {
        return when (getItem(position)) {
            is SearchTeamItem -> SEARCH_TEAM_ITEM
            else -> EMPTY_STATE
        }
    }

    override fun createViewHolderForType(
        parent: ViewGroup,
        viewType: Int,
    ): ListItemViewHolder<ListItem> {
        // Any view type other than EMPTY_STATE builds a team holder. The cast lets the base
        // adapter bind any ListItem, and it goes unchecked at runtime.
        return when (viewType) {
            EMPTY_STATE -> SearchZeroStateHolder(parent)
            else -> SearchTeamItemHolder(parent, baseViewModel)
        } as ListItemViewHolder<ListItem>
    }
}
