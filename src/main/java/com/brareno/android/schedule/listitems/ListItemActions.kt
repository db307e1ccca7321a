/*
 * Callbacks that list items invoke on their host: redraw a position, report a card tap or an RSVP
 * choice with its API action, and show an error string resource.
 */
package com.brareno.android.schedule.listitems

import androidx.annotation.StringRes

import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.schedule.ui.EventClicked

interface ListItemActions {
    fun notifyItemChanged(position: Int)
    fun onEventClicked(eventClicked: EventClicked)
    fun userClickedRsvp(userRsvpEvent: UserRsvpEvent, eventId: String, teamId: String, action: ApiCompletable)
    fun showListItemError(@StringRes error: Int)
}
