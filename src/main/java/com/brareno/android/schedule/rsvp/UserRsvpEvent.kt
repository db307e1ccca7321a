/*
 * Holds one persona's requested RSVP: new and previous status, plus note.
 */
package com.brareno.android.schedule.rsvp

data class UserRsvpEvent(val personaId : String,
                         val rsvpStatus: Int = 5,
                         val prevRsvpStatus: Int = 5,
                         val note : String? = null){
}
