/*
 * Press action whose category follows isEvent: true gives "RSVP Event", false "RSVP Game"; the
 * label passes through.
 */
package com.brareno.android.utils.busevents.analytics

class RsvpEventAnalyticsData(isEvent: Boolean, label: String?)
    : ActionAnalyticsData(ACTION_PRESS, if (isEvent) EVENT_CATEGORY else GAME_CATEGORY, label) {
    companion object {
        private const val EVENT_CATEGORY = "RSVP Event"
        private const val GAME_CATEGORY = "RSVP Game"
    }
}
