package com.brareno.android.app.team.events

import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.CSRsvpReminderEndpoint
import io.reactivex.Completable
import io.reactivex.Flowable
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * Data and action of the RSVP reminder screen for one event of one team: the team data with its
 * roster, the event and its attendees, and the reminder request (POST v3/rsvp/remind).
 */
class SendRemindersRepositoryImpl(private val teamId: String, private val eventId: String) :
    SendRemindersRepository, KoinComponent {

    private val eventDetailsRepository: EventDetailsRepository by inject {
        parametersOf(EventDetailsRepository.ParamsData(teamId, eventId))
    }

    override fun getData(): Flowable<SendRemindersRepository.Info> =
        eventDetailsRepository.loadFromCache(true)
            .filter { it.event.isValid }
            .map { data -> SendRemindersRepository.Info(data.teamData, data.event, data.event.event_attendees.toList()) }

    /**
     * groupsToSend holds the responses to remind ("yes", "no", "maybe", "no_response") and
     * playerType the roster role ("player" or "staff").
     */
    override fun sendReminders(groupsToSend: List<String>, playerType: String, team: Team): Completable =
        RxApi.createSingle(CSRsvpReminderEndpoint(eventId, playerType, groupsToSend, team)).ignoreElement()
}
