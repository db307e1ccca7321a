/*
 * Realm-stored copy of an EventInvitation tied to one event. It keeps the same invitation fields
 * and status helpers. Its primary key is internalId, which joins invitationId and eventId, so a
 * single invitation can be stored once per event. createFromInvitation is the shown way to build
 * one. Because that method copies invitationId directly and never assigns realmId, the setter's
 * key rebuild does not run there.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class EventTeamInvitation : RealmObject() {
    @PrimaryKey var internalId: String? = null
    var invitationId: String? = null
    var id: Int = 0
    var eventId: String? = null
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

        /**
         * Returns null without touching the realm when the invitation, its invitationId or eventId
         * is null. Otherwise it creates a managed object, which Realm allows only inside a write
         * transaction. The call fails if an object with the same internalId already exists.
         */
        fun createFromInvitation(realm: Realm, invitation: EventInvitation?, eventId: String?): EventTeamInvitation? {
            var result: EventTeamInvitation? = null
            invitation?.invitationId?.let { invId ->
                eventId?.let { eId ->
                    result = realm.createObject(EventTeamInvitation::class.java, invId + "_" + eId)
                    result?.id = invitation.id
                    result?.invitationId = invitation.invitationId
                    result?.event_id = invitation.event_id

                    // The persona is copied or updated in this realm so the link points to a
                    // managed object, and is left null when the source has none.
                    invitation.persona?.let { persona ->
                        result?.persona = realm.copyToRealmOrUpdate(persona)
                    }

                    result?.status = invitation.status
                    result?.team_id = invitation.team_id

                    invitation.event_rsvp?.let { rsvp ->
                        result?.event_rsvp = realm.copyToRealmOrUpdate(rsvp)
                    }

                    result?.effective_date = invitation.effective_date
                    result?.realmUpdatedAt = invitation.realmUpdatedAt

                    result?.eventId = eId
                }
            }
            return result
        }
    }
}
