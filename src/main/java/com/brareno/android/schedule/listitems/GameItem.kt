/*
 * Shows a game as a card with the first team and, when data.showScores is set, both teams with
 * their scores. Each bind rebuilds data from params and startDateTime and hides the optional score
 * and second-team views. The helpers then fill the time or status, the first team's name and
 * typeface, and the scores, in that order, so a reused holder never shows stale scores. Items are
 * matched by eventId and rebound only when the start time or event changes. A tap reports an
 * EventClicked through the holder's listener.
 */
package com.brareno.android.schedule.listitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brareno.android.core.utils.managers.FontManager
import com.brareno.android.schedule.R
import com.brareno.android.schedule.ui.EventClicked
import com.brareno.android.utils.extensions.throttleClick
import com.brareno.android.utils.logging.SNLog

import org.threeten.bp.ZonedDateTime

class GameItem(startDateTime: ZonedDateTime, params: ItemData.Params) :
    ScheduleListItem<GameItem, GameItem.ViewHolder>(startDateTime, params) {

    override val viewType: Int = VIEW_TYPE

    override fun <T : Any?> areItemsSame(item: T): Boolean {
        return eventId == (item as GameItem).eventId
    }

    /**
     * Null never matches; otherwise the start time and params.event must both be equal, and any
     * mismatch is logged.
     */
    override fun <T : Any?> areContentsSame(item: T): Boolean {
        if (item == null) return false

        return (item as GameItem).let {
            val same = it.startDateTime == startDateTime
                && it.params.event == params.event
            if (!same) {
                SNLog.d("Same", "game item contents are not the same, this.event.id = $eventId other eventId = ${it.eventId}")
            }
            same
        }
    }

    override fun <VH> bind(viewHolder: VH) {
        viewHolder as ViewHolder

        data = ItemData
            .Builder()
            .build(params, startDateTime)
            .createItemData(viewHolder.team1Name.context)

        super.bind(viewHolder)
        // Must run before bindGameScore, which turns these views back on only when scores are
        // shown.
        hideOptionalViews(viewHolder)
        bindGameTimeStatus(viewHolder)
        bindTeams(viewHolder)
        bindGameScore(viewHolder)
        bindCardColor(viewHolder)
        viewHolder.cardView.throttleClick {
            // Same as the event card's click, except for the added true argument.
            listener?.onEventClicked(EventClicked(eventId, params.eventTeam?.id ?: "", true))
        }
    }

    private fun bindGameTimeStatus(viewHolder: ViewHolder) {
        viewHolder.timeOrStatus.setTextColor(data.timeOrStatusColor)
        viewHolder.timeOrStatus.text = data.timeOrStatus
    }

    private fun hideOptionalViews(viewHolder: ViewHolder) {
        viewHolder.team1Score.visibility = View.GONE
        viewHolder.team2Name.visibility = View.GONE
        viewHolder.team2Score.visibility = View.GONE
    }

    private fun showOptionalViews(viewHolder: ViewHolder) {
        viewHolder.team1Score.visibility = View.VISIBLE
        viewHolder.team2Name.visibility = View.VISIBLE
        viewHolder.team2Score.visibility = View.VISIBLE
    }

    private fun bindTeams(viewHolder: ViewHolder) {

        // The first team's name and typeface are set here as well as in bindGameScore, so the name
        // is filled even when scores are hidden and bindGameScore returns early.
        if (data.team1Bold) {
            viewHolder.team1Name.typeface = FontManager.openSansBold
        } else {
            viewHolder.team1Name.typeface = FontManager.openSansRegular
        }
        viewHolder.team1Name.text = data.team1Name


    }

    private fun bindGameScore(viewHolder: ViewHolder) {
        // When scores are off, this return leaves the views that hideOptionalViews hid still
        // hidden.
        if (!data.showScores) return


        showOptionalViews(viewHolder)
        // Each team's name and score share one typeface, so a bold team shows both in bold.
        val team1Typeface = if (data.team1Bold) FontManager.openSansBold else FontManager.openSansRegular
        val team2Typeface = if (data.team2Bold) FontManager.openSansBold else FontManager.openSansRegular

        viewHolder.team1Name.text = data.team1Name
        viewHolder.team1Name.typeface = team1Typeface

        viewHolder.team1Score.text = data.team1Score
        viewHolder.team1Score.typeface = team1Typeface

        viewHolder.team2Name.text = data.team2Name
        viewHolder.team2Name.typeface = team2Typeface

        viewHolder.team2Score.text = data.team2Score
        viewHolder.team2Score.typeface = team2Typeface
    }

    class ViewHolder(itemView: View) : ScheduleListItem.ContentCardViewHolder(itemView) {

        internal var team1Name: TextView = itemView.findViewById(R.id.tv_schedule_team1)
        internal var team2Name: TextView = itemView.findViewById(R.id.tv_schedule_team2)
        internal var team1Score: TextView = itemView.findViewById(R.id.tv_schedule_team1_score)
        internal var team2Score: TextView = itemView.findViewById(R.id.tv_schedule_team2_score)

        init {
            // Fills the inherited teamIcon with the first team's icon view.
            teamIcon = itemView.findViewById(R.id.biv_team1_icon)
        }
    }

    companion object {

        const val VIEW_TYPE = 101

        /**
         * Inflates the game card layout without attaching it and stores the listener on the new
         * holder.
         */
        fun createViewHolder(parent: ViewGroup, itemActionsListener: ListItemActions): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_schedule_game_card, parent, false)
            ).apply { listener = itemActionsListener }
        }
    }

}
