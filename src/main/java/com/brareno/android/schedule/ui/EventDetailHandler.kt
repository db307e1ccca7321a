package com.brareno.android.schedule.ui

import com.brareno.android.core.intent.EventIntent

interface EventDetailHandler {
  /**
   * eventBuilder is nullable, so implementations must navigate without one.
   */
  fun navigateToEvent(teamId: String, eventBuilder: EventIntent.Builder?)
}
