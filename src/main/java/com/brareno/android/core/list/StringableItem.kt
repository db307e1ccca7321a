/*
 * List item contract that adds the text a row should display.
 */
package com.brareno.android.core.list

interface StringableItem: ListItem {
    val displayString: String
}
