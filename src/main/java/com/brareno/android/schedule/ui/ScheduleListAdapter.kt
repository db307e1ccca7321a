/*
 * Feeds a RecyclerView from a SortedList of schedule items, which are kept ordered by a batched
 * callback that wraps a callback bound to this adapter. The adapter creates view holders by item
 * view type, and each item binds itself into its holder. replaceAll and removeItemWithId wrap
 * their changes in batched updates, so change notifications are sent together when the batch ends.
 * getIndexForDate scans the sorted items to find where a given date sits in the list.
 */
package com.brareno.android.schedule.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.brareno.android.schedule.listitems.EventItem
import com.brareno.android.schedule.listitems.GameItem
import com.brareno.android.schedule.listitems.ListItemActions
import com.brareno.android.schedule.listitems.LoadingItem
import com.brareno.android.schedule.listitems.NothingTodayItem
import com.brareno.android.schedule.listitems.ScheduleListItem
import com.brareno.android.schedule.listitems.ScheduleSortedListBatchedCallback
import com.brareno.android.schedule.listitems.ScheduleSortedListCallback
import com.brareno.android.utils.recyclerviews.SortedListItem
import org.threeten.bp.LocalDate

class ScheduleListAdapter(private val itemActionsListener: ListItemActions) :
    RecyclerView.Adapter<SortedListItem.ViewHolder>() {

    /**
     * Ordering and item identity come from the wrapped callback, and the batched wrapper holds
     * notifications between beginBatchedUpdates and endBatchedUpdates.
     */
    private var data = SortedList(ScheduleListItem::class.java,
            ScheduleSortedListBatchedCallback(ScheduleSortedListCallback(this)))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortedListItem.ViewHolder {
        // View types: 100 event, 101 game, 103 loading, 104 nothing today
        return when (viewType) {
            EventItem.VIEW_TYPE -> EventItem.createViewHolder(parent, itemActionsListener)
            GameItem.VIEW_TYPE -> GameItem.createViewHolder(parent, itemActionsListener)
            LoadingItem.VIEW_TYPE -> LoadingItem.createViewHolder(parent)
            NothingTodayItem.VIEW_TYPE -> NothingTodayItem.createViewHolder(parent)
            else -> EventItem.createViewHolder(parent, itemActionsListener)
        }
    }

    override fun onBindViewHolder(holder: SortedListItem.ViewHolder, position: Int) {
        data[position].bind(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return data[position]?.viewType ?: 0
    }

    override fun getItemCount(): Int = data.size()

    /**
     * Returns null for out-of-range positions, such as the -1 the layout manager reports when no
     * item qualifies, so callers need no bounds check.
     */
    fun getItem(position: Int): ScheduleListItem<*, *>? {
        return if (position in 0 until data.size()) {
            data[position]
        } else {
            null
        }
    }

    fun onDestroy() {
        data.clear()
    }

    /**
     * The lock is this adapter, so two replaceAll calls cannot interleave; the other methods do
     * not take this lock.
     */
    @Synchronized
    fun replaceAll(items: List<ScheduleListItem<*, *>>) {
        data.beginBatchedUpdates()

        data.replaceAll(items)

        data.endBatchedUpdates()
    }

    /**
     * Returns the first index whose start date is on or after the given date. For items dated day
     * 1, day 1 and day 3, a query for day 2 gives index 2. A null date, or a date after every
     * item, gives 0 rather than the end of the list.
     */
    fun getIndexForDate(date: LocalDate?): Int {
        var retVal = 0

        // Walk from top of list to bottom, saying, "Is the current date BEFORE (or equal to) the current
        // ScheduleListItem. If it is then we should either be on it or see it soon while scrolling downward
        for (i in 0 until data.size()) {
            val itemDate = data[i].startDateTime.toLocalDate()
            if (date?.isEqual(itemDate) == true || date?.isBefore(itemDate) == true) {
                retVal = i
                break
            }
        }

        return retVal
    }

    /**
     * Removes every item with a matching event id, not just the first match, in one batch.
     */
    fun removeItemWithId(eventId: String) {
        data.beginBatchedUpdates()

        // Loop from bottom to top so earlier indexes stay valid after each removal
        for (i in (data.size() - 1) downTo 0) {
            val item = data[i]
            if (item.eventId == eventId) {
                data.removeItemAt(i)
            }
        }

        data.endBatchedUpdates()

    }
}
