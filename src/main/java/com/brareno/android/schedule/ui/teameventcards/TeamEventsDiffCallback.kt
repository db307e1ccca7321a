package com.brareno.android.schedule.ui.teameventcards

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brareno.android.schedule.listitems.ScheduleListItem

/**
 * Compares the schedule cards of TeamEventsAdapter the way ScheduleSortedListCallback does: same
 * view type first, then the item's own identity or content check. Anything that is not a
 * ScheduleListItem only matches itself.
 */
class TeamEventsDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is ScheduleListItem<*, *> && newItem is ScheduleListItem<*, *>) {
            oldItem.viewType == newItem.viewType && oldItem.areItemsSame(newItem)
        } else {
            oldItem === newItem
        }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is ScheduleListItem<*, *> && newItem is ScheduleListItem<*, *>) {
            oldItem.viewType == newItem.viewType && oldItem.areContentsSame(newItem)
        } else {
            oldItem == newItem
        }
}
