/*
 * Builds TeamPermissions records for a team and reads stored ones back from the default Realm.
 * determinePermissions fills a fresh object in a fixed order: identity, stats, roster membership,
 * feature flags, independent-team overrides, and lastly role-based flags for teams that are not
 * Ngin teams. The two load methods each open their own Realm instance and close it when their
 * stream ends. loadSyncAndRun runs a caller's operation on the query results before closing the
 * Realm.
 */
package com.brareno.android.core.utils.managers

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.FeatureInstance
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v2.RoleAssignment
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.logging.SNLog

import io.reactivex.Flowable
import io.realm.Realm

import org.koin.core.KoinComponent

class TeamPermissionsManagerImpl : TeamPermissionsManager, RealmInteractor, KoinComponent {

    companion object {
        private val TAG = TeamPermissionsManager::class.java.simpleName
        private const val ROSTER_REGISTERED_PLAYERS = "only_allow_rosters_to_be_created_with_registered_players"
        private const val LEAGUE_CUSTOM_OPPONENTS_KEY = "league_custom_opponents"
        private const val ROSTERING_OPTIONS = "rostering_options"
        private const val DISABLE_TEAM_FAN_MODAL_KEY = "disable_mobile_fan_modal"
    }

    override fun determinePermissions(
        team: V3Team,
        nginTeam: NginTeam?,
        featureInstances: List<FeatureInstance>?,
        roleAssignments: List<RoleAssignment>
    ): TeamPermissions {
        val permissions = TeamPermissions()
        permissions.team_id = team.id ?: ""
        permissions.isNginTeam = team.isNginTeam
        // Logs admin before any step here assigns it, so it shows whatever value the new object
        // starts with.
        SNLog.d("Admin", "Team: ${team.id} Value: ${permissions.admin}")
        permissions.stats = determineHasStats(nginTeam)
        permissions.rosterMember = isRosterMember(team)
        if (featureInstances != null) {
            determineFeatures(featureInstances, permissions)
        }
        // Runs after determineFeatures, so for independent teams these fixed values replace
        // whatever the feature instances set.
        if (team.isIndependentTeam) {
            determineFeaturesForIndependentTeams(permissions)
        }
        if (!team.isNginTeam) {
            determineNonNginTeamRoleBasedPermissions(roleAssignments, permissions)
        }
        return permissions
    }

    override fun determineNonNginTeamRoleBasedPermissions(
        roleAssignments: List<RoleAssignment>,
        permissions: TeamPermissions
    ) {
        val roleNames = roleAssignments.map { it.role }
        // True when any assignment's role is exactly "admin". Duplicates make no difference, and
        // an empty list gives false; the five flags below copy this one value.
        permissions.admin = roleNames.toSet().contains("admin")
        permissions.apply {
            createAndEditGamesAllowed = admin
            deleteGamesAllowed = admin
            scoreGamesAllowed = admin
            createAndEditVenuesAllowed = admin
            deleteVenuesAllowed = admin
        }
    }

    /**
     * Unlike the non-Ngin path, this leaves the venue flags as they already were on the object.
     */
    override fun determineNginTeamRoleBasedPermission(isAdmin: Boolean, teamPermissions: TeamPermissions) {
        teamPermissions.apply {
            admin = isAdmin
            createAndEditGamesAllowed = admin
            deleteGamesAllowed = admin
            scoreGamesAllowed = admin
        }
    }

    override fun determineAdminAndRosterPermission(team: V3Team, adminTeams: List<MyTeam>): TeamPermissions =
        TeamPermissions().also {
            it.team_id = team.id ?: ""
            it.isNginTeam = team.isNginTeam
            it.rosterMember = isRosterMember(team)
            // The user counts as admin when any of their admin teams has this team's id.
            determineNginTeamRoleBasedPermission(adminTeams.any { admin -> admin.id == team.id }, it)
        }

