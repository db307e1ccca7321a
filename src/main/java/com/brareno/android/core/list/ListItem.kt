package com.brareno.android.core.list

interface ListItem {
    /**
     * This Id is how two list items will be considered "
     * the same item". This is used to distinguish type when working
     * with the sub items of a ListItem that represents a collection.
     * If the ListItem doesn't have sub items, it is still used to
     * determine equality between two ListItems
     */
    val listItemId: String

    /**
     * Checks if two ListItemIds are equal
     *
     * Some subclasses will take a complicated
     * equation to check if they are both representing
     * THE SAME object
     */
    fun isSameItem(otherItem: ListItem?): Boolean {
        // A null otherItem never matches, because listItemId is non-null.
        return listItemId == otherItem?.listItemId
    }
}
