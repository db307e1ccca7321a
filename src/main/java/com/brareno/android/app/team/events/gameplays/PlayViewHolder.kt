/*
 * Binds one play row by copying the play's elapsed time and description into two text views; the
 * view model builds these rows only for plays with a positive team id.
 */
package com.brareno.android.app.team.events.gameplays

import android.view.ViewGroup
import android.widget.TextView

import com.brareno.android.app.R
import com.brareno.android.core.list.ListItemViewHolder

class PlayViewHolder(parent: ViewGroup) : ListItemViewHolder<GamePlayItem.PlayItem>(
    parent,
    R.layout.row_game_play) {

    override fun bindDataToView(t: GamePlayItem.PlayItem) {
        containerView.findViewById<TextView>(R.id.tv_clock_time).text = t.play.elapsedTime
        containerView.findViewById<TextView>(R.id.tv_play).text = t.play.playText
    }

}
