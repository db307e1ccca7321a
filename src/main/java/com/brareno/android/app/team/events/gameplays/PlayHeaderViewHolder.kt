/*
 * Binds a period header row. It sets the period text and gives the row an 8 dp top margin or none,
 * according to addMargin, which the view model clears on the first header.
 */
package com.brareno.android.app.team.events.gameplays

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brareno.android.app.R
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.dpToPx

class PlayHeaderViewHolder(parent: ViewGroup) : ListItemViewHolder<GamePlayItem.PlayHeaderItem>(
    parent,
    R.layout.row_game_play_header) {


    /**
     * 8 dp is converted to pixels once per holder using the parent's context.
     */
    private val margin = parent.context.dpToPx(8f)

    override fun bindDataToView(t: GamePlayItem.PlayHeaderItem) {

        containerView.findViewById<TextView>(R.id.tv_section_header).text = t.periodName

        run {
            // The cast succeeds only when the TextView's params are RecyclerView.LayoutParams,
            // that is, when it sits directly in the list. The margin is set on both branches
            // because recycled holders may carry the other value, and the params are reassigned to
            // apply it.
            containerView.findViewById<TextView>(R.id.tv_section_header).layoutParams
                    .also {
                        (it as RecyclerView.LayoutParams).topMargin = if (t.addMargin) margin else 0
                        containerView.findViewById<TextView>(R.id.tv_section_header).layoutParams = it
                    }
        }
    }

}
