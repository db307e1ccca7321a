/*
 * Supplies the navigation destination ids for creating an event or a game.
 */
package com.brareno.android.schedule.ui

interface EventCreateHandler {
    val eventCreateNavDestinationId: Int
    val gameCreateNavDestinationId: Int
}
