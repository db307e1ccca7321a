/*
 * Builds a team's permissions and caches them in Realm. If the team has an organization id, the
 * feature instances for that organization are fetched and passed to the injected permissions
 * manager along with the team and the optional ngin team. Without an organization id, the manager
 * gets null instead.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.FeatureInstanceEndPoint
import com.brareno.android.core.utils.managers.TeamPermissionsManager
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Single
import io.realm.Realm
import org.koin.core.KoinComponent
import org.koin.core.inject

class PermissionsDataRepository(private val team: Team, private val nginTeam: NginTeam?) :
    DataRepository<TeamPermissions>(TeamPermissions::class.java),
    RealmInteractor,
    KoinComponent {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val teamPermissionsManager: TeamPermissionsManager by inject()

    /**
     * With no organization id there is no network call, and the permissions are computed eagerly
     * when this method is called.
     */
    override fun loadFromApi(): Single<TeamPermissions> =
        team.org_details?.id?.let { orgId ->
            val endPoint = FeatureInstanceEndPoint().apply {
                organization_id = orgId.toString()
                setSportsVersionV1()
            }

            RxApi.createResultListSingle(endPoint)
                .map {
                    teamPermissionsManager.determinePermissions(
                        team,
                        nginTeam,
                        it.result
                    )
                }
        }
            ?: Single.just(teamPermissionsManager.determinePermissions(team, nginTeam, null))

    /**
     * Limits cached rows to the one for this team's id.
     */
    override fun query(): TypedQueryBuilder<TeamPermissions> = {
        equalTo("team_id", team.id)
    }

    override fun convertApiCallToRealm(realm: Realm, permissions: TeamPermissions) {
        // Update current rows, or add if they don't exist
        val teamPermissionsFromRealm =
            realm.where(TeamPermissions::class.java).equalTo("team_id", permissions.team_id)
                .findFirst()

        SNLog.d("MyTeamsMetaRepository", "storing permission from features")

        // When a row for the team already exists, only these six fields are overwritten and its
        // other stored fields are kept. Only when no row exists is the whole object copied into
        // Realm.
        teamPermissionsFromRealm?.apply {
            this.rosterMember = permissions.rosterMember
            this.stats = permissions.stats
            this.rosteringOptions = permissions.rosteringOptions
            this.rosterRestrictReg = permissions.rosterRestrictReg
            this.leagueCustomOpponents = permissions.leagueCustomOpponents
            this.disableTeamFanModal = permissions.disableTeamFanModal
        } ?: realm.copyToRealmOrUpdate(permissions)
    }

    companion object {
        private val TAG: String = PermissionsDataRepository::class.java.simpleName
    }
}
