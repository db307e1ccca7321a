/*
 * Streams the metadata for one team id. The team record is streamed first, and each emitted team
 * goes to one of two branches depending on whether it is an Ngin team. Each branch merges menu
 * items, roster data and permissions into a single TeamMetaDataRepository.Data. Flags in
 * LoadingParams choose which stores go to the API and whether the roster is awaited or only
 * fetched in the background. Stat module fetches and non-awaited roster fetches run as side
 * effects and never feed into the emitted data.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v2.toDomainModel
import com.brareno.android.core.api.realm.models.v3.Roster
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.api.realm.models.v3.toDomainModel
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.repositories.base.fetchAndForget
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository.LoadingParams
import com.brareno.android.core.repositories.stores.MyAdminTeamsDataStore
import com.brareno.android.core.repositories.stores.NginRosterMembersDataStore
import com.brareno.android.core.repositories.stores.NginTeamDataStore
import com.brareno.android.core.repositories.stores.PermissionsDataStore
import com.brareno.android.core.repositories.stores.RosterMembersDataStore
import com.brareno.android.core.repositories.stores.StatModuleDataStore
import com.brareno.android.core.repositories.stores.TeamDataStore
import com.brareno.android.core.repositories.stores.TeamMenuItemsDataStore
import com.brareno.android.utils.logging.SNLog

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables

import org.koin.core.KoinComponent
import org.koin.core.inject

private typealias TeamMenuItems = List<TeamMenuItem>
private typealias RosterMemberModels = List<RosterMemberModel>
/**
 * Pairs the roster with its members, already mapped to domain models.
 */
private typealias RosterData = Pair<Roster, RosterMemberModels>

/**
 * Every store key here is built from teamId or from the team records streamed for it. callerTag is
 * used only to label log lines.
 */
