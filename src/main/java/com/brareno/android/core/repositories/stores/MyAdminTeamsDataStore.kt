/*
 * Loads the admin teams for a set of teams and saves per-team permission rows in Realm.
 * MyAdminTeamsFetcher sends the key's team ids to the admin endpoint. MyAdminMapper turns each
 * returned team into an admin TeamPermissions row. MyAdminTeamsCache then writes one permission
 * row for every id in the key, whether or not the server returned it. A team's ngin flag in the
 * key decides whether its permissions come from admin status or from stored role assignments.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.RoleAssignment
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.Mapper
import com.brareno.android.core.repositories.base.RealmListCache
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.StoreImpl
import com.brareno.android.core.utils.managers.TeamPermissionsManager
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.logging.SNLog

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmQuery

import org.koin.core.KoinComponent
import org.koin.core.get

class MyAdminTeamsDataStore :
    StoreImpl<MyAdminTeamsDataStore.Key, List<MyTeam>, List<TeamPermissions>>(
        MyAdminTeamsFetcher(),
        cache = MyAdminTeamsCache(),
        mapper = MyAdminMapper()
) {
    data class Key(val teams: List<V3Team>) {
        val teamIds = ArrayList(teams.mapNotNull { it.id })
        /**
         * Only teams with an id are kept, as in teamIds, so both lists line up by index. For
         * example, teams (1, ngin), (null), (3, non-ngin) give teamIds [1, 3] and flags [true,
         * false].
         */
        val nginTeamCondList = ArrayList(teams.filter { it.id != null }.map { it.isNginTeam })

        // Keys are equal when they cover the same team ids
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false
            return teamIds == other.teamIds
        }

        override fun hashCode(): Int = teamIds.hashCode()
    }

    class MyAdminMapper : Mapper<List<MyTeam>, List<TeamPermissions>> {
        /**
         * The server returns only teams the user administers, so every mapped row is marked admin.
         */
        override fun toCacheEntity(input: List<MyTeam>): List<TeamPermissions> {
            return input.map { team ->
                TeamPermissions().apply {
                    team_id = team.id ?: ""
                    admin = true
                    isNginTeam = team.isNginTeam
                }
            }
        }

        override fun toFetcherEntity(cacheEntity: List<TeamPermissions>): List<MyTeam> {
            return emptyList()
        }
    }

    class MyAdminTeamsFetcher :
        RetrofitFetcher<Key, List<MyTeam>, RetrofitTeamService>(RetrofitTeamService::class.java) {

        override fun fetch(key: Key, service: RetrofitTeamService): Single<FetcherResult<List<MyTeam>>> {
            // With no ids there is nothing to ask for, so an empty result is returned without a
            // network call.
            if (key.teamIds.isEmpty()) return Single.just(FetcherResult.Data(emptyList()))

            // The two feature flags choose which originator systems the request covers.
            val independentTeams: Boolean = get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.INDEPENDENT_TEAMS)
            val league2: Boolean = get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.LEAGUE_2)
            return service.getTeamsAdmin(
                    orgSystems = RetrofitTeamService.getOriginatorSystem(independentTeams, league2),
                    teamIds = key.teamIds.joinToString(","),
            )
                .observeOn(AndroidSchedulers.mainThread())
                .map { FetcherResult.Data(it.result) }
        }
    }

    class MyAdminTeamsCache : RealmListCache<Key, TeamPermissions>(TeamPermissions::class.java), KoinComponent {
        private val rootScope = getKoin().rootScope
        /**
         * The manager is resolved from the root scope on first use, not when the cache is built.
         */
        private val teamPermissionsManager by lazy {
            rootScope.get<TeamPermissionsManager>()
        }

        /**
         * Cached rows are limited to the key's team ids.
         */
        override fun query(key: Key): (RealmQuery<TeamPermissions>) -> Unit = { query ->
            query.`in`("team_id", key.teamIds.toTypedArray())
        }

        override fun storeInRealm(key: Key, bgRealm: Realm, entity: List<TeamPermissions>) {
            SNLog.d("MyAdminTeamsDataStore", "storing admin teams")
            var teamPermission: TeamPermissions

            SNLog.d("Permissions", "Storing permissions from Admin service")
            key.teamIds.forEach { teamId ->
                teamPermission = bgRealm.where(TeamPermissions::class.java).equalTo("team_id", teamId).findFirst() ?: TeamPermissions().apply { team_id = teamId }
                SNLog.d("Permissions", "Storing permissions from Admin service - Managed: ${teamPermission.isManaged()} - teamId = $teamId")
                // indexOf gives the first position, so a repeated id always uses the flag from its
                // first occurrence.
                val nginTeamCond = key.nginTeamCondList[key.teamIds.indexOf(teamId)]
                if (nginTeamCond) {
                    // A team missing from the fetched list counts as not admin.
                    val isAdmin = entity.find { it.team_id == teamId }?.admin ?: false
                    teamPermissionsManager.determineNginTeamRoleBasedPermission(isAdmin, teamPermission)
                } else {
                    // Non-ngin teams get permissions from role assignments stored for that team
                    // id.
                    val roleAssignments = RoleAssignment().findAll { query ->
                        query.equalTo("resource_id", teamId)
                    }
                    teamPermissionsManager.determineNonNginTeamRoleBasedPermissions(roleAssignments, teamPermission)
                }

                // Only newly created rows need inserting; rows read from bgRealm are already
                // managed.
                if (!teamPermission.isManaged()) bgRealm.insert(teamPermission)
            }
        }

    }
}
