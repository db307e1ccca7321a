/*
 * Keeps a list of MyTeam records in a Realm-backed store with no key, using a nested fetcher and a
 * nested cache. The fetcher reads two feature flags to choose the originator systems for the team
 * request. It then has the admin-teams store fetch with the same list before emitting the teams as
 * data. The cache writes each team as a MyTeam and as a derived Team, and creates or updates a
 * TeamPermissions row holding the roster-member flag.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.repositories.base.DeleteAllNotInFetchStalenessPolicy
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.NoKeySimpleStoreImpl
import com.brareno.android.core.repositories.base.RateLimitPolicy
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.utils.managers.TeamPermissionsManager
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.deleteAll
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.extensions.findFirst
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmQuery
import java.util.concurrent.TimeUnit
import org.koin.core.Koin
import org.koin.core.KoinComponent

/**
 * With no key there is one list of teams, and both fetching and caching are delegated to the two
 * nested classes passed to the base store.
 */
internal class MyTeamsDataStoreImpl (
    myTeamsFetcher: MyTeamsFetcher,
    myTeamsCache: MyTeamsCache
) : NoKeySimpleStoreImpl<List<MyTeam>>(myTeamsFetcher, myTeamsCache), MyTeamsDataStore {

    /**
     * A RetrofitFetcher for fetching MyTeams from the services. After the teams are loaded,
     * the MyAdminTeamsDataStore is fetched with them before the teams are returned.
     */
    class MyTeamsFetcher : RetrofitFetcher<NoKey, List<MyTeam>, RetrofitTeamService>(
        RetrofitTeamService::class.java,
        rateLimitPolicy = RateLimitPolicy(30, TimeUnit.SECONDS)
    ) {

        /**
         * Resolves the flags and the admin-teams store from Koin on every call. The Single emits
         * only after both the team request and the admin-teams fetch succeed, and an error from
         * either fails it.
         */
        override fun fetch(key: NoKey, service: RetrofitTeamService): Single<FetcherResult<List<MyTeam>>> {
            val featureFlagIndependentTeams: RuntimeBehavior = getKoin().get()
            val featureFlagLeagueTwo: RuntimeBehavior = getKoin().get()

            val isIndependentTeamsActive = featureFlagIndependentTeams.isFeatureEnabled(FeatureFlag.INDEPENDENT_TEAMS)
            val isLeague2Active = featureFlagLeagueTwo.isFeatureEnabled(FeatureFlag.LEAGUE_2)

            val myAdminTeamsDataStore: MyAdminTeamsDataStore = getKoin().get()

            // The two flag values pick the orgSystems argument. The admin fetch's own result is
            // discarded by the inner map, which wraps the original team list in
            // FetcherResult.Data.
            val result = loadMyTeamsFromApi(service, RetrofitTeamService.getOriginatorSystem(isIndependentTeamsActive, isLeague2Active))
                .flatMap { myTeams ->
                    myAdminTeamsDataStore.fetch(MyAdminTeamsDataStore.Key(myTeams)).map {
                        FetcherResult.Data(myTeams)
                    }
                }

            return result
        }

        /**
         * Unwraps the response's result field; the map and any later operators run on the main
         * thread.
         */
        private fun loadMyTeamsFromApi(service: RetrofitTeamService, originatorSystem: String): Single<List<MyTeam>> {
            return service
                .getMyTeams(orgSystems = originatorSystem)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.result
                }
        }
    }

    class MyTeamsCache : SimpleRealmListCache<NoKey, MyTeam>(
        MyTeam::class.java,
        DeleteAllNotInFetchStalenessPolicy()
    ), KoinComponent, RealmInteractor {

        private val TAG = MyTeamsDataStore::class.simpleName

        /**
         * For each team, copyToRealmOrUpdate inserts or overwrites by primary key, so storing the
         * same team again still leaves one row of each type.
         */
        override fun storeInRealm(key: NoKey, bgRealm: Realm, entity: List<MyTeam>) {
            SNLog.d(TAG, "Storing all myteams and teams")
            val teamPermissionsManager: TeamPermissionsManager = getKoin().get()
            entity.forEach {myTeam ->
                bgRealm.copyToRealmOrUpdate(myTeam)
                bgRealm.copyToRealmOrUpdate(Team.createFromMyTeam(myTeam))
                storeRosterMemberPermission(teamPermissionsManager, myTeam, bgRealm)
            }
        }

        /**
         * Returns a lambda that adds no conditions, so the key adds nothing to the cache query.
         */
        override fun query(key: NoKey): (RealmQuery<MyTeam>) -> Unit {
            return {

            }
        }

        /**
         * Function to store the roster memberships in the teamPermissions table
         */
        private fun storeRosterMemberPermission(
            teamPermissionsManager: TeamPermissionsManager,
            myTeam: MyTeam,
            bgRealm: Realm
        ) {
            SNLog.d("Permissions", "Storing permissions from My Teams service")
            val isRosterMember = teamPermissionsManager.isRosterMember(myTeam)
            // Looks up any existing permissions row for the team. An existing row only has
            // rosterMember changed when it differs, keeping its other fields, while a missing row
            // is inserted with only team_id and rosterMember set.
            val permissions = bgRealm.where(TeamPermissions::class.java).equalTo("team_id", myTeam.id).findFirst()
            if (permissions != null) {
                SNLog.d("Permissions", "Storing permissions from My Teams service - Managed true - teamId = ${myTeam.id}")
                if (permissions.rosterMember != isRosterMember) {
                    permissions.rosterMember = isRosterMember
                }
                SNLog.d("Admin", "Team: ${myTeam.id} Value: ${permissions.isAdmin()}")
            } else {
                SNLog.d("Permissions", "Storing permissions from My Teams service - Managed false - teamId = ${myTeam.id}")
                val permission: TeamPermissions = TeamPermissions().also {
                    it.team_id = myTeam.id ?: ""
                    it.rosterMember = isRosterMember
                }
                bgRealm.insert(permission)
            }
        }

        /**
         * Loads every stored MyTeam and scans them in memory, returning the first with a matching
         * nginTeamId, or null when none match.
         */
        fun getFromNginId(nginTeamId: Int): MyTeam? {
            return MyTeam().findAll {}.firstOrNull { it.nginTeamId == nginTeamId }
        }

        /**
         * Returns the first MyTeam whose id equals teamId, or null.
         */
        fun getFromTeamId(teamId: String): MyTeam? {
            return MyTeam().findFirst {
                it.equalTo("id", teamId)
            }
        }

        /**
         * Same lookup, keyed on the originator_id field.
         */
        fun getFromOriginatorId(originatorId: String): MyTeam? {
            return MyTeam().findFirst {
                it.equalTo("originator_id", originatorId)
            }
        }

        /**
         * Removes every MyTeam row whose id equals teamId inside a Realm transaction. The Team and
         * TeamPermissions rows written by storeInRealm stay in place.
         */
        fun delete(teamId: String) {
            executeRealmAsyncTransaction {
                deleteAll(MyTeam::class.java, it) {
                    it.equalTo("id", teamId)
                }
            }
        }
    }
}
