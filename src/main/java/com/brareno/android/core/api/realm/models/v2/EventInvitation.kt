/*
 * Realm-stored invitation of a persona to an event, with a status string and an optional RSVP. Its
 * primary key, invitationId, is not set directly. Assigning realmId rebuilds it from id and
 * effective_date. createInvitationId builds the same string from plain values. Status is read
 * through isAwaitingResponse and hasResponded, and setResponded marks the invitation complete.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class EventInvitation : RealmObject() {
    @PrimaryKey
    var invitationId: String? = null
    var id: Int = 0
    var event_id: Int = 0
    var persona: EventInvitePersona? = null
    var status: String? = null
    var team_id: Int = 0
    var event_rsvp: Rsvp? = null
    var effective_date: Date? = null
    var realmUpdatedAt: Date? = null

    var realmId: Int = 0
        set(value) {
            invitationId = if (effective_date == null)
                id.toString()
            else
                id.toString() + this.effective_date?.time.toString()
            field = value
        }

    val isAwaitingResponse: Boolean
        get() = status != null && status == INVITATION_STATUS_AWAITING_VALUE

    fun hasResponded(): Boolean = status != null && status == INVITATION_STATUS_COMPLETE_VALUE

    fun setResponded() {
        status = INVITATION_STATUS_COMPLETE_VALUE
    }

    companion object {
        private const val INVITATION_STATUS_AWAITING_VALUE = "awaiting"
        private const val INVITATION_STATUS_COMPLETE_VALUE = "complete"

        @JvmStatic
        fun createInvitationId(invitationId: Int, effectiveDate: Date?): String {
            var invitationIdString = invitationId.toString()

            effectiveDate?.let {
                invitationIdString += it.time.toString()
            }

            return invitationIdString
        }
    }
}
