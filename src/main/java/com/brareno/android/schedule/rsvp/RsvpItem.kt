/*
 * Models one row of an RSVP list. The three factories fill its mutable fields from an attendee
 * plus either a user profile or a roster member, or from a roster member alone when no attendee
 * exists. Equality and hashing depend on the ids, status and note (equality also uses the full
 * name), so permission flags and the image do not affect them. copy makes a separate instance with
 * every field carried over. RsvpItemSettings groups the event-wide values that the roster
 * factories share.
 */
package com.brareno.android.schedule.rsvp

import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.EventAttendee
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.list.ListItem

class RsvpItem(val eventId: String,
               val teamId: String,
               val personaId: String): ListItem {

    /**
     * The list identifies a row by persona id alone, while equals also compares status, note and
     * name.
     */
    override val listItemId = personaId

    var canAccessMore: Boolean = false
    var canSetRsvpResponse = false
    var canCancelInvite = false
    var canBeInvited = false
    var imageUrl: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var showInRsvpRow = false
    var rsvpStatus = 0
    var rosterType = 0
    var isGame = false
    var rsvpNote : String? = null

    /**
     * Returns "" when PersonUtils gives null or empty, so callers never get null.
     */
    fun getFullName(): String {
        val name = PersonUtils.getFullName(firstName, lastName)
        return if (name != null && name.isNotEmpty()) name else ""
    }

    /**
     * Copies every mutable field. The result is typed as ListItem, so callers must cast it to
     * reach RsvpItem members.
     */
    fun copy() : ListItem {
        val copiedRsvpItem = RsvpItem(eventId, teamId, personaId)
        copiedRsvpItem.imageUrl = imageUrl
        copiedRsvpItem.firstName = firstName
        copiedRsvpItem.lastName = lastName
        copiedRsvpItem.rsvpStatus = rsvpStatus
        copiedRsvpItem.rosterType = rosterType
        copiedRsvpItem.showInRsvpRow = showInRsvpRow
        copiedRsvpItem.canSetRsvpResponse = canSetRsvpResponse
        copiedRsvpItem.canCancelInvite = canCancelInvite
        copiedRsvpItem.canBeInvited = canBeInvited
        copiedRsvpItem.canAccessMore = canAccessMore
        copiedRsvpItem.rsvpNote = rsvpNote
        copiedRsvpItem.isGame = isGame
        return copiedRsvpItem
    }

    override fun toString(): String {
        return "$firstName:$rsvpStatus:$rsvpNote"
    }

    /**
     * Flags such as canSetRsvpResponse, and the image, are left out, so two rows that differ only
     * in them are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RsvpItem

        if (!getFullName().equals(other.getFullName())) return false
        if (personaId != other.personaId) return false
        if (rsvpStatus != other.rsvpStatus) return false
        if (rsvpNote != other.rsvpNote) return false
        if (teamId != other.teamId) return false
        if (eventId != other.eventId) return false

        return true
    }

    /**
     * Full name is not hashed, which still keeps hashes equal for equal rows because each field
     * hashed here is also compared in equals.
     */
    override fun hashCode(): Int {
        var result = personaId.hashCode()
        result = 31 * result + rsvpStatus
        result = 31 * result + (rsvpNote?.hashCode() ?: 0)
        result = 31 * result + teamId.hashCode()
        result = 31 * result + eventId.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun createFromMyUserProfile(eventId: String,
                                    teamId: String,
                                    isGame: Boolean,
                                    attendee: EventAttendee,
                                    up: UserProfile): RsvpItem {
            // A response of 5 is stored as 4, so rows from this factory never hold status 5.
            val myStatus = if (attendee.rsvpResponse == 5) 4 else attendee.rsvpResponse
            // A null persona id becomes "", which is then the row's listItemId.
            val rsvpItem = RsvpItem(eventId, teamId, attendee.persona_id ?: "").apply {
                imageUrl = up.squareProfileImage
                firstName = up.first_name
                lastName = up.last_name
                this.isGame = isGame
                rsvpStatus = myStatus
                // The row is flagged for the RSVP row only while the attendee has not responded.
                showInRsvpRow = !attendee.hasResponse
                rsvpNote = attendee.note
                // Rows built from the user's own profile can always set a response, whatever the
                // admin state.
                canSetRsvpResponse = true
                canAccessMore = !(myStatus == 4 || myStatus == 5)
            }

            return rsvpItem
        }

        fun createFromRosterMember(rsvpItemSettings: RsvpItemSettings,
                                   attendee: EventAttendee,
                                   member: RosterMemberModel,
                                   isPersonalProfile: Boolean): RsvpItem {
            // Same 5-to-4 mapping as createFromMyUserProfile, so a raw 5 gives canAccessMore false
            // below.
            val myStatus = if (attendee.rsvpResponse == 5) 4 else attendee.rsvpResponse
            val rsvpItem = RsvpItem(rsvpItemSettings.eventId, rsvpItemSettings.teamId, "${attendee.persona_id}").apply {
                imageUrl = member.thumbnails?.thumbnailUrl
                firstName = member.firstName
                lastName = member.lastName
                rsvpStatus = myStatus
                isGame = rsvpItemSettings.isGame
                rsvpNote = attendee.note
                // Admins can set anyone's response, and other users can set only their own.
                canSetRsvpResponse = rsvpItemSettings.isAdmin || isPersonalProfile
                canCancelInvite = false
                // showInRsvpRow and canBeInvited keep their false defaults in this factory and in
                // createMissingRsvp.
                canAccessMore = myStatus != 4
                rosterType = member.typeCode
            }

            return rsvpItem
        }

        fun createMissingRsvp(rsvpItemSettings: RsvpItemSettings,
                              member: RosterMemberModel,
                              isPersonalProfile: Boolean) : RsvpItem{
            // Placeholder for a roster member without an attendee record: status is fixed at 4,
            // there is no note, and canAccessMore is off.
            val rsvpItem = RsvpItem(rsvpItemSettings.eventId, rsvpItemSettings.teamId, "${member.personaId}").apply {
                imageUrl = member.thumbnails?.thumbnailUrl
                firstName = member.firstName
                lastName = member.lastName
                rsvpStatus = 4
                isGame = rsvpItemSettings.isGame
                canSetRsvpResponse = rsvpItemSettings.isAdmin || isPersonalProfile
                canCancelInvite = false
                canAccessMore = false
                rosterType = member.typeCode
            }

            return rsvpItem
        }

    }

    /**
     * Shared by every row in one build pass, so isAdmin applies to the whole list, not to each
     * member.
     */
    data class RsvpItemSettings(val eventId: String,
                                val teamId: String,
                                val isGame: Boolean,
                                val isAdmin: Boolean)

}
