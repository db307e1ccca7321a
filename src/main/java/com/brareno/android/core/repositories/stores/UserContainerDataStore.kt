/*
 * Loads the user container from the user endpoint and stores it in Realm, then rebuilds per-team
 * permissions from the user's role assignments. UserContainerFetcher asks for the data on every
 * request through a FetchAlways policy and builds each role assignment's primary key before
 * returning. UserContainerCache runs its steps in order on the background Realm. It first deletes
 * the old role assignments, then stores the container, and then creates or updates one
 * TeamPermissions row per team. The permissions themselves are worked out by
 * TeamPermissionsManager.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.RoleAssignment
import com.brareno.android.core.api.realm.models.v2.UserContainer
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.UserEndPoint
import com.brareno.android.core.repositories.base.FetchAlways
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.NoKeySimpleStoreImpl
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.toFetcherResult
import com.brareno.android.core.utils.managers.TeamPermissionsManager
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import org.koin.core.KoinComponent

class UserContainerDataStore :
    NoKeySimpleStoreImpl<UserContainer>(
        fetcher = UserContainerFetcher(),
        cache = UserContainerCache()
    ) {
    class UserContainerFetcher : LimitedFetcher<NoKeySimpleStoreImpl.NoKey, UserContainer>(FetchAlways()) {
        override fun fetch(key: NoKeySimpleStoreImpl.NoKey): Single<FetcherResult<UserContainer>> {
            // doNotStoreModel() is called on the endpoint before the request is made; storing is
            // left to the cache below.
            val endpoint = UserEndPoint().apply { doNotStoreModel() }
            return RxApi.createResultSingle(endpoint)
                .map { response ->
                    response.result?.run {
                        // buildPK() runs on every role assignment before the result reaches the
                        // cache. A missing result or user skips this step.
                        user?.role_assignments?.forEach { it.buildPK() }
                    }
                    response.toFetcherResult()
                }
        }

    }

    class UserContainerCache : SimpleRealmCache<NoKeySimpleStoreImpl.NoKey, UserContainer>(UserContainer::class.java), KoinComponent {
        private val rootScope = getKoin().rootScope
        /**
         * Resolved from the Koin root scope the first time a container is stored, not when the
         * cache is built.
         */
        private val teamPermissionsManager: TeamPermissionsManager by lazy { rootScope.get() }

        /**
         * An empty query, so every UserContainer row matches.
         */
        override fun query(key: NoKeySimpleStoreImpl.NoKey): (RealmQuery<UserContainer>) -> Unit = {}
        override fun storeInRealm(key: NoKeySimpleStoreImpl.NoKey, bgRealm: Realm, entity: UserContainer) {
            // Deletes the old assignments before the new ones are stored, so assignments missing
            // from the new response do not stay behind. If there is no default profile, rows with
            // principal_id 0 are matched instead.
            bgRealm.where(RoleAssignment::class.java).equalTo("principal_id", UserProfile.defaultUserProfile?.id ?: 0)
                    .findAll()
                    .deleteAllFromRealm()

            super.storeInRealm(key, bgRealm, entity)

            SNLog.d("Permissions", "Storing permissions from Login")

            // Only "Team" assignments are used, grouped by resource_id. For example, (Team,5),
            // (Team,5), (Team,7) and (Org,1) give the groups 5→two roles and 7→one role; the Org
            // assignment is left out. A Team assignment with a null resource_id throws.
            entity.user?.role_assignments
                    ?.filter { it.resource_type == "Team" }
                    ?.groupBy { it.resource_id!! }
                    ?.forEach { (teamId, roles) ->
                        val permissions = bgRealm.where(TeamPermissions::class.java).equalTo("team_id", teamId).findFirst()
                                ?: TeamPermissions().apply {
                                    this.team_id = teamId
                                }

                        SNLog.d("Permissions", "Storing permissions from Login - Managed: ${permissions.isManaged}, teamId = $teamId")

                        teamPermissionsManager.determineNonNginTeamRoleBasedPermissions(roles, permissions)
                        // copyToRealmOrUpdate saves both the reused row and a newly created one.
                        bgRealm.copyToRealmOrUpdate(permissions)
                    }
        }
    }
}
