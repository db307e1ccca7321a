/*
 * Declares how the reminders feature loads its event and team data and sends reminders to the
 * chosen groups.
 */
package com.brareno.android.app.team.events

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventAttendee
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import io.reactivex.Completable
import io.reactivex.Flowable

interface SendRemindersRepository {
    fun getData(): Flowable<Info>
    fun sendReminders(groupsToSend: List<String>, playerType: String, team: Team): Completable

    /**
     * Bundles team metadata, the event and its attendees, which getData emits together.
     */
    data class Info(
        val teamData: TeamMetaDataRepository.Data,
        val event: Event,
        val eventAttendees: List<EventAttendee>
    )
}
