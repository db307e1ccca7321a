/*
 * Gives a team's roster list its data by passing calls on to three collaborators taken from Koin's
 * root scope: team metadata loading, invitation operations and a persona data store. Each
 * collaborator is resolved lazily on first use, so building the repository resolves nothing. The
 * metadata and invitations repositories are created for this teamId. Every method passes its
 * arguments on unchanged and returns the collaborator's stream; only refreshRosterMemberTS
 * reshapes the result.
 */
package com.brareno.android.app.team.roster.list

import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.TeamInvite
import com.brareno.android.core.repositories.meta.RosterInvitationsRepository
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.core.repositories.stores.RosterPersonaDataStore
import com.brareno.android.utils.extensions.RealmInteractor

import io.reactivex.Flowable
import io.reactivex.Single

import org.json.JSONException
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class RosterListRepositoryImpl(val teamId: String) : RosterListRepository, RealmInteractor, KoinComponent {

    /**
     * The root scope is captured once at construction, and the lazy fields below resolve from it.
     */
    private val rootScope = getKoin().rootScope

    private val rosterPersonaDataStore: RosterPersonaDataStore by lazy {
        rootScope.get<RosterPersonaDataStore>()
    }

    private val teamMetaDataRepository: TeamMetaDataRepository by lazy {
        // Besides teamId, the metadata repository is given this class's simple name as a second
        // parameter.
        rootScope.get<TeamMetaDataRepository> { parametersOf(teamId, javaClass.simpleName) }
    }

    private val rosterInvitationsRepository: RosterInvitationsRepository by lazy {
        rootScope.get<RosterInvitationsRepository> { parametersOf(teamId) }
    }

    override fun load(loadingParams: TeamMetaDataRepository.LoadingParams): Flowable<TeamMetaDataRepository.Data> {
        return teamMetaDataRepository.load(loadingParams)
    }

    override fun resendRosterInviteTS(rosterPersonaId: String): Single<ResultModel<TeamInvite>> {
        return rosterInvitationsRepository.resendRosterInviteTS(rosterPersonaId)
    }

    @Throws(JSONException::class)
    override fun updateInviteEmailTS(rosterPersonaId: String, email: String): Single<ResultModel<TeamInvite>> {
        return rosterInvitationsRepository.updateInviteEmailTS(rosterPersonaId, email)
    }

    @Throws(JSONException::class)
    override fun addInviteEmailTS(personaId: String, email: String): Single<ResultModel<TeamInvite>> {
        return rosterInvitationsRepository.addInviteEmailTS(personaId, email)
    }

    override fun updateInvitationTS(personaId: String, teamInvite: TeamInvite): Single<RosterPersona> {
        return rosterInvitationsRepository.updateInvitationTS(personaId, teamInvite)
    }

    override fun refreshRosterMemberTS(rosterPersonaId: String): Single<RosterPersona> {
        // fetch emits a wrapper around the stored entry; map unwraps it so callers receive the
        // RosterPersona itself.
        return rosterPersonaDataStore.fetch(RosterPersonaDataStore.Key(rosterPersonaId)).map { it.value }
    }
}
