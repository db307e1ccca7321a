package com.brareno.android.core.list

/**
 * A label/value row, called an 'Attribute view' in the designs.
 */
data class AttributeViewItem(
    val label: String,
    val value: String,
    var hideBottomDivider: Boolean = false,
    val isValueLink: Boolean = false
) : ListItem {
    /**
     * Rows with the same label count as the same item.
     */
    override val listItemId = label
}
