/*
 * Builds the RSVP rows for one event by matching event attendees with roster members and with the
 * signed-in user's profiles. Persona ids are matched as Ints against the keys of the profile
 * SparseArray, and a row counts as the user's own when its id is one of those keys. The event id,
 * team id and game flag given to the constructor go into every row made here. The companion method
 * checks whether a pending RSVP change differs from a row already shown.
 */
package com.brareno.android.schedule.rsvp

import android.text.TextUtils
import android.util.SparseArray
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.EventAttendee
import com.brareno.android.core.domain.RosterMemberModel

class RsvpHelperUtils(private val eventId: String, private val teamId: String, private val isGame: Boolean) {

    fun createRsvpItemsForMyInvites(eventAttendees: List<EventAttendee>, myUserProfileList: SparseArray<UserProfile>) : List<RsvpItem>{
        val myItems = mutableListOf<RsvpItem>()

        // Keeps only the attendees whose persona id is a key in the profile array, so each
        // persona_id here must be non-null and parse as an Int.
        val myAttendees = eventAttendees.filter { myUserProfileList.indexOfKey(it.persona_id!!.toInt()) >= 0 }
        val myAttendeePairs = myAttendees.map { Pair(it, myUserProfileList.get(it.persona_id!!.toInt())) }
        myAttendeePairs.forEach {
            val eventAttendee = it.first
            val upModel = it.second
            // SparseArray.get returns null for a key that maps to null, and such attendees get no
            // row.
            upModel?.let {
                myItems.add(RsvpItem.createFromMyUserProfile(eventId, teamId, isGame, eventAttendee, upModel))
            }
        }

        return myItems
    }

    /**
     * Works from the roster, not from the attendees: each roster member the user owns gets one
     * row. Members with no attendee record get a placeholder, and every row is marked personal
     * because the filter has already kept only owned members.
     */
    fun createRsvpItemsForMyInvites(eventAttendees: List<EventAttendee>,
                                    roster: List<RosterMemberModel>,
                                    isAdmin: Boolean,
                                    myUserProfileList: SparseArray<UserProfile>): List<RsvpItem> {
        val myItems = mutableListOf<RsvpItem>()
        val myRoster = roster.filter { myUserProfileList.indexOfKey(it.personaId) >= 0 }
        // If several attendees share an id, the first one wins, and an attendee with a null
        // persona_id never matches.
        val myRosterPairs = myRoster.map { Pair(it, eventAttendees.firstOrNull { attendee -> attendee.persona_id?.toInt() == it.personaId }) }

        myRosterPairs.forEach {
            val rosterMember = it.first
            val eventAttendee = it.second

            val rsvpSettings = RsvpItem.RsvpItemSettings(eventId, teamId, isGame, isAdmin)
            if(eventAttendee == null) {
                myItems.add(RsvpItem.createMissingRsvp(rsvpSettings, rosterMember,
                        true))
            } else {
                myItems.add(RsvpItem.createFromRosterMember(rsvpSettings,
                        eventAttendee, rosterMember,
                        true))
            }
        }
        return myItems
    }

    /**
     * Gives one row per roster member, in roster order, whoever owns it. Ownership only sets the
     * personal flag, which createFromRosterMember and createMissingRsvp use to decide whether the
     * RSVP can be set.
     */
    fun createRsvpsItemsForAllInvites(attendees: List<EventAttendee>,
                                      roster: List<RosterMemberModel>,
                                      admin: Boolean,
                                      myUserProfileList: SparseArray<UserProfile>): List<RsvpItem> {
        return roster.map {
            val rsvpSettings = RsvpItem.RsvpItemSettings(eventId, teamId, isGame, admin)
            val eventAttendee = attendees.firstOrNull { attendee ->
                attendee.persona_id?.toInt() == it.personaId
            }
            if(eventAttendee == null) {
                val personaId = it.personaId
                val isPersonalInvitation = myUserProfileList.indexOfKey(personaId) >= 0
                RsvpItem.createMissingRsvp(rsvpSettings, it, isPersonalInvitation)
            } else {
                // The match above makes this id equal to it.personaId, so the check gives the same
                // result as the missing-attendee branch.
                val isPersonalInvitation = myUserProfileList.indexOfKey(eventAttendee.persona_id!!.toInt()) >= 0
                RsvpItem.createFromRosterMember(rsvpSettings, eventAttendee, it, isPersonalInvitation)
            }
        }
    }


    companion object {

        /**
         * A null row counts as unchanged. TextUtils.equals treats two null notes as equal, so
         * status 2 with a null note matches status 2 with a null note.
         */
        fun rsvpAreSame(userRsvpEvent: UserRsvpEvent, rsvpItem: RsvpItem?): Boolean {
            if (rsvpItem == null) {
                return true
            }

            return rsvpItem.rsvpStatus == userRsvpEvent.rsvpStatus && TextUtils.equals(rsvpItem.rsvpNote, userRsvpEvent.note)
        }
    }
}
