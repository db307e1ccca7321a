/*
 * Schedule list row shown for a day with nothing in it, identified only by its start date-time.
 * The companion inflates the row layout into a ViewHolder that looks up three date header views,
 * and bind builds the row's data from the start date-time before the base class fills those
 * headers.
 */
package com.brareno.android.schedule.listitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brareno.android.schedule.R
import com.brareno.android.utils.recyclerviews.SortedListItem
import org.threeten.bp.ZonedDateTime

// this is the "nothing today" item that is shown when there is nothing for a current day
class NothingTodayItem(startDateTime: ZonedDateTime) : ScheduleListItem<NothingTodayItem, NothingTodayItem.ViewHolder>(startDateTime) {

    companion object {
        const val VIEW_TYPE = 104

        @JvmStatic
        fun createViewHolder(parent: ViewGroup): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return ViewHolder(inflater.inflate(R.layout.row_schedule_nothing_today, parent, false))
        }
    }

    override val viewType = VIEW_TYPE

    /**
     * ScheduleSortedListCallback checks viewType first, so this cast only sees another
     * nothing-today item.
     */
    override fun <T : Any?> areItemsSame(item: T) = item != null && areDateTimesSame(startDateTime, (item as NothingTodayItem).startDateTime)

    /**
     * Any non-null counterpart counts as unchanged, so a matched row gets no change notification.
     */
    override fun <T : Any?> areContentsSame(item: T) = item != null

    override fun <VH> bind(viewHolder: VH) {
        val holder = viewHolder as ViewHolder
        super.data = ItemData.createDataForNothingTodayCard(startDateTime)
        super.bindLeftDate(holder.dateHeader, holder.dayHeader, holder.monthHeader)
    }

    class ViewHolder(itemView: View) : SortedListItem.ViewHolder(itemView) {
        var dateHeader: TextView = itemView.findViewById(R.id.tv_schedule_event_date)
        var dayHeader: TextView = itemView.findViewById(R.id.tv_schedule_event_day)
        var monthHeader: TextView = itemView.findViewById(R.id.tv_schedule_event_month)
    }
}
