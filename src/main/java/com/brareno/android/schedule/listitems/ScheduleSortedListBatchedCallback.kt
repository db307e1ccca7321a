/*
 * Groups SortedList change notifications for schedule items before passing them on.
 */
package com.brareno.android.schedule.listitems

import androidx.recyclerview.widget.SortedList

class ScheduleSortedListBatchedCallback(wrappedCallback: SortedList.Callback<ScheduleListItem<*, *>>) : SortedList.BatchedCallback<ScheduleListItem<*, *>>(wrappedCallback)
