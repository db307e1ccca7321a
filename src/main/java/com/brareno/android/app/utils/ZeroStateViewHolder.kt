package com.brareno.android.app.utils

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.core.list.ListItemViewHolder

/**
 * Viewholder that contains one image and one line of text.
 * Set up values using the corresponding ZeroStateListItem.
 */
class ZeroStateViewHolder(
    viewGroup: ViewGroup
) : ListItemViewHolder<ZeroStateListItem>(viewGroup, R.layout.row_simple_zero_state) {
    /**
     * Both views are looked up on every bind, and a layout lacking either id simply skips that
     * view instead of failing.
     */
    override fun bindDataToView(t: ZeroStateListItem) {
        containerView.findViewById<TextView>(R.id.tvZeroStateText)?.apply {
            setText(t.titleRes)
        }
        containerView.findViewById<ImageView>(R.id.ivZeroStateIcon)?.apply {
            setImageResource(t.iconRes)
        }
    }

}
