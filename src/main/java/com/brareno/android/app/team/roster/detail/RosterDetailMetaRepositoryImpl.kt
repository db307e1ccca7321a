/*
 * Builds the roster member detail page by combining team data, the member and the user's profiles,
 * and adds a stats stream chosen for that team and member. publish lets the row data and the stats
 * branch share a single subscription to the combined sources. Stats streams are cached per NGIN
 * member id in statsByMember. The actions delegate to the invitations repository, to the roster
 * persona store, to Realm, or to a direct API request.
 */
package com.brareno.android.app.team.roster.detail

import androidx.lifecycle.ProcessLifecycleOwner
import com.brareno.android.app.guardians.GuardiansListData
import com.brareno.android.core.api.realm.models.v2.PersonaListener
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.TeamInvite
import com.brareno.android.core.api.realm.models.v3.toDomainModel
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.PersonaListeneeEndPoint
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.core.repositories.meta.RosterInvitationsRepository
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.core.repositories.stores.RosterPersonaDataStore
import com.brareno.android.utils.extensions.executeRealmTransaction
import com.brareno.android.utils.extensions.findFirst
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * Data and actions of one roster member's detail page (memberId is the roster persona id). The
 * member comes from the roster persona store, so every local change to it (invite, permission,
 * temporary photo) is shown again; NGIN teams add the member's season and game stats.
 */
class RosterDetailMetaRepositoryImpl(
    private val teamId: String,
    private val seasonId: Int,
    private val memberId: String
) : RosterDetailMetaRepository, KoinComponent {

    /**
     * Built for this team; the class name is passed along with the team id.
     */
    private val teamMetaDataRepository: TeamMetaDataRepository by inject { parametersOf(teamId, javaClass.simpleName) }
    private val rosterPersonaDataStore: RosterPersonaDataStore by inject()
    private val rosterInvitationsRepository: RosterInvitationsRepository by inject { parametersOf(teamId) }
    private val myProfilesRepository: MyProfilesRepository by inject()
    /**
     * Stats stream per NGIN member id, kept for this repository's life so the same stream is
     * reused.
     */
    private val statsByMember = mutableMapOf<String, Flowable<StatsData>>()

    override fun load(checkApi: Boolean): Flowable<RosterDetailMetaRepository.Data> {
        // Only the permission API check follows checkApi, and the team data does not wait for the
        // roster.
        val teamData = teamMetaDataRepository.load(
            TeamMetaDataRepository.LoadingParams(checkPermissionApi = checkApi, useTS = true, waitForRoster = false)
        )
        // A stream of the stored member, so each change to the stored persona emits again.
        val member = rosterPersonaDataStore.stream(RosterPersonaDataStore.Key(memberId), checkApi)
            .map { it.value.toDomainModel() }
        // A failed profile load gives an empty list, so the page still loads.
        val profiles: Flowable<List<UserProfile>> = myProfilesRepository.getData(true, false)
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturnItem(emptyList())
        // The output waits for a first stats value, which statsFor always supplies at once, either
        // as a plain empty value or through startWith.
        return Flowables.combineLatest(teamData, member, profiles) { td, m, p -> Triple(td, m, p) }
            .publish { shared ->
                Flowables.combineLatest(
                    shared,
                    shared.distinctUntilChanged { (td, m) -> td.team.isNginTeam to m.originatorId }
                        .switchMap { (td, m) -> statsFor(td, m, checkApi) }
                ) { (td, m, p), stats -> RosterDetailMetaRepository.Data(td, m, stats, p) }
            }
    }

    /** Stats exist only for members of NGIN teams (their originator id is the NGIN player id). */
    private fun statsFor(teamData: TeamMetaDataRepository.Data, member: RosterMemberModel, checkApi: Boolean): Flowable<StatsData> {
        val nginMemberId = member.originatorId
        // Stats need a numeric originator id: "123" passes, while "abc" or null gives empty stats.
        if (!teamData.team.isNginTeam || nginMemberId?.toIntOrNull() == null) {
            return Flowable.just(StatsData())
        }
        // getOrPut returns the cached stream when one exists, so the stats request is not built
        // again.
        return statsByMember.getOrPut(nginMemberId) {
            NginRosterMemberInfoRepository(ProcessLifecycleOwner.get(), teamId, seasonId, nginMemberId)
                .getData(true, checkApi)
                .toFlowable(BackpressureStrategy.LATEST)
                .startWith(StatsData())
                .replay(1)
                .refCount()
        }
    }

    override fun resendInvitation(): Single<ResultModel<TeamInvite>> =
        rosterInvitationsRepository.resendRosterInviteTS(memberId)

    override fun updateInvitation(personaId: String, teamInvite: TeamInvite): Single<RosterPersona> =
        rosterInvitationsRepository.updateInvitationTS(personaId, teamInvite)

    override fun inviteMember(email: String): Single<ResultModel<TeamInvite>> =
        rosterInvitationsRepository.addInviteEmailTS(memberId, email)

    override fun editInvitationEmail(rosterPersonaId: String, email: String): Single<ResultModel<TeamInvite>> =
        rosterInvitationsRepository.updateInviteEmailTS(rosterPersonaId, email)

    override fun updateTeamPermission(rosterPersona: RosterPersona): Single<RosterPersona> =
        rosterPersonaDataStore.updatePermissions(RosterPersonaDataStore.Key(rosterPersona.id), rosterPersona)
            .map { it.value }

    /**
     * Deletes the roster persona on the server and from the cache, and returns the persona as it
     * was. originatorId is not needed: the server removes the member whatever team system it
     * came from.
     */
    override fun removeRosterMember(memberId: String, originatorId: String?): Single<RosterPersona> {
        // The locally stored persona is used if there is one; otherwise a persona holding only the
        // id is deleted and returned.
        val persona = RosterPersona().findFirst { it.equalTo("id", memberId) } ?: RosterPersona().apply { id = memberId }
        // The delete emits whether it happened; false becomes an IllegalStateException.
        return rosterPersonaDataStore.delete(RosterPersonaDataStore.Key(memberId), persona)
            .flatMap { deleted ->
                if (deleted) Single.just(persona) else Single.error(IllegalStateException("Roster member $memberId was not removed"))
            }
    }

    override fun resendGuardianInvite(guardiansListData: GuardiansListData): Single<ResultModel<PersonaListener>> {
        // A guardian invite resend for the given guardian id, with an empty JSON body, whose
        // result is not stored locally.
        val endPoint = PersonaListeneeEndPoint()
        endPoint.setResendInvite(guardiansListData.id)
        endPoint.doNotStoreModel()
        endPoint.setMethod(2)
        endPoint.setPayload(JSONObject())
        return RxApi.createResultSingle(endPoint)
    }

    /**
     * Shows a photo being uploaded in place of the member's picture; the stored member changes, so
     * load emits it again.
     */
    override fun updateTempThumbnail(tempThumbnail: String?) {
        // Runs in a Realm transaction; if the member is not stored, nothing changes. A null value
        // clears the temporary photo.
        executeRealmTransaction { realm ->
            realm.where(RosterPersona::class.java).equalTo("id", memberId).findFirst()?.tempThumbnail = tempThumbnail
        }
    }
}
