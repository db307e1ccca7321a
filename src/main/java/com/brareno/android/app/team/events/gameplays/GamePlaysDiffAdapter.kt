/*
 * Maps each game-play item to a view type number and maps each number back to its view holder. The
 * two when blocks must stay in step, because the number chosen for an item decides which holder
 * binds it.
 */
package com.brareno.android.app.team.events.gameplays

import android.view.ViewGroup
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder

class GamePlaysDiffAdapter : DifferListAdapter() {
    override fun getViewTypeAtPosition(position: Int): Int {
        // Any item that is not a box score, header or title becomes PLAY_ITEM, including PlayItem.
        return when (getItemAtPosition(position)) {
            is GamePlayItem.BoxScoreItem -> BOXSCORE_ITEM
            is GamePlayItem.PlayHeaderItem -> PLAYHEADER_ITEM
            is GamePlayItem.PlayTitleItem -> PLAYTITLE_ITEM
            else ->  PLAY_ITEM
        }
    }

    /**
     * Each cast widens a typed holder to ListItem. Binding is correct only when the view type
     * matches the item's class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> {
        return when(viewType) {
            BOXSCORE_ITEM -> BoxScoreViewHolder(parent) as ListItemViewHolder<ListItem>
            PLAYHEADER_ITEM -> PlayHeaderViewHolder(parent) as ListItemViewHolder<ListItem>
            PLAYTITLE_ITEM -> PlayTitleViewHolder(parent) as ListItemViewHolder<ListItem>
            else -> {
                // Any view type number outside the three above also gets a PlayViewHolder.
                PlayViewHolder(parent) as ListItemViewHolder<ListItem>
            }
        }
    }

    companion object {
        const val BOXSCORE_ITEM = 0
        const val PLAYHEADER_ITEM = 1
        const val PLAYTITLE_ITEM = 2
        const val PLAY_ITEM = 3
    }
}
