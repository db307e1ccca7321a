/*
 * Binds one favorite-team row by filling in the name, logo, league, season and three badge
 * indicators from a MyTeamDisplayData. Row taps go to the shared view model as a MyTeamPressed
 * event. The team name is first shown in full and then swapped for the abbreviation after layout
 * if it does not fit.
 */
package com.brareno.android.app.myteams

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setTextOrHide
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.views.ViewUtils
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.team.TSTeamLogoUtils

internal class MyTeamsViewHolder(viewGroup: ViewGroup, private val viewModel: BaseViewModel) : ListItemViewHolder<MyTeamDisplayData>(viewGroup, R.layout.row_favorite) {

    /**
     * Carries the bound row's data so the view model can open that team's screen.
     */
    class MyTeamPressed(val data: MyTeamDisplayData) : ListEvent()

    override fun bindDataToView(dataItem: MyTeamDisplayData) {
        val tvTeamName = containerView.findViewById<TextView>(R.id.tvTeamName)
        displayTeamName(tvTeamName, dataItem.teamName, dataItem.abbrev)
        /**
         * A null sport key is passed on as an empty string.
         */
        TSTeamLogoUtils.showTeamLogo(containerView.findViewById<BezelImageView>(R.id.bivContextIcon),
                dataItem.teamLogoUrl, dataItem.primaryColor, dataItem.sportKey ?: "")

        /**
         * Each lookup uses ?. so a row layout that lacks one of these views binds the rest and
         * skips that view.
         */
        containerView.findViewById<TextView>(R.id.tvLeagueName)?.setTextOrHide(dataItem.leagueName)
        containerView.findViewById<TextView>(R.id.tvSeasonName)?.setTextOrHide(dataItem.seasonName)
        containerView.findViewById<TextView>(R.id.tvMyTeamIndicator)?.setVisible(dataItem.showMyTeamBadge)
        containerView.findViewById<TextView>(R.id.tvAdminIndicator)?.setVisible(dataItem.showAdminBadge)
        containerView.findViewById<TextView>(R.id.tvFanIndicator)?.setVisible(dataItem.showFanBadge)


        /**
         * The listener is set again on every bind, so a recycled holder reports the item it shows
         * now, not the one it showed before.
         */
        itemView.setOnClickListener { viewModel.handleListItemEvent(MyTeamPressed(dataItem)) }
    }

    private fun displayTeamName(textView: TextView, primaryName: String?, abbrev: String?) {
        textView.text = primaryName
        // The check is posted to run after layout, when the ellipsis can be measured. If the
        // abbreviation is empty, the truncated full name stays.
        textView.post {
            if (ViewUtils.isTextEllipsized(textView) && !TextUtils.isEmpty(abbrev)) {
                textView.text = abbrev
            }
        }
    }
}
