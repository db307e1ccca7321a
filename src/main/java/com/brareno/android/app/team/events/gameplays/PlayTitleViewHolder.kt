/*
 * Binds the title row placed after the box score in the scoring-only list; it ignores the item's
 * contents and only makes the header label visible.
 */
package com.brareno.android.app.team.events.gameplays

import android.view.ViewGroup
import android.widget.TextView

import com.brareno.android.app.R
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setVisible

class PlayTitleViewHolder(parent: ViewGroup) : ListItemViewHolder<GamePlayItem.PlayTitleItem>(
    parent,
    R.layout.row_game_play_title) {

    override fun bindDataToView(t: GamePlayItem.PlayTitleItem) {
        val headerLabel = containerView.findViewById<TextView>(R.id.tv_section_header)

        headerLabel.setVisible(true)
    }
}
