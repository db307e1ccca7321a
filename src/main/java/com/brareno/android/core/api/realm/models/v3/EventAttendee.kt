/*
 * Realm record for one persona's RSVP to an event on behalf of a principal, keyed by `uniqueId`.
 * `createFromData` fills the ids and then calls `setId`, which builds the key from `event_id`,
 * `principal_id` and `persona_id`. `equals` and `hashCode` cover the same ten fields.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class EventAttendee : RealmObject(), EventRsvp {
    @PrimaryKey
    var uniqueId: String = ""
    var id: String = ""
    var event_id: String? = null
    var persona_id: String? = null
    var principal_id: String? = null
    var principal_system: String? = null
    var principal_triad: String? = null
    var principal_type: String? = null
    override var response: String? = null
    override var note: String? = null

    companion object {
        /**
         * `id` and `uniqueId` end up as the same string. For example, event "e1", team "t2" and
         * persona "p3" both give "e1_t2_p3".
         */
        fun createFromData(eventId: String, teamId: String, personaId: String, response: String, note: String?): EventAttendee {
            val attendee = EventAttendee()
            attendee.id = "${eventId}_${teamId}_$personaId"
            attendee.persona_id = personaId
            attendee.event_id = eventId
            attendee.principal_id = teamId
            // Must run after the three id fields above are assigned, since `setId` reads them.
            attendee.setId()
            attendee.note = note
            attendee.response = response

            return attendee
        }
    }

    /** Builds the unique id from the event, principal and persona ids. */
    fun setId() {
        // Null parts are written as the text "null". Call again whenever any of the three fields
        // changes.
        uniqueId = "${event_id}_${principal_id}_$persona_id"
    }

    override fun toString(): String {
        return "EventAttendee(event_id=$event_id, persona_id=$persona_id, id=$id, principal_id=$principal_id, principal_system=$principal_system, principal_triad=$principal_triad, principal_type=$principal_type, response=$response, note=$note)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventAttendee) return false
        if (event_id != other.event_id) return false
        if (persona_id != other.persona_id) return false
        if (principal_id != other.principal_id) return false
        if (principal_system != other.principal_system) return false
        if (principal_triad != other.principal_triad) return false
        if (principal_type != other.principal_type) return false
        if (response != other.response) return false
        if (note != other.note) return false
        if (uniqueId != other.uniqueId) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event_id?.hashCode() ?: 0
        result = 31 * result + (persona_id?.hashCode() ?: 0)
        result = 31 * result + (principal_id?.hashCode() ?: 0)
        result = 31 * result + (principal_system?.hashCode() ?: 0)
        result = 31 * result + (principal_triad?.hashCode() ?: 0)
        result = 31 * result + (principal_type?.hashCode() ?: 0)
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        // `uniqueId` and `id` are non-null, so they hash directly. Int overflow in the
        // multiply-by-31 chain simply wraps.
        result = 31 * result + uniqueId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
