/*
 * Binds a SearchTeamItem to a search-result row and forwards taps to the view model as ItemPressed
 * events. Name, logo, site and league are refilled from the item on every bind.
 */
package com.brareno.android.app.search

import android.view.ViewGroup
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setTextOrHide
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.team.TSTeamLogoUtils

/**
 * Holder for search result team rows.
 */
class SearchTeamItemHolder(viewGroup: ViewGroup, private val viewModel: BaseViewModel) :
    ListItemViewHolder<SearchTeamItem>(viewGroup, R.layout.row_search_result) {

    override fun bindDataToView(t: SearchTeamItem) {
        // handle click event
        itemView.setOnClickListener {
            viewModel.handleListItemEvent(ItemPressed(t, adapterPosition))
        }

        containerView.findViewById<TextView>(R.id.tvTeamName)?.text = t.teamName

        val bivTeamLogo = containerView.findViewById<BezelImageView>(R.id.bivTeamLogo)
        TSTeamLogoUtils.showTeamLogo(bivTeamLogo, t.teamLogoUrl, t.primaryColor, t.sportKey)

        // Site and league names are nullable, unlike the team name, so they go through
        // setTextOrHide.
        containerView.findViewById<TextView>(R.id.tvSiteName)?.setTextOrHide(t.siteName)
        containerView.findViewById<TextView>(R.id.tvLeagueName)?.setTextOrHide(t.leagueName)
    }

    /**
     * Carries the tapped item and its adapter position to the view model's list-event handling.
     */
    class ItemPressed(
        val data: SearchTeamItem,
        val position: Int
    ): ListEvent()
}
