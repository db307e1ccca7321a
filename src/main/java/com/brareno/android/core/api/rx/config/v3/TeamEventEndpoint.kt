/*
 * Fetches one Event; for example, teamId "t1" and eventId "e2" give "calendar/team/t1/event/e2".
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.rx.config.EndPointConfigV3

/**
 * Returns an event on the team's calendar
 */
class TeamEventEndpoint(private val eventId: String, private val teamId: String) :
    EndPointConfigV3<Event>(Event::class.java) {

    override fun getPath(): String = "calendar/team/" + teamId + "/event/" + eventId
}
