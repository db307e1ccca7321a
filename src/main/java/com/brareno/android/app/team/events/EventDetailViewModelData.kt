/*
 * Holds the value types for an event detail screen: menu item visibility flags, numbered tabs, and
 * the ids plus tab list that describe one event.
 */
package com.brareno.android.app.team.events

interface EventDetailViewModelData {

    data class MenuItems(
        val scoreVisible: Boolean = false,
        val deleteVisible: Boolean = false,
        val enabled: Boolean = true
    )

    /**
     * tabId takes one of the constants below, 1 through 7, and tabName is the title the pager
     * shows for that tab.
     */
    class EventTab(var tabId: Int, var tabName: String) {

        companion object {
            const val TAB_SUMMARY = 1
            const val TAB_DETAILS = 2
            const val TAB_RSVP = 3
            const val TAB_STATS = 4
            const val TAB_PLAYS = 5
            const val TAB_PHOTOS = 6
            const val TAB_VIDEOS = 7
        }
    }

    data class Data(
        val teamId: String,
        val eventId: String,
        val seriesId: String?,
        val taskId: String?,
        val tabs: List<EventTab>
    )
}
