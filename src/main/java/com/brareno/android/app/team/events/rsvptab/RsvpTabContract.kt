/*
 * Declares the three filter choices PLAYERS, STAFF and ALL, nested inside RsvpTabContract.
 */
package com.brareno.android.app.team.events.rsvptab

class RsvpTabContract {
    enum class FilterType {
        PLAYERS,
        STAFF,
        ALL
    }
}
