/*
 * Fetches admin and roster permissions for a fixed list of the user's teams and stores them in
 * Realm. loadFromApi picks a team-type filter and asks the team service about all listed teams in
 * one call. Each team is then turned into a TeamPermissions by TeamPermissionsManager.
 * convertApiCallToRealm merges those results into Realm by team_id, and query limits reads to the
 * same team ids.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.core.utils.managers.TeamPermissionsManager
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmQuery
import org.koin.core.KoinComponent

class MyAdminTeamsDataRepository(
        private val includeIndependentTeams: Boolean,
        private val myTeams: List<V3Team>
) : ListDataRepository<TeamPermissions>(TeamPermissions::class.java), RealmInteractor, KoinComponent {

    override var shouldCheckCache: Boolean = false
    private val retrofitManager: RetrofitManager by lazy<RetrofitManager> { getKoin().rootScope.get() }
    private val teamPermissionsManager: TeamPermissionsManager by lazy<TeamPermissionsManager> { getKoin().rootScope.get() }

    override fun loadFromApi(): Single<List<TeamPermissions>> {
        val teamTypesForAdminFilter = if (includeIndependentTeams) { "Ngin,TeamService" } else "Ngin"
        return loadAdminsFromApi(teamTypesForAdminFilter, myTeams)
    }

    /**
     * Reads only TeamPermissions whose team_id is one of myTeams' ids, so rows for other teams
     * stay out of the list.
     */
    override fun query(): RealmQuery<TeamPermissions>.() -> Unit = { `in`("team_id", myTeams.map { it.id }.toTypedArray()) }

    // Inserts permissions for unknown teams and updates the stored ones in place
    override fun convertApiCallToRealm(bgRealm: Realm, myAdminTeamsPermissions: List<TeamPermissions>) {
        SNLog.d("MyTeamsMetaRepository", "storing admin teams")
        myAdminTeamsPermissions.forEach {
            // Matches on team_id alone, and findFirst means that if several rows share an id, only
            // the first one is updated.
            val existing = bgRealm.where(TeamPermissions::class.java).apply { equalTo("team_id", it.team_id) }.findFirst()
            if(existing == null) {
                bgRealm.insert(it)
            } else {
                // Only admin and rosterMember are copied onto the stored object; all its other
                // fields keep their stored values.
                if (existing.admin != it.admin) {
                    existing.admin = it.admin
                }
                if (existing.rosterMember != it.rosterMember) {
                    existing.rosterMember = it.rosterMember
                }
                SNLog.d("Admin", "Team: ${it.team_id} Value: ${it.admin}")
            }
        }
    }

    private fun loadAdminsFromApi(teamTypeForAdminFilter: String, teams: List<V3Team>): Single<List<TeamPermissions>> {
        // A team with a null id adds an empty entry, so ids "a", null, "b" become "a,,b".
        val teamIdsForAdmin = teams.map { it.id ?: "" }.joinToString(",")
        return retrofitManager.retrofit.create(RetrofitTeamService::class.java)
                .getTeamsAdmin(teamTypeForAdminFilter, teamIds = teamIdsForAdmin)
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    teams.map {team ->
                        teamPermissionsManager.determineAdminAndRosterPermission(team, response.result)
                    }
                }
    }
}
