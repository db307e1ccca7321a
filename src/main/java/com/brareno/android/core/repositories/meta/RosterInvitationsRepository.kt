/*
 * Declares the roster invitation operations. Each one takes a roster persona id and returns an
 * RxJava Single; the two email operations may throw JSONException while they build their payloads.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.TeamInvite

import io.reactivex.Single

import org.json.JSONException

interface RosterInvitationsRepository {

    fun resendRosterInviteTS(rosterPersonaId: String): Single<ResultModel<TeamInvite>>

    @Throws(JSONException::class)
    fun updateInviteEmailTS(rosterPersonaId: String, email: String): Single<ResultModel<TeamInvite>>

    @Throws(JSONException::class)
    fun addInviteEmailTS(personaId: String, email: String): Single<ResultModel<TeamInvite>>

    /**
     * Unlike the others, this operation returns the locally cached RosterPersona updated from
     * teamInvite, not a server result.
     */
    fun updateInvitationTS(personaId: String, teamInvite: TeamInvite): Single<RosterPersona>
}
