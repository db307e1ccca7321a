/*
 * Shows MyTeamDisplayData items as team, ad, sponsor and footer rows, and passes swipe dismissals
 * on to the view model. getViewTypeAtPosition turns each item's flags into a view type constant,
 * and createViewHolderForType turns that constant into the matching holder. A swipe removes
 * nothing here: the row is redrawn and a MyTeamDismissed event goes to handleListItemEvent.
 */
package com.brareno.android.app.myteams

import android.view.ViewGroup
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewItemHolder
import com.brareno.android.app.databinding.RowFavoritesHelpBinding
import com.brareno.android.app.launch.SponsorAdViewCache
import com.brareno.android.app.utils.teams.setHelpLink
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder

class MyTeamsAdapter(private val viewModel: BaseViewModel) : DifferListAdapter(), ItemTouchHelperAdapter {

    override fun onItemDismiss(position: Int) {
        // Negative positions are dropped before the lookup, so no item is read and no event is
        // sent.
        if (position < 0) return
        val data = getItemAtPosition(position) as MyTeamDisplayData
        // Rebinding the row puts the swiped view back in place, because the adapter itself removes
        // nothing.
        notifyItemChanged(position)
        viewModel.handleListItemEvent(MyTeamDismissed(data))
    }

    override fun getViewTypeAtPosition(position: Int): Int {
        val data = getItemAtPosition(position) as MyTeamDisplayData
        // The checks run in order, so an item with both isAd and isSponsor set becomes AD_ITEM. An
        // item with no flag set is a team row.
        return when {
            data.isAd -> AD_ITEM
            data.isSponsor -> SPONSOR_ITEM
            data.isFooter -> FOOTER_ITEM
            else -> TEAM_ITEM
        }
    }

    override fun createViewHolderForType(
        parent: ViewGroup,
        viewType: Int
    ): ListItemViewHolder<ListItem> {
        return when (viewType) {
            AD_ITEM -> AdViewItemHolder(parent, MyTeamsAdViewCache, true)
            SPONSOR_ITEM -> AdViewItemHolder(parent, SponsorAdViewCache, false)
            // Creating a footer casts the view model to MyTeamsViewModel to read its userHelpUrl,
            // so any other BaseViewModel throws ClassCastException here.
            FOOTER_ITEM -> FooterViewHolder(parent, (viewModel as MyTeamsViewModel).userHelpUrl)
            else -> MyTeamsViewHolder(parent, viewModel)
        } as ListItemViewHolder<ListItem>
    }

    companion object {
        private const val TEAM_ITEM = 1
        private const val AD_ITEM = 2
        private const val SPONSOR_ITEM = 3
        private const val FOOTER_ITEM = 4
    }

    /** The last row: the sentence with the link to the help article on teams. */
    class FooterViewHolder(parent: ViewGroup, private val helpUrl: String) :
        ListItemViewHolder<MyTeamDisplayData>(parent, R.layout.row_favorites_help) {
        /**
         * Only the help link is set; the bound item's data is not used.
         */
        override fun bindDataToView(t: MyTeamDisplayData) {
            RowFavoritesHelpBinding.bind(itemView).tvTeamsListMoreInfoInHelpArticle.tvMoreInfoInHelpArticle.setHelpLink(helpUrl)
        }
    }

    class MyTeamDismissed(val data: MyTeamDisplayData) : ListEvent()
}
