/*
 * Implements the roster invitation operations for the team id given to the constructor. Resend,
 * email update, add and cancel each build a RemindInvitationEndPointConfig or
 * TeamInvitationEndPointConfig for one persona id, mark it doNotStoreModel and send it through
 * RxApi. The TeamInvitationEndPointConfig calls differ only in their method number and payload.
 * updateInvitationTS then copies a returned TeamInvite into the cached RosterPersona inside a
 * Realm transaction and emits the persona read back afterwards.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.RosterPersonaInvitation
import com.brareno.android.core.api.realm.models.v3.TeamInvite
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.OrphanInviteEndPoint
import com.brareno.android.core.api.rx.config.v2.RosterInviteDeleteEndPoint
import com.brareno.android.core.api.rx.config.v3.RemindInvitationEndPointConfig
import com.brareno.android.core.api.rx.config.v3.TeamInvitationEndPointConfig
import com.brareno.android.utils.extensions.executeRealmTransaction
import com.brareno.android.utils.extensions.findFirst

import io.reactivex.Single

import org.json.JSONException
import org.json.JSONObject

class RosterInvitationsRepositoryImpl(val teamId: String) : RosterInvitationsRepository {

    override fun resendRosterInviteTS(rosterPersonaId: String): Single<ResultModel<TeamInvite>> {
        // Sends a reminder for the persona with an empty JSON body.
        return RxApi.createResultSingle(RemindInvitationEndPointConfig().apply {
            id = rosterPersonaId
            setPayload(JSONObject())
            doNotStoreModel()
        })
    }

    @Throws(JSONException::class)
    override fun updateInviteEmailTS(rosterPersonaId: String, email: String): Single<ResultModel<TeamInvite>> {
        return RxApi.createResultSingle(TeamInvitationEndPointConfig().apply {
            setMethod(2)
            id = rosterPersonaId
            // The email goes under the "email_address" key, the same key used by the create
            // variant below.
            setPayload(JSONObject().put("email_address", email))
            doNotStoreModel()
        })
    }

    @Throws(JSONException::class)
    override fun addInviteEmailTS(personaId: String, email: String): Single<ResultModel<TeamInvite>> {
        // Delegates to the create variant, which uses method 1 on the same endpoint config.
        return getCreateOrphanInviteObservableTS(personaId, email)
    }

    private fun getCreateOrphanInviteObservable(playerId: String, email: String): Single<EmptyResponse> {
        // The player id and email go to the endpoint constructor, while the payload stays empty;
        // the result is cast to EmptyResponse.
        return RxApi.createResultSingle(OrphanInviteEndPoint(playerId, email, null).apply {
            setSportsVersionV1()
            setMethod(1)
            setPayload(JSONObject())
        }).map { it.result as EmptyResponse }
    }

    private fun getCancelInviteObservable(rosterPlayer: RosterPlayer): Single<EmptyResponse> {
        // The invite id comes from the given RosterPlayer, not from a persona id.
        val inviteId = rosterPlayer.invite_id
        return RxApi.createSingle(RosterInviteDeleteEndPoint(inviteId))
    }

    private fun getCancelInviteObservableTS(rosterPersonaId: String): Single<ResultModel<TeamInvite>> {
        return RxApi.createResultSingle(TeamInvitationEndPointConfig().apply {
            // Method 3 with an empty payload, on the same endpoint config as update and create.
            setMethod(3)
            id = rosterPersonaId
            setPayload(JSONObject())
            doNotStoreModel()
        })
    }

    private fun getRosterPlayer(id: String): RosterPlayer? {
        // Returns the first cached RosterPlayer with a matching id, or null when there is none.
        return RosterPlayer().findFirst { query ->
            query.equalTo("id", id)
        }
    }

    @Throws(JSONException::class)
    private fun getCreateOrphanInviteObservableTS(rosterPersonaId: String, email: String): Single<ResultModel<TeamInvite>> {
        return RxApi.createResultSingle(TeamInvitationEndPointConfig().apply {
            setMethod(1)
            id = rosterPersonaId
            setPayload(JSONObject().put("email_address", email))
            doNotStoreModel()
        })
    }

    override fun updateInvitationTS(personaId: String, teamInvite: TeamInvite): Single<RosterPersona> {
        // RxJava routes an exception thrown in this lambda, such as the NullPointerException from
        // a null teamInvite.status, to the subscriber as an error.
        return Single.create { emitter ->
            executeRealmTransaction {
                val rosterPersona = it.where(RosterPersona::class.java).equalTo("id", personaId).findFirst()
                rosterPersona?.let {
                    // An existing invitation is updated in place; otherwise a new
                    // RosterPersonaInvitation carrying the same three fields is attached.
                    it.invitation?.let {
                        it.status = teamInvite.status!!
                        it.emailAddress = teamInvite.emailAddress
                        it.lastSentAt = teamInvite.lastSentAt
                    }?: run {
                        it.invitation = RosterPersonaInvitation().apply {
                            this.status = teamInvite.status!!
                            this.emailAddress = teamInvite.emailAddress
                            this.lastSentAt = teamInvite.lastSentAt
                        }
                    }
                }?: emitter.onError(IllegalStateException("The roster persona was not found in the cache"))
            }

            // The persona is read again after the transaction so that the emitted object shows the
            // committed fields. tryOnError is used because the Single may already have failed
            // above, and it then drops this second error instead of sending it to the global error
            // handler.
            RosterPersona().findFirst {it.equalTo("id", personaId)}?.let {
                emitter.onSuccess(it)
            } ?: emitter.tryOnError(IllegalStateException("The roster persona was not found in the cache"))
        }
    }
}
