/*
 * Binds a zero-state row in the row_zero_state layout, copying its title, description and icon
 * resources onto the ZeroState view; if that view is missing, binding does nothing.
 */
package com.brareno.android.app.search

import android.view.ViewGroup

import com.brareno.android.app.R
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.views.zerostate.ZeroState

class SearchZeroStateHolder(viewGroup: ViewGroup) : ListItemViewHolder<SearchZeroState>(viewGroup, R.layout.row_zero_state) {

    override fun bindDataToView(t: SearchZeroState) {
        containerView.findViewById<ZeroState?>(R.id.zeroStateView)?.run {
            setTitleString(t.titleRes)
            setDescriptionString(t.explanationRes)
            setIconRes(t.iconRes)
        }
    }
}
