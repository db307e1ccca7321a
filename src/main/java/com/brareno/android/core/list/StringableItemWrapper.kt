/*
 * Wraps a string as a list item, using the string as its id.
 */
package com.brareno.android.core.list

data class StringableItemWrapper(override val displayString: String): StringableItem {
    override val listItemId: String = displayString
}
