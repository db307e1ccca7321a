/*
 * Defines how one roster member's detail data is loaded and changed. load streams Data values that
 * combine team metadata, the member, stats and user profiles. Every other operation returns a
 * one-shot Rx Single, covering invitations, permissions, removal and guardian invites;
 * updateTempThumbnail returns nothing.
 */
package com.brareno.android.app.team.roster.detail

import com.brareno.android.app.guardians.GuardiansListData
import com.brareno.android.core.api.realm.models.v2.PersonaListener
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.TeamInvite
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository

import io.reactivex.Flowable
import io.reactivex.Single

import org.json.JSONException

interface RosterDetailMetaRepository {
    data class Data(
        val teamMetaData: TeamMetaDataRepository.Data,
        val rosterMember: RosterMemberModel,
        val statsData: StatsData,
        val userProfiles: List<UserProfile>
    ) {
        // Equality only considers the roster member and the stats data.
        override fun equals(other: Any?): Boolean {
            // Two Data values that differ only in teamMetaData or userProfiles compare equal.
            if (this === other) return true
            if (other !is Data) return false
            if (rosterMember != other.rosterMember) return false
            if (statsData != other.statsData) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashes only the two fields that equals compares, so equal values always share a
            // hash. With hashes 2 and 5, for example, the result is 2 * 31 + 5 = 67.
            return rosterMember.hashCode() * 31 + statsData.hashCode()
        }
    }

    /**
     * Returns a Flowable, so one call can emit several Data values; checkApi is passed through to
     * the implementation.
     */
    fun load(checkApi: Boolean): Flowable<Data>
    fun resendInvitation(): Single<ResultModel<TeamInvite>>
    fun updateInvitation(personaId: String, teamInvite: TeamInvite) : Single<RosterPersona>
    /**
     * Declared for Java callers: the exception can be thrown by the call itself, not only
     * delivered through the Single.
     */
    @Throws(JSONException::class)
    fun inviteMember(email: String): Single<ResultModel<TeamInvite>>
    @Throws(JSONException::class)
    fun editInvitationEmail(rosterPersonaId: String, email: String) : Single<ResultModel<TeamInvite>>
    fun updateTeamPermission(rosterPersona: RosterPersona) : Single<RosterPersona>
    /**
     * originatorId may be null.
     */
    fun removeRosterMember(memberId: String, originatorId: String?) : Single<RosterPersona>
    fun resendGuardianInvite(guardiansListData: GuardiansListData) : Single<ResultModel<PersonaListener>>
    fun updateTempThumbnail(tempThumbnail: String?)
}
