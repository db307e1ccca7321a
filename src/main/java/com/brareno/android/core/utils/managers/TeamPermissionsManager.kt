package com.brareno.android.core.utils.managers

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.FeatureInstance
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v2.RoleAssignment
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.V3Team
import io.reactivex.Flowable

/**
 * The role-based helpers return nothing; they write their result into the TeamPermissions passed
 * to them.
 */
interface TeamPermissionsManager {

    fun load(myTeamId: String): Flowable<TeamPermissions>

    /**
     * Batch form of load: each emission is a whole list, not one item per team.
     */
    fun load(myTeams: List<MyTeam>): Flowable<List<TeamPermissions>>

    /**
     * Returns whatever operation produces from the permissions for myTeams, with U chosen by the
     * caller.
     */
    fun <U> loadSyncAndRun(myTeams: List<MyTeam>, operation: (List<TeamPermissions>) -> U): U

    /**
     * Determine the [TeamPermissions] user has on given [V3Team].
     * @return the configured [TeamPermissions]
     */
    fun determinePermissions(team: V3Team, nginTeam: NginTeam?, featureInstances: List<FeatureInstance>?, roleAssignments: List<RoleAssignment> = emptyList()): TeamPermissions

    /**
     * Determine the role based permissions for a Non Ngin team from the given [RoleAssignment] list.
     */
    fun determineNonNginTeamRoleBasedPermissions(roleAssignments: List<RoleAssignment>, permissions: TeamPermissions)

    /**
     * Determine the role based permissions for an Ngin team.
     */
    fun determineNginTeamRoleBasedPermission(isAdmin: Boolean, teamPermissions: TeamPermissions)

    /**
     * Determine admin (from the teams the admin service returned) and roster membership for [team].
     */
    fun determineAdminAndRosterPermission(team: V3Team, adminTeams: List<MyTeam>): TeamPermissions

    /** Determines whether the user is roster member of the given team.
     *  @param team This parameter accept [V3Team] type of team.
     */
    fun isRosterMember(team: V3Team): Boolean

}
