/*
 * Binds a PushSettingHeader to a team header row showing names, logo and a collapse arrow. A tap
 * on the row is reported to the shared view model as a CollapsePressed event. The arrow's rotation
 * is set from the header's collapsed flag each time the row is bound.
 */
package com.brareno.android.app.account.accountpage.settings.teamnotifications

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setTextOrHide
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.team.TSTeamLogoUtils

class PushSettingHeaderViewHolder(parent: ViewGroup, private val viewModel: BaseViewModel) :
    ListItemViewHolder<PushSettingHeader>(parent, R.layout.row_team_settings_header) {

    override fun bindDataToView(t: PushSettingHeader) {
        containerView.findViewById<TextView>(R.id.tvTeamName)?.apply {
            // setTextOrHide is used so that empty names, such as those filled in by fromTeam, can
            // hide their text view.
            setTextOrHide(t.teamName)
        }
        containerView.findViewById<TextView>(R.id.tvSiteName)?.apply {
            setTextOrHide(t.siteName)
        }
        containerView.findViewById<TextView>(R.id.tvLeagueName)?.apply {
            setTextOrHide(t.leagueName)
        }
        containerView.apply {
            // The listener captures the item bound at this moment, so a rebind replaces it with
            // the new item.
            itemView.setOnClickListener {
                viewModel.handleListItemEvent(CollapsePressed(t))
            }
        }

        val logoView = containerView.findViewById<BezelImageView>(R.id.bivTeamLogo)
        // A null logo is passed as an empty string, with the team color and sport key supplied
        // alongside it.
        TSTeamLogoUtils.showTeamLogo(logoView, t.logo.orEmpty(), t.teamColor, t.sportKey)

        val isCollapsed = t.collapsed
        // For example, collapsed true gives a rotation of 0 and collapsed false gives -180,
        // turning the arrow upside down.
        val newRotation = if (isCollapsed) -0f else -180f

        containerView.findViewById<ImageView>(R.id.ivCollapseState)?.apply {
            rotation = newRotation
        }
    }

    /**
     * Carries the tapped header so the view model knows which team section to toggle.
     */
    class CollapsePressed(val pushSettingHeader: PushSettingHeader) : ListEvent()
}
