/*
 * Refreshes one event from the schedule API and rewrites its stored team invitations in the local
 * Realm. The caller's observer receives the same result or error after the anonymous observer has
 * handled it. On success, the stored EventTeamInvitation rows for each returned event are deleted
 * and rebuilt from that event's invitation list inside an asynchronous transaction.
 */
package com.brareno.android.app.team.events

import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v2.EventTeamInvitation
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.utils.logging.SNLog

import io.realm.Realm

import org.threeten.bp.ZonedDateTime

class EventDetailRepositoryOldImpl {
    companion object {

        private val TAG = EventDetailRepositoryOldImpl::class.java.simpleName

        @JvmStatic
        fun fetchEventAndHandleResult(realm: Realm, teamId: Int, eventId: Int, date: ZonedDateTime, observer: ApiSingleObserver<ResultsModel<Event2>>?) {
            // fetch new event data from api in order to get event_invitations data
            ScheduleApiManager.getInstance()
                    .fetchEventSchedule(date, teamId, 1, eventId, true,
                            object : ApiSingleObserver<ResultsModel<Event2>>() {
                                override fun onSuccess(value: ResultsModel<Event2>) {
                                    super.onSuccess(value)
                                    //need to clear stored invitations and repopulate
                                    if (!realm.isClosed)
                                        // Skipped when the Realm is already closed, which leaves
                                        // stored invitations untouched, but the observer is still
                                        // notified. The transaction runs on a background Realm,
                                        // and the observer call below is made once the transaction
                                        // is queued, not after it commits.
                                        realm.executeTransactionAsync { realmBg ->
                                            for (event in value.result) {
                                                // Old rows are removed for every returned event,
                                                // even one with no invitations, so such an event
                                                // ends up with none stored.
                                                val holdResults = realmBg.where(EventTeamInvitation::class.java)
                                                holdResults.equalTo("eventId", event.eventId)
                                                holdResults.findAll().deleteAllFromRealm()
                                                if (event.event_invitations != null)
                                                    copyInvitationToEventTeamTable(realmBg, event)
                                            }
                                        }
                                    observer?.onSuccess(value)
                                }

                                override fun onError(error: Throwable) {
                                    super.onError(error)
                                    SNLog.v(TAG, "Error receiving calendar events")
                                    observer?.onError(error)
                                }

                                // Receives the transaction's background Realm, which shadows the
                                // outer one; each invitation becomes a row tagged with the event's
                                // id.
                                private fun copyInvitationToEventTeamTable(realm: Realm, event: Event2) {
                                    // Create a copy of all of the invitation data in the EventTeamInvitation object
                                    event.event_invitations?.let {
                                        for (eventInvite in it) {
                                            EventTeamInvitation.createFromInvitation(realm, eventInvite, event.eventId)
                                        }
                                    }
                                }
                            })
        }
    }

}
