/*
 * Queries "events" for an Event by originator system, type and id, each a required constructor
 * argument kept as a public field.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.rx.config.EndPointConfigV3

class EventFromNginEndpoint(
        @JvmField var originator_system: String,
        @JvmField var originator_type: String,
        @JvmField var originator_id: String
): EndPointConfigV3<Event>(Event::class.java) {

    override fun getPath(): String = "events"
}
