package com.brareno.android.app.myteams

import android.view.ViewGroup
import com.brareno.android.app.ads.AdViewItemHolder
import com.brareno.android.app.launch.SponsorAdViewCache
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder

class MyTeamsAdapter(private val viewModel: BaseViewModel) : DifferListAdapter(), ItemTouchHelperAdapter {

    override fun onItemDismiss(position: Int) {
        val data = getItemAtPosition(position) as MyTeamDisplayData
        // Rebinds the swiped row so its view returns in place; removing the team is left to the
        // view model, which gets the event next.
        notifyItemChanged(position)
        viewModel.handleListItemEvent(MyTeamDismissed(data))
    }

    override fun getViewTypeAtPosition(position: Int): Int {
        val data = getItemAtPosition(position) as MyTeamDisplayData
        // Ad is tested before sponsor, so an item with both flags shows as an ad. Every item must
        // be MyTeamDisplayData or the cast throws.
        return when {
            data.isAd -> AD_ITEM
            data.isSponsor -> SPONSOR_ITEM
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
            else -> MyTeamsViewHolder(parent, viewModel)
        } as ListItemViewHolder<ListItem>
    }

    companion object {
        private const val TEAM_ITEM = 1
        private const val AD_ITEM = 2
        private const val SPONSOR_ITEM = 3
    }

    class MyTeamDismissed(val data: MyTeamDisplayData) : ListEvent()
}
