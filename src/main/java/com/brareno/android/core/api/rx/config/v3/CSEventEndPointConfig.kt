/*
 * Fetches one Event at "events/<eventId>"; for example, eventId "abc" gives "events/abc".
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.rx.config.EndPointConfigV3

class CSEventEndPointConfig(private val eventId: String) : EndPointConfigV3<Event>(Event::class.java) {

    override fun getPath(): String = "events/" + eventId
}