class TeamMetaDataRepositoryImpl(
    private val teamId: String,
    private val callerTag: String? = ""
) : KoinComponent, TeamMetaDataRepository {
    // Each store is resolved from Koin through a lazy delegate, so it is first looked up when a
    // load method touches it.
    private val rosterMembersDataStore: RosterMembersDataStore by inject()
    private val nginRosterMembersDataStore: NginRosterMembersDataStore by inject()
    private val statModuleDataStore: StatModuleDataStore by inject()
    private val permissionsDataStore: PermissionsDataStore by inject()
    private val myAdminTeamsDataStore: MyAdminTeamsDataStore by inject()
    private val teamMenuItemsDataStore: TeamMenuItemsDataStore by inject()
    private val nginTeamDataStore: NginTeamDataStore by inject()
    private val teamDataStore: TeamDataStore by inject()

    // Wraps the two flags in LoadingParams. loadFromApi is passed positionally and useTS by name.
    override fun load(
        loadFromApi: Boolean,
        useTS: Boolean
    ): Flowable<TeamMetaDataRepository.Data> =
        load(
            TeamMetaDataRepository.LoadingParams(
                loadFromApi,
                useTS = useTS
            )
        )

    // concatMap starts a team's inner stream only after the previous one completes. If an inner
    // stream keeps running, later team emissions wait in line behind it.
    override fun load(loadingParams: LoadingParams): Flowable<TeamMetaDataRepository.Data> =
        teamDataStore.stream(
            TeamDataStore.Key(
                teamId
            ),
            fetchFromApi = loadingParams.checkTeamApi
        ).doOnEach{SNLog.d(TAG, "Loaded: Team [$callerTag]")}.concatMap { teamResult ->
            val team = teamResult.value
            if (team.isNginTeam) {
                loadNginTeam(team, loadingParams)
            } else {
                loadTSTeam(team, loadingParams)
            }
        }

    // Takes the same branch as load but resolves only permissions. The menu and roster fields are
    // left empty or null.
    override fun loadOnlyTeamData(loadingParams: LoadingParams): Flowable<TeamMetaDataRepository.Data> =
        teamDataStore.stream(
            TeamDataStore.Key(
                teamId
            ),
            fetchFromApi = loadingParams.checkTeamApi
        ).concatMap { teamResult ->
            val team = teamResult.value
            if (team.isNginTeam) {
                loadOnlyNginTeam(team, loadingParams)
            } else {
                loadOnlyTSTeam(team, loadingParams)
            }
        }

    // A non-Ngin team has no Ngin record, so null is passed for nginTeam to both the permission
    // key and the Data.
    private fun loadOnlyTSTeam(
        team: Team,
        loadingParams: LoadingParams
    ): Flowable<TeamMetaDataRepository.Data> =
        loadPermissions(loadingParams, team, null).map { permissions ->
            TeamMetaDataRepository.Data(
                team,
                null,
                emptyList(),
                null,
                emptyList(),
                permissions
            )
        }

    private fun loadNginTeam(
        team: Team,
        loadingParams: LoadingParams
    ): Flowable<TeamMetaDataRepository.Data> =
        nginTeamDataStore.stream(
            NginTeamDataStore.Key(team.nginTeamId),
            fetchFromApi = loadingParams.checkTeamApi
        ).doOnEach{SNLog.d(TAG, "Loaded: Ngin Team [$callerTag]")}.concatMap { nginTeamResult ->
            val nginTeam = nginTeamResult.value
            // Runs once for each Ngin team emission as a side effect. Its result never reaches the
            // Data.
            loadStats(loadingParams, nginTeam)
            // useTS picks the roster source. The TS path fills both roster and members, while the
            // Ngin path leaves roster null and fills only members.
            if (loadingParams.useTS) {
                // combineLatest emits only after all three sources have emitted at least once. An
                // empty menu list is filtered out in loadMenuItems, so a team with no menu items
                // never emits here.
                Flowables.combineLatest(
                    loadMenuItems(loadingParams),
                    loadRosterTS(
                        team,
                        loadingParams.waitForRoster,
                        loadingParams.checkRosterApi
                    ),
                    loadPermissions(loadingParams, team, nginTeam)
                ) { tsMenuItems, (roster, rosterMembers), permissions ->
                    SNLog.d(TAG, "Emitting team data [$callerTag]")
                    // The argument order is team, nginTeam, menu items, roster, roster members,
                    // permissions. The other constructions of Data follow the same order.
                    TeamMetaDataRepository.Data(
                        team,
                        nginTeam,
                        tsMenuItems,
                        roster,
                        rosterMembers,
                        permissions
                    )
                }
            } else {
                Flowables.combineLatest(
                    loadMenuItems(loadingParams),
                    loadRosterNgin(loadingParams, nginTeam),
                    loadPermissions(loadingParams, team, nginTeam)
                ) { tsMenuItems, nginRoster, permissions ->
                    TeamMetaDataRepository.Data(
                        team,
                        nginTeam,
                        tsMenuItems,
                        null,
                        nginRoster,
                        permissions
                    )
                }
            }
        }


    private fun loadOnlyNginTeam(
        team: Team,
        loadingParams: LoadingParams
    ): Flowable<TeamMetaDataRepository.Data> =
        nginTeamDataStore.stream(
            NginTeamDataStore.Key(team.nginTeamId),
            fetchFromApi = loadingParams.checkTeamApi
        ).concatMap { nginTeamResult ->
            val nginTeam = nginTeamResult.value
            // The Ngin record is streamed only to build the permissions key. Menu items and roster
            // stay empty.
            loadPermissions(loadingParams, team, nginTeam).map { permissions ->
                TeamMetaDataRepository.Data(
                    team,
                    nginTeam,
                    emptyList(),
                    null,
                    emptyList(),
                    permissions
                )
            }
        }

    // The key wraps the single team in a list.
    private fun loadAdminPermissions(loadingParams: LoadingParams, team: Team) =
        myAdminTeamsDataStore.stream(
            MyAdminTeamsDataStore.Key(listOf(team)),
            fetchFromApi = loadingParams.checkAdminApi
        )

    // The admin stream is used only for sequencing. Its value is ignored, and every admin emission
    // starts a fresh permissions stream through concatMap.
    private fun loadPermissions(
        loadingParams: LoadingParams,
        team: Team,
        nginTeam: NginTeam?
    ) = loadAdminPermissions(loadingParams, team).doOnEach{SNLog.d(TAG, "Loaded: Admin Permissions [$callerTag]")}
        .concatMap {
        permissionsDataStore.stream(
            PermissionsDataStore.Key(team, nginTeam),
            fetchFromApi = loadingParams.checkPermissionApi
        )
            .map { it.value }.doOnEach{SNLog.d(TAG, "Loaded: Permissions [$callerTag]")}
    }

    // Empty menu lists are dropped, so downstream only ever sees non-empty lists.
    private fun loadMenuItems(loadingParams: LoadingParams): Flowable<TeamMenuItems> =
        teamMenuItemsDataStore.stream(
            TeamMenuItemsDataStore.Key(teamId),
            fetchFromApi = loadingParams.checkMenuApi
        )
            .map { it.value }
            .filter { it.isNotEmpty() }
            .doOnEach{SNLog.d(TAG, "Loaded: Menu Items [$callerTag]")}

    private fun loadStats(loadingParams: LoadingParams, nginTeam: NginTeam) {
        if (loadingParams.checkStatModulesApi) {
            // The fetch is triggered and its result is not observed. The key uses only the sport
            // id.
            statModuleDataStore.performFetch(StatModuleDataStore.Key(nginTeam.sport_id))
        }
    }

    // Returns a single placeholder unless the team has an id, has rosters and waitForRoster is
    // set. For example, with rosters [r1, r2] and waitForRoster false, a background fetch runs for
    // r1 and ([empty Roster], []) is emitted.
    private fun loadRosterTS(
        team: Team,
        waitForRoster: Boolean,
        checkRosterApi: Boolean
    ): Flowable<RosterData> {
        val teamId = team.id
        val rosters = team.rosters
        if (teamId != null && !rosters.isNullOrEmpty()) {
            // Only the first roster is used. A null first entry throws here.
            val roster = rosters[0]!!
            if (waitForRoster) {
                return rosterMembersDataStore.stream(
                    RosterMembersDataStore.Key(teamId, roster.id),
                    fetchFromApi = checkRosterApi
                )
                    .map {
                        Pair(roster, it.value.map { persona -> persona.toDomainModel() })
                    }.doOnEach{SNLog.d(TAG, "Loaded: Roster [$callerTag]")}
            }
            // Runs only when the roster is not awaited. The fetch fills the store without holding
            // up the combined stream.
            rosterMembersDataStore.fetchAndForget(
                RosterMembersDataStore.Key(teamId, roster.id)
            )
        }
        // Emits once and completes, so combineLatest is never blocked waiting for roster data.
        return Flowable.just(Pair(Roster(), emptyList()))
    }

    private fun loadRosterNgin(loadingParams: LoadingParams, nginTeam: NginTeam): Flowable<RosterMemberModels> {
        // The write flag is part of the key and falls back to false when the team has no
        // permissions object.
        val key = NginRosterMembersDataStore.Key(
            nginTeam.id,
            nginTeam.currentSeasonId,
            nginTeam.permissions?.write ?: false
        )
        // When the roster is awaited, the stream's own fetchFromApi covers the API call, so a
        // separate fetch is made only in the non-waiting case.
        if (!loadingParams.waitForRoster && loadingParams.checkRosterApi) {
            nginRosterMembersDataStore.fetch(key)
        }
        return if (loadingParams.waitForRoster) {
            nginRosterMembersDataStore.stream(key, fetchFromApi = loadingParams.checkRosterApi)
                .map { it.value.map { player -> player.toDomainModel() } }.doOnEach{SNLog.d(TAG, "Loaded: Ngin Roster [$callerTag]")}
        } else {
            // An empty member list is emitted so combineLatest can still emit.
            Flowable.just(emptyList())
        }
    }

    // The non-Ngin counterpart of loadNginTeam. It always uses the TS roster and passes null for
    // the Ngin team.
    private fun loadTSTeam(
        team: Team,
        loadingParams: LoadingParams
    ): Flowable<TeamMetaDataRepository.Data> =
        Flowables.combineLatest(
            loadMenuItems(loadingParams),
            loadRosterTS(team, loadingParams.waitForRoster, loadingParams.checkRosterApi),
            loadPermissions(loadingParams, team, null)
        ) { tsMenuItems, (roster, rosterMembers), permissions ->
            TeamMetaDataRepository.Data(
                team,
                null,
                tsMenuItems,
                roster,
                rosterMembers,
                permissions
            )
        }

    companion object {
        /**
         * The tag takes its name from the interface, not from this class.
         */
        val TAG = TeamMetaDataRepository::class.simpleName
    }
}