    private fun determineAdminPermission(nginTeam: NginTeam?): Boolean {
        // Returns true only when write is exactly true; a null team or null permissions give
        // false.
        return if (nginTeam?.permissions?.write == true) {
            true
        } else {
            false
        }
    }

    private fun determineHasStats(nginTeam: NginTeam?): Boolean {
        // With no Ngin team, stats are treated as unavailable and an error is logged.
        if (nginTeam == null) {
            SNLog.e(TAG, "Don't have ngin team model, can't determine stats availability")
            return false
        }
        return nginTeam.sport_stat_enabled
    }

    /**
     * True only when trigger_roster_personas is non-null and has at least one element.
     */
    override fun isRosterMember(team: V3Team): Boolean = !team.trigger_roster_personas.isNullOrEmpty()

    private fun determineFeatures(
        featureInstances: List<FeatureInstance>,
        perms: TeamPermissions
    ) {
        // An empty list leaves all four feature flags untouched. A null list never gets here
        // because determinePermissions skips the call.
        if (featureInstances.isEmpty()) {
            SNLog.e(TAG, "Don't have feature instances model, can't determine availability permissions")
            return
        }
        for (instance in featureInstances) {
            // Instances with a null key are skipped and unknown keys are ignored. If a key appears
            // twice, the later instance's can_use wins.
            when (instance.key ?: continue) {
                ROSTER_REGISTERED_PLAYERS -> perms.rosterRestrictReg = instance.can_use
                LEAGUE_CUSTOM_OPPONENTS_KEY -> perms.leagueCustomOpponents = instance.can_use
                DISABLE_TEAM_FAN_MODAL_KEY -> perms.disableTeamFanModal = instance.can_use
                ROSTERING_OPTIONS -> perms.rosteringOptions = instance.can_use
            }
        }
    }

    private fun determineFeaturesForIndependentTeams(perms: TeamPermissions) {
        perms.apply {
            rosteringOptions = true
            rosterRestrictReg = false
            leagueCustomOpponents = true
            disableTeamFanModal = false
        }
    }

    override fun load(myTeamId: String): Flowable<TeamPermissions> {
        // Each call opens a Realm instance owned by the returned stream, and doFinally closes it
        // on completion, error or cancellation.
        val realm = Realm.getDefaultInstance()
        val results = realm
            .where(TeamPermissions::class.java)
            .equalTo("team_id", myTeamId)
            .findAllAsync()

        return results
            .asFlowable()
            .onBackpressureDrop()
            .filter { (!realm.isClosed && it.isLoaded) }
            .doFinally { realm.close() }
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    override fun load(myTeams: List<MyTeam>): Flowable<List<TeamPermissions>> {
        // Teams with a null id are queried as "". Unlike the single-team load, this stream also
        // emits empty lists.
        val teamIds: Array<String> = myTeams.map { it.id ?: "" }.toTypedArray()

        val realm = Realm.getDefaultInstance()
        val results =
            realm
                .where(TeamPermissions::class.java)
                .`in`("team_id", teamIds)
                .findAllAsync()

        return results
            .asFlowable()
            .onBackpressureDrop()
            .filter { (!realm.isClosed && it.isLoaded) }
            .doFinally { realm.close() } as Flowable<List<TeamPermissions>>
    }

    override fun <U> loadSyncAndRun(
        myTeams: List<MyTeam>,
        operation: (List<TeamPermissions>) -> U
    ): U {
        val teamIds: Array<String> = myTeams.map { it.id ?: "" }.toTypedArray()

        val realm = Realm.getDefaultInstance()
        // A synchronous query. The results stay valid only while the Realm is open, so the
        // operation must finish using them before returning, and its result should not keep them.
        val results = realm
            .where(TeamPermissions::class.java)
            .`in`("team_id", teamIds)
            .findAll()

        val operationResult = operation(results)

        realm.close()
        return operationResult

    }
}
