/*
 * Contract for an event's RSVP data: a stream of invitation info, attendee lookup, roster and
 * admin input, and sending a user's RSVP for an event within a team.
 */
package com.brareno.android.schedule.repositories

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.EventAttendee
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import io.reactivex.Flowable
import io.reactivex.Single

interface RsvpRepository {

    fun listenToInvitations(eventId: String): Flowable<RsvpInfo>

    fun getEventAttendees(eventId: String): List<EventAttendee>

    fun setTeamData(roster: List<RosterMemberModel>, isAdmin: Boolean)

    fun updateRsvp(userRsvpEvent: UserRsvpEvent, eventId: String, teamId: String): Single<EmptyResponse>

    /**
     * One emission carries the roster, attendees, admin flag and user profiles together.
     */
    data class RsvpInfo(val roster: List<RosterMemberModel>, val attendees: List<EventAttendee>, val isAdmin: Boolean, val userProfiles: List<UserProfile>)
}
