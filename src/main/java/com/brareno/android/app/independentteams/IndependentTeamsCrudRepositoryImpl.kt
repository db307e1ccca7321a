/*
 * Backs creating, reading, updating and deleting an independent team, using Rx Singles over the
 * team, roster-persona and my-teams stores, plus a suspend call that loads age groups from
 * Firestore. Creating a team runs in order: the team write, then a roster persona that links the
 * current user to the new team's first roster, then a my-teams refresh. An update waits for a
 * forced my-teams fetch, while a delete only removes the team from the my-teams cache.
 */
package com.brareno.android.app.independentteams

import com.brareno.android.core.api.firestore.AgeGroup
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.repositories.base.StoreResponse
import com.brareno.android.core.repositories.base.fetchAndForget
import com.brareno.android.core.repositories.firestore.FirestoreManager
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.core.repositories.stores.MyTeamsDataStoreImpl
import com.brareno.android.core.repositories.stores.RosterPersonaDataStore
import com.brareno.android.core.repositories.stores.TeamDataStore
import com.brareno.android.core.repositories.stores.UserProfileDataStore

import io.reactivex.Single

import org.koin.core.KoinComponent

class IndependentTeamsCrudRepositoryImpl : IndependentTeamsCrudRepository, KoinComponent {

    /**
     * Each collaborator is resolved from Koin on first access, not when the repository is built.
     */
    private val teamDataStore: TeamDataStore by lazy {
        getKoin().get()
    }
    private val rosterPersonaDataStore: RosterPersonaDataStore by lazy {
        getKoin().get()
    }
    private val userProfileDataStore: UserProfileDataStore by lazy {
        getKoin().get()
    }
    private val myTeamsDataStore: MyTeamsDataStore by lazy {
        getKoin().get()
    }
    private val myTeamsCache: MyTeamsDataStoreImpl.MyTeamsCache by lazy {
        getKoin().get()
    }
    private val firestoreManager: FirestoreManager by lazy {
        getKoin().get()
    }

    override fun createTeam(info: IndependentTeamsCrudInfo): Single<Team> =
        teamDataStore.create(TeamDataStore.Key(), info.toTeam())
            .flatMap { result: StoreResponse<Team> ->
                val teamCreated = result.value
                // This runs inside flatMap, so an exception here, such as one from a missing
                // current profile, ends the returned Single with an error before any persona is
                // written.
                val rosterPersona = createRosterPersona(teamCreated)
                rosterPersonaDataStore.create(RosterPersonaDataStore.Key(), rosterPersona)
                    .map {
                        // The refresh is not part of the chain, so the created team is emitted
                        // without waiting for it.
                        myTeamsDataStore.fetchAndForget()
                        teamCreated
                    }
            }

    override fun updateTeam(teamId: String, info: IndependentTeamsCrudInfo): Single<Team> =
        teamDataStore.update(TeamDataStore.Key(teamId), info.toTeam())
            .flatMap { result ->
                val team = result.value
                // The updated team is emitted only after this forced my-teams fetch succeeds, so a
                // failed fetch fails updateTeam even though the team update went through.
                myTeamsDataStore.fetch(true).flatMap {
                    Single.just(team)
                }
            }

    override fun deleteTeam(teamId: String, info: IndependentTeamsCrudInfo): Single<Boolean> =
        teamDataStore.delete(TeamDataStore.Key(teamId), info.toTeam())
            .map {
                // Only the cache entry is removed, with no re-fetch, and the Single emits true on
                // success or an error otherwise, never false.
                myTeamsCache.delete(teamId)
                true
            }

    override fun getTeam(teamId: String): Single<Team> =
        teamDataStore.fetch(TeamDataStore.Key(teamId), true)
            .map {
                it.value
            }

    override suspend fun getAgeGroups(): List<AgeGroup> =
        firestoreManager.getAgeGroups()

    // Makes the current user a staff admin on the new team's first roster.
    private fun createRosterPersona(teamCreated: Team): RosterPersona {
        val userProfile = userProfileDataStore.loadCurrentUserProfile()!!
        val rosterPersona = RosterPersona()
        rosterPersona.apply {
            personaId = userProfile.id.toString()
            name = userProfile.getFullName() ?: ""
            // Takes the first roster, and a null rosters list gives an empty rosterId.
            rosterId = teamCreated.rosters?.get(0)?.id ?: ""
            rosterRole = RosterPersona.RosterRole.STAFF.code
            teamPermission = "admin"
        }
        return rosterPersona
    }

    companion object {
        private val TAG = IndependentTeamsCrudRepositoryImpl::class.java.simpleName
    }
}
