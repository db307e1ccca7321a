/*
 * Kinds of location source; LocationModel.isComplete branches on them.
 */
package com.brareno.android.app.team.events.venues.model

enum class LocationType {
    GOOGLE_PLACES,
    VENUES,
    NOT_AVAILABLE
}
