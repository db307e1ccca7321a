/*
 * Declares the data calls the roster list works through: team metadata is loaded as a stream for
 * given loading parameters, while invite email add and update, invite resend, member refresh and
 * invitation update each return one result. Invite calls yield a ResultModel of TeamInvite, and
 * member calls yield a RosterPersona.
 */
package com.brareno.android.app.team.roster.list

import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.TeamInvite
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository

import io.reactivex.Flowable
import io.reactivex.Single

import org.json.JSONException

interface RosterListRepository {
    fun load(
            loadingParams: TeamMetaDataRepository.LoadingParams
    ): Flowable<TeamMetaDataRepository.Data>

    /**
     * The declared JSONException forces Java callers of the two email methods to handle it; Kotlin
     * callers are not forced.
     */
    @Throws(JSONException::class)
    fun addInviteEmailTS(personaId: String, email: String): Single<ResultModel<TeamInvite>>
    @Throws(JSONException::class)
    fun updateInviteEmailTS(
            rosterPersonaId: String,
            email: String
    ): Single<ResultModel<TeamInvite>>
    fun resendRosterInviteTS(
            rosterPersonaId: String
    ): Single<ResultModel<TeamInvite>>
    fun refreshRosterMemberTS(
            rosterPersonaId: String
    ): Single<RosterPersona>
    fun updateInvitationTS(
            personaId: String,
            teamInvite: TeamInvite
    ): Single<RosterPersona>
}
