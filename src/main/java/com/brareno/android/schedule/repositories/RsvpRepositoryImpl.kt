/*
 * Follows an event's RSVP state and sends the user's RSVP. listenToInvitations merges three
 * sources: the stored event's attendees, the roster and admin flag pushed through setTeamData, and
 * the user's profiles. It emits again whenever any of them changes. updateRsvp builds the JSON
 * body and sends it. Only after the server answers does storeRsvp update or add the matching
 * attendee in the stored event. That Realm change then reaches every listener of the event.
 */
package com.brareno.android.schedule.repositories

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventAttendee
import com.brareno.android.core.api.realm.models.v3.EventRsvp
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.RsvpEndPointConfig
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.utils.extensions.executeRealmTransaction
import com.brareno.android.utils.extensions.findAllAsFlowable
import com.brareno.android.utils.extensions.findFirst
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * RSVPs of an event: the attendees stored with the event, the team's roster and admin flag given
 * by the screen (setTeamData), and the user's profiles. An RSVP is sent with POST v3/rsvp and,
 * once the server has it, written into the stored event, so every screen listening to the event
 * shows it.
 */
class RsvpRepositoryImpl : RsvpRepository, KoinComponent {

    private val myProfilesRepository: MyProfilesRepository by inject()
    /**
     * This holds only the latest value. combineLatest emits nothing until each source has a value,
     * so listenToInvitations stays silent until setTeamData has been called once.
     */
    private val teamData = BehaviorSubject.create<Pair<List<RosterMemberModel>, Boolean>>()

    override fun listenToInvitations(eventId: String): Flowable<RsvpRepository.RsvpInfo> {
        // If the event is not stored, or has no attendees, this gives an empty list. Each change
        // to the stored event emits again.
        val attendees = Event().findAllAsFlowable { it.equalTo("id", eventId) }
            .map { events -> events.firstOrNull()?.event_attendees?.toList() ?: emptyList() }
        // A failed profile load becomes an empty list, so the combined stream keeps going without
        // profiles.
        val profiles: Flowable<List<UserProfile>> = myProfilesRepository.getData(true, false)
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturnItem(emptyList())
        return Flowables.combineLatest(attendees, teamData.toFlowable(BackpressureStrategy.LATEST), profiles) { eventAttendees, (roster, isAdmin), myProfiles ->
            RsvpRepository.RsvpInfo(roster, eventAttendees, isAdmin, myProfiles)
        }
    }

    override fun getEventAttendees(eventId: String): List<EventAttendee> =
        Event().findFirst { it.equalTo("id", eventId) }?.event_attendees?.toList() ?: emptyList()

    override fun setTeamData(roster: List<RosterMemberModel>, isAdmin: Boolean) {
        teamData.onNext(roster to isAdmin)
    }

    override fun updateRsvp(userRsvpEvent: UserRsvpEvent, eventId: String, teamId: String): Single<EmptyResponse> {
        val response = EventRsvp.getRsvpResponseString(userRsvpEvent.rsvpStatus)
        val payload = JSONObject()
            .put("event_id", eventId)
            .put("team_id", teamId)
            .put("persona_id", userRsvpEvent.personaId)
            .put("response", response)
        // The note key is sent only when there is a note.
        userRsvpEvent.note?.let { payload.put("note", it) }
        val endPoint = RsvpEndPointConfig().apply {
            setMethod(1)
            setPayload(payload)
            doNotStoreModel()
        }
        // A failed request leaves the stored event unchanged, because storeRsvp runs only on
        // success.
        return RxApi.createSingle(endPoint)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { storeRsvp(eventId, teamId, userRsvpEvent.personaId, response, userRsvpEvent.note) }
    }

    private fun storeRsvp(eventId: String, teamId: String, personaId: String, response: String, note: String?) {
        executeRealmTransaction { realm ->
            val event = realm.where(Event::class.java).equalTo("id", eventId).findFirst() ?: return@executeRealmTransaction
            val attendee = event.event_attendees.firstOrNull {
                // An empty teamId matches any principal, so the first attendee with this persona
                // is taken.
                it.persona_id == personaId && (teamId.isEmpty() || it.principal_id == teamId)
            }
            if (attendee != null) {
                attendee.response = response
                // A null note keeps the attendee's existing note.
                if (note != null) attendee.note = note
            } else {
                // When no stored attendee matches, a new one is built from the sent values and
                // appended to the event.
                event.event_attendees.add(realm.copyToRealmOrUpdate(EventAttendee.createFromData(eventId, teamId, personaId, response, note)))
            }
        }
    }
}
