/*
 * Holds the ids of a tapped schedule entry and whether it is a game.
 */
package com.brareno.android.schedule.ui

data class EventClicked(val eventId: String,
                        val teamId: String,
                        val isGame: Boolean = false)
