package com.brareno.android.core.list

/**
 * Wrapper class for section headers. The bulk of row_section_header is reused, just showing
 * and hiding the dividers as necessary.
 *
 * @param title The display title for the section header
 * @param hideTopHeader Flag to specify if the top divider should be hidden (optional, defaults to show top divider).
 * @param hideBottomHeader flag to specify if the bottom divider should be hidden (optional, defaults to show bottom divider).
 *                      Same as `hideTopHeader` but for the bottom divider.
 */
data class SectionHeaderItem(val title: String, val hideTopHeader: Boolean = false, val hideBottomHeader: Boolean = false,
                             val collapsible: Boolean = false, val expanded: Boolean = true): ListItem {
    /**
     * The title doubles as the id, so headers with equal titles share an id regardless of their
     * divider flags.
     */
    override val listItemId: String = title
}
