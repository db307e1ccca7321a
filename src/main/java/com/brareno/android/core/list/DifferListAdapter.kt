package com.brareno.android.core.list

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

/**
 * A [ListItemAdapter] over a submitted list of [ListItem]s. A new list is compared with the shown
 * one off the main thread and only the rows that changed are redrawn: rows are the same item when
 * [ListItem.isSameItem] says so and unchanged when equal.
 */
abstract class DifferListAdapter : ListItemAdapter<ListItem>() {

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.isSameItem(newItem)

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    })

    val currentList: List<ListItem> get() = differ.currentList

    fun submitList(items: List<ListItem>?) = differ.submitList(items?.toList())

    /**
     * Empties the list.
     */
    fun reset() = differ.submitList(null)

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemAtPosition(position: Int): ListItem? = differ.currentList.getOrNull(position)
}
