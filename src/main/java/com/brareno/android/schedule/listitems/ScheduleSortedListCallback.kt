/*
 * Adapter callback that orders schedule rows with ScheduleListItem's comparator and decides item
 * and content sameness for SortedList.
 */
package com.brareno.android.schedule.listitems

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback

class ScheduleSortedListCallback(adapter: RecyclerView.Adapter<*>) : SortedListAdapterCallback<ScheduleListItem<*, *>>(adapter) {

    override fun compare(o1: ScheduleListItem<*, *>, o2: ScheduleListItem<*, *>): Int = ScheduleListItem.comparator().compare(o1, o2)

    override fun areContentsTheSame(oldItem: ScheduleListItem<*, *>?, newItem: ScheduleListItem<*, *>?): Boolean = oldItem != null && newItem != null && oldItem.viewType == newItem.viewType && oldItem.areContentsSame(newItem)

    /**
     * Both checks need two non-null items of the same viewType before delegating, so each item's
     * own comparison only sees its own type.
     */
    override fun areItemsTheSame(item1: ScheduleListItem<*, *>?, item2: ScheduleListItem<*, *>?): Boolean = item1 != null && item2 != null && item1.viewType == item2.viewType && item1.areItemsSame(item2)
}
