/*
 * Binds a box-score row by passing its score model to the row's view.
 */
package com.brareno.android.app.team.events.gameplays

import android.view.ViewGroup
import com.brareno.android.app.R
import com.brareno.android.app.team.events.views.boxscore.BoxScoreView
import com.brareno.android.core.list.ListItemViewHolder

class BoxScoreViewHolder(parent: ViewGroup) : ListItemViewHolder<GamePlayItem.BoxScoreItem>(parent, R.layout.row_box_score_view) {
    /**
     * If itemView is not a BoxScoreView, this cast throws ClassCastException.
     */
    override fun bindDataToView(gameItem: GamePlayItem.BoxScoreItem) {
        (itemView as BoxScoreView).setGameScore(gameItem.scoreModel)
    }
}
