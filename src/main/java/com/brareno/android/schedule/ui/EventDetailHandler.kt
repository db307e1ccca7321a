package com.brareno.android.schedule.ui

import com.brareno.android.core.intent.EventIntent

interface EventDetailHandler {
  /**
   * Every caller passes the event builder for the clicked event.
   */
  fun navigateToEvent(teamId: String, eventBuilder: EventIntent.Builder)
}
