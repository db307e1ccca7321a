/*
 * Places a loading spinner row in the schedule list, keyed by its start time; the row has no data
 * and no listener.
 */
package com.brareno.android.schedule.listitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.brareno.android.schedule.R
import com.brareno.android.utils.recyclerviews.SortedListItem

import org.threeten.bp.ZonedDateTime

class LoadingItem(startDateTime: ZonedDateTime) : ScheduleListItem<LoadingItem, LoadingItem.ViewHolder>(startDateTime) {

    override val viewType: Int = VIEW_TYPE

    override fun <T : Any?> areItemsSame(item: T): Boolean =
        item != null && areDateTimesSame(this.startDateTime, (item as LoadingItem).startDateTime)

    /**
     * Any non-null item counts as unchanged, so a matched spinner row is never rebound for
     * content.
     */
    override fun <T : Any?> areContentsSame(item: T): Boolean = item != null


    override fun <VH> bind(viewHolder: VH) {
        // No data to bind.
    }

    class ViewHolder(itemView: View) : SortedListItem.ViewHolder(itemView) {
        internal var progressBar: ProgressBar = itemView.findViewById(R.id.pb_loading_schedule)
    }

    companion object {

        const val VIEW_TYPE = 103

        /**
         * Lets Java callers use createViewHolder as a static method.
         */
        @JvmStatic
        fun createViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_loading_spinner, parent, false))
        }
    }

}
