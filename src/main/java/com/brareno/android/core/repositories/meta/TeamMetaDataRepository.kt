/*
 * Declares a contract that emits team metadata bundles (team, NginTeam, menu items, roster,
 * members, permissions) as a Flowable of Data. LoadingParams flags select what to check when
 * loading, and its init block expands checkAllApi into the individual flags.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.Roster
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.domain.RosterMemberModel

import io.reactivex.Flowable

interface TeamMetaDataRepository {

    /**
     * Every field is var, so a consumer can replace any part of an emitted bundle.
     */
    data class Data(
        var team: Team,
        var nginTeam: NginTeam?,
        var teamMenuItems: List<TeamMenuItem>,
        var roster: Roster?,
        var rosterMembers: List<RosterMemberModel>,
        var teamPermissions: TeamPermissions
    )

    data class LoadingParams(
        val checkAllApi: Boolean = false,
        var checkTeamApi: Boolean = false,
        var checkMenuApi: Boolean = false,
        var checkAdminApi: Boolean = false,
        var checkPermissionApi: Boolean = false,
        var checkRosterApi: Boolean = false,
        var checkStatModulesApi: Boolean = false,

        val useTS: Boolean = false,
        var waitForRoster: Boolean = true
    ) {
        /**
         * Runs after the constructor assigns properties, so checkAllApi = true turns on the team,
         * menu, admin, permission and roster flags even when passed false; checkStatModulesApi,
         * useTS and waitForRoster keep their given values.
         */
        init {
            if (checkAllApi) {
                checkTeamApi = true
                checkMenuApi = true
                checkAdminApi = true
                checkPermissionApi = true
                checkRosterApi = true
            }
        }
    }

    fun load(loadingParams: LoadingParams): Flowable<Data>

    fun load(loadFromApi: Boolean, useTS: Boolean): Flowable<Data>

    fun loadOnlyTeamData(loadingParams: LoadingParams): Flowable<Data>
}
