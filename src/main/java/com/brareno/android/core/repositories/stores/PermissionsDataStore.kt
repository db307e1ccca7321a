/*
 * Builds and caches the permissions of one team. The fetch first loads the feature instances of
 * the team's organization, then the current user's role assignments for the team, and passes both
 * results with the team and the optional Ngin team to TeamPermissionsManager. The result goes into
 * a Realm cache keyed by team id. If a row for the team already exists, the cache updates it in
 * place; otherwise it inserts the entity. Keys compare by team id only, so the same team with a
 * different nginTeam counts as the same entry.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.FeatureInstance
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.repositories.base.FetchOnlyOnce
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.utils.managers.TeamPermissionsManager
import com.brareno.android.utils.extensions.Optional
import com.brareno.android.utils.extensions.asOptional
import com.brareno.android.utils.logging.SNLog

import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

import org.koin.core.KoinComponent
import org.koin.core.inject

class PermissionsDataStore
    : SimpleStoreImpl<PermissionsDataStore.Key, TeamPermissions>(PermissionsFetcher(), PermissionsCache()) {

    // The cast always succeeds because the constructor always passes a PermissionsCache as the
    // cache.
    private val permissionsCache get() = cache as PermissionsCache
    
    // Hands the key and operation straight to the cache and returns whatever the operation
    // returns.
    fun <U> getAndRun(key: Key, operation: (TeamPermissions?) -> U) = permissionsCache.getAndRun(key, operation)

    class PermissionsFetcher: LimitedFetcher<Key, TeamPermissions>(
        fetchStrategy = FetchOnlyOnce()
    ), KoinComponent {
        private val teamPermissionsManager: TeamPermissionsManager by inject()
        private val featureInstancesDataStore: FeatureInstancesDataStore by inject()
        private val roleAssignmentsDataStore: RoleAssignmentsDataStore by inject()
        private val userProfileDataStore: UserProfileDataStore by inject()

        override fun fetch(key: Key): Single<FetcherResult<TeamPermissions>> = with (key) {
            // With no loaded user profile, the user id falls back to 0, and that 0 is still used
            // in the role-assignment key.
            val userId = userProfileDataStore.loadCurrentUserProfile()?.id ?: 0

            // The feature instances resolve before role assignments are requested, so
            // determinePermissions gets both at once; a null teamId becomes "" in the
            // role-assignment key.
            featureInstancesSingle(team.org_details?.id).flatMap { fi ->
                roleAssignmentsDataStore.get(RoleAssignmentsDataStore.Key(key.teamId ?: "", userId)).map { ras ->
                    FetcherResult.Data(
                        teamPermissionsManager.determinePermissions(
                            team,
                            nginTeam,
                            fi.value,
                            ras.value
                        )
                    )
                }
            }
        }

        /*
            If we don't have an orgId, we can't fetch the feature instances, so just return an object
            with a null result.
         */
        private fun featureInstancesSingle(orgId: Int?): Single<Optional<List<FeatureInstance>?>> {
            // The feature-instance store is queried only when an org id exists, and its value is
            // wrapped in an Optional so a null list can pass through map.
            return orgId?.let {
                featureInstancesDataStore.get(FeatureInstancesDataStore.Key(it)).map { it.value.asOptional() }
            } ?: Single.just(Optional(null))
        }
    }

    class PermissionsCache: SimpleRealmCache<Key, TeamPermissions>(TeamPermissions::class.java) {
        /**
         * Matches TeamPermissions rows whose team_id equals the key's team id.
         */
        override fun query(key: Key): RealmQuery<TeamPermissions>.() -> Unit = {
            equalTo("team_id", key.team.id)
        }

        override fun storeInRealm(key: Key, bgRealm: Realm, entity: TeamPermissions) {
            // The existing row is found by the entity's own team_id, not by the key.
            val permissions = bgRealm.where(TeamPermissions::class.java).equalTo("team_id", entity.team_id).findFirst()
            SNLog.d("MyTeamsMetaRepository", "storing permission from features")
            // When a row is found, the listed fields are copied onto the managed object inside
            // this background Realm. When none is found, the whole entity is written with
            // copyToRealmOrUpdate.
            permissions?.run {
                rosterMember = entity.rosterMember
                stats = entity.stats
                rosteringOptions = entity.rosteringOptions
                rosterRestrictReg = entity.rosterRestrictReg
                leagueCustomOpponents = entity.leagueCustomOpponents
                disableTeamFanModal= entity.disableTeamFanModal
                // For an Ngin team, the game and venue flags are left as they were already stored.
                if (!entity.isNginTeam) {
                    createAndEditGamesAllowed = entity.createAndEditGamesAllowed
                    deleteGamesAllowed = entity.deleteGamesAllowed
                    scoreGamesAllowed = entity.scoreGamesAllowed
                    createAndEditVenuesAllowed = entity.createAndEditVenuesAllowed
                }
            } ?: bgRealm.copyToRealmOrUpdate(entity)
        }

    }

    data class Key(
        val team: V3Team,
        val nginTeam: NginTeam? = null
    ) {
        val teamId = team.id

        // Keys are equal when they refer to the same team id.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false
            return teamId == other.teamId
        }

        /**
         * Follows equals by hashing only teamId; a null id hashes to 0.
         */
        override fun hashCode(): Int = teamId?.hashCode() ?: 0
    }
}
