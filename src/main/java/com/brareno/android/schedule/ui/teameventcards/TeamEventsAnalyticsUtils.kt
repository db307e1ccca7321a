/*
 * Turns Team Events card presses into analytics events. Each event is posted through the inherited
 * createAndPostActionEvent with the TeamLP category, the Press action and a label chosen by the
 * calling method. The enums hold the exact strings that are sent.
 */
package com.brareno.android.schedule.ui.teameventcards

import com.brareno.android.schedule.ScheduleAnalyticsUtils

/**
 * Analytics helper for the Team Events card module
 *
 */
class TeamEventsAnalyticsUtils(teamId: String?, screenName: String) : ScheduleAnalyticsUtils(teamId, screenName) {

    /**
     * A changed RSVP always posts RSVP_Edit, whatever the status. Otherwise status 1, 2 and 3 post
     * Yes, No and Maybe, and any other status posts nothing. For example, rsvpEvent(2, false)
     * posts RSVP_No, while rsvpEvent(2, true) posts RSVP_Edit.
     */
    override fun rsvpEvent(rsvpStatus: Int, rsvpChanged: Boolean) {
        when {
            rsvpChanged -> createAndPostEvent(EventAction.PRESS, EventCategory.TEAMLP, EventLabel.RSVP_EDIT)
            else -> when (rsvpStatus) {
                1 -> createAndPostEvent(EventAction.PRESS, EventCategory.TEAMLP, EventLabel.RSVP_YES)
                2 -> createAndPostEvent(EventAction.PRESS, EventCategory.TEAMLP, EventLabel.RSVP_NO)
                3 -> createAndPostEvent(EventAction.PRESS, EventCategory.TEAMLP, EventLabel.RSVP_MAYBE)
            }
        }
    }

    fun gameCardEvent() {
        createAndPostEvent(EventAction.PRESS, EventCategory.TEAMLP, EventLabel.GAME_CARD)
    }

    fun eventCardEvent() {
        createAndPostEvent(EventAction.PRESS, EventCategory.TEAMLP, EventLabel.EVENT_CARD)
    }

    private fun createAndPostEvent(action: EventAction, category: EventCategory, label: EventLabel) {
        // The arguments go in the order category, label, action, which differs from this method's
        // own parameter order.
        createAndPostActionEvent(category.category, label.label, action.action)
    }

    enum class EventCategory(val category: String) {
        TEAMLP("TeamLP")
    }

    enum class EventAction(val action: String) {
        PRESS("Press")
    }

    enum class EventLabel(val label: String) {
        RSVP_EDIT("RSVP_Edit"),
        RSVP_YES("RSVP_Yes"),
        RSVP_NO("RSVP_No"),
        RSVP_MAYBE("RSVP_Maybe"),
        GAME_CARD("GameCard"),
        EVENT_CARD("EventCard")
    }

}
