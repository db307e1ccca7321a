/*
 * Shows a schedule event as a card. Each bind rebuilds data from params and startDateTime through
 * ItemData.Builder, then the helpers copy its title, team name and time or status into the
 * holder's views. areItemsSame and areContentsSame let the list match items by eventId and rebind
 * only when the start time or event changes. A tap on the card reports the event through the
 * holder's listener.
 */
package com.brareno.android.schedule.listitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brareno.android.schedule.R
import com.brareno.android.schedule.ui.EventClicked
import com.brareno.android.utils.extensions.throttleClick
import com.brareno.android.utils.logging.SNLog

import org.threeten.bp.ZonedDateTime

class EventItem(startDateTime: ZonedDateTime, params: ItemData.Params) : ScheduleListItem<EventItem, EventItem.ViewHolder>(startDateTime, params) {
    override val viewType: Int = VIEW_TYPE

    override fun <T : Any?> areItemsSame(item: T): Boolean =
        item != null && this.eventId == (item as EventItem).eventId

    /**
     * Null never matches; otherwise both the start time and params.event must be equal, and a
     * mismatch is logged before false is returned.
     */
    override fun <T : Any?> areContentsSame(item: T): Boolean {
        if (item == null) return false

        return (item as EventItem).let {
            val same = it.startDateTime == startDateTime
                    && it.params.event == params.event
            if (!same) {
                SNLog.d("Same", "event item contents are not the same, this.event.id = $eventId other eventId = ${it.eventId}")
            }
            same
        }
    }

    override fun <VH> bind(viewHolder: VH) {
        viewHolder as ViewHolder

        // Built before super.bind and the helpers below, because the helpers all read data.
        data = ItemData.Builder().build(params, startDateTime)
            .createItemData(viewHolder.title.context)

        super.bind(viewHolder)
        bindDateTimesText(viewHolder)
        bindTitle(viewHolder)
        bindTeamName(viewHolder)
        viewHolder.cardView.throttleClick {
            // When there is no eventTeam, the team id falls back to an empty string.
            listener?.onEventClicked(EventClicked(eventId, params.eventTeam?.id ?: ""))
        }
    }

    private fun bindTitle(viewHolder: ViewHolder) {

        viewHolder.title.text = data.title
    }

    private fun bindTeamName(viewHolder: ViewHolder) {
        viewHolder.teamName.text = data.teamName
    }

    private fun bindDateTimesText(viewHolder: ViewHolder) {
        // Set back to visible on each bind, so a reused holder never keeps an earlier hidden
        // state.
        viewHolder.timeOrStatus.visibility = View.VISIBLE
        viewHolder.timeOrStatus.setTextColor(data.timeOrStatusColor)
        viewHolder.timeOrStatus.text = data.timeOrStatus
    }

    class ViewHolder(itemView: View) : ScheduleListItem.ContentCardViewHolder(itemView) {
        internal var title: TextView = itemView.findViewById(R.id.tv_schedule_event_title)
        internal var teamName: TextView = itemView.findViewById(R.id.tv_schedule_team_name)
    }

    companion object {
        const val VIEW_TYPE = 100

        fun createViewHolder(parent: ViewGroup, itemActionsListener: ListItemActions): ViewHolder {
            // Inflated without attaching to parent, and the listener is stored on the holder for
            // later clicks.
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_schedule_event_card, parent, false))
                .apply { listener = itemActionsListener }
        }
    }

}
