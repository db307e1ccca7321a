/*
 * Compares a ListItem list with any object regardless of order. Both lists are sorted by
 * listItemId, then checked pairwise with isSameItem and equals.
 */
package com.brareno.android.core.list

fun <T : ListItem> List<T>.compareToList(other: Any?): Boolean {
    if(other !is List<*>) return false
    // An empty other list fails here even when this list is empty, and a later non-ListItem
    // element throws during sorting and yields false.
    if(other.firstOrNull() !is ListItem) return false
    return try {
        @Suppress("UNCHECKED_CAST")
        other as List<ListItem>

        if(this.size != other.size) return false
        val sortedItems = this.sortedBy { it.listItemId }
        val sortedOther = other.sortedBy { it.listItemId }

        repeat(this.size) {
            val item = sortedItems[it]
            val otherItem = sortedOther[it]

            if (!item.isSameItem(otherItem)) return false
            if (item != otherItem) return false
        }

        true
    } catch (e: Exception) {
        false
    }
}
