/*
 * Defines the row types of the game-plays list: box score, period header, title and single play,
 * each a ListItem keyed by a string id.
 */
package com.brareno.android.app.team.events.gameplays

import com.brareno.android.core.domain.PlayModel
import com.brareno.android.core.domain.ScoreModel
import com.brareno.android.core.list.ListItem

sealed class GamePlayItem {

    class BoxScoreItem(val scoreModel: ScoreModel) : ListItem {

        /**
         * A null other gives a null id, so the comparison is false.
         */
        override fun isSameItem(other: ListItem?) = listItemId == other?.listItemId

        /**
         * Computed once at construction from the game id, whereas the header and title ids are
         * read through getters.
         */
        override val listItemId = scoreModel.nginGameId.toString()
    }

    class PlayHeaderItem(val periodName: String, var addMargin: Boolean = false) : ListItem {
        override val listItemId: String
            get() = periodName
    }

    class PlayTitleItem(val id: String) : ListItem {
        override val listItemId: String
            get() = id
    }

    class PlayItem(val play: PlayModel) : ListItem {
        override val listItemId: String = play.id
    }
}
