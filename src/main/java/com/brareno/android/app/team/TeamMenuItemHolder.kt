/*
 * Displays one team tool row with its name, its icon and a dot that marks new content. A tap on
 * the row is forwarded to the shared view model as a MenuItemPressed event that carries the bound
 * item.
 */
package com.brareno.android.app.team

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setVisible

class TeamMenuItemHolder(
    parent: ViewGroup,
    contentIndicator: Drawable?,
    private val baseViewModel: BaseViewModel
) : ListItemViewHolder<TeamViewModelData.TeamToolData>(parent, R.layout.row_team_menu_item) {

    /**
     * The drawable is set once, when the holder is created, and each bind only changes its
     * visibility.
     */
    init {
        contentIndicator?.let {
            containerView.findViewById<ImageView>(R.id.ivContentIndicator)?.setImageDrawable(it)
        }
    }

    override fun bindDataToView(t: TeamViewModelData.TeamToolData) {
        containerView.findViewById<TextView>(R.id.tvTeamMenuItemName)?.text = t.name
        containerView.findViewById<ImageView>(R.id.ivTeamMenuItemIcon)?.setImageResource(t.icon)
        containerView.findViewById<ImageView>(R.id.ivContentIndicator)?.setVisible(t.hasNewContent)

        // The listener is replaced on every bind, so a recycled row reports the item it shows now.
        itemView.setOnClickListener {
            baseViewModel.handleListItemEvent(MenuItemPressed(t))
        }
    }

    class MenuItemPressed(val data: TeamViewModelData.TeamToolData): ListEvent()
}
