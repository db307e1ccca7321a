/*
 * Shows schedule cards in a RecyclerView, treating every list element as a ScheduleListItem that
 * supplies its own view type and binds itself to a holder. The view type decides which item class
 * builds the holder, and each holder gets the shared ListItemActions listener.
 * TeamEventsDiffCallback compares submitted lists.
 */
package com.brareno.android.schedule.ui.teameventcards

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.brareno.android.schedule.listitems.EventItem
import com.brareno.android.schedule.listitems.GameItem
import com.brareno.android.schedule.listitems.ListItemActions
import com.brareno.android.schedule.listitems.ScheduleListItem
import com.brareno.android.utils.logging.SNLog

/**
 * The list holds Any, so each element is cast to a generic ScheduleListItem that cannot be checked
 * at runtime.
 */
@Suppress("UNCHECKED_CAST")
class TeamEventsAdapter(private val itemActionsListener: ListItemActions) : ListAdapter<Any, ScheduleListItem.ContentCardViewHolder>(TeamEventsDiffCallback()) {

    companion object {
        private const val TAG = "javaClass"
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as ScheduleListItem<Any, ScheduleListItem.ContentCardViewHolder>).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleListItem.ContentCardViewHolder {
        // Any view type other than the two known ones falls back to an EventItem holder.
        return when (viewType) {
            EventItem.VIEW_TYPE -> EventItem.createViewHolder(parent, itemActionsListener)
            GameItem.VIEW_TYPE -> GameItem.createViewHolder(parent, itemActionsListener)
            else -> EventItem.createViewHolder(parent, itemActionsListener)
        }
    }

    override fun onBindViewHolder(holder: ScheduleListItem.ContentCardViewHolder, position: Int) {
        // If the position is past the current list, getItem throws IndexOutOfBoundsException; that
        // case is logged and the holder is left unbound.
        try {
            (getItem(position) as ScheduleListItem<Any, ScheduleListItem.ContentCardViewHolder>).bind(holder)
        } catch (e: IndexOutOfBoundsException) {
            SNLog.e(TAG, "Can't bind to position $position out of bounds")
        }
    }
}
