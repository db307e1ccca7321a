/*
 * Combines the user's saved teams with their team permissions and offers the result both as
 * reactive streams and as synchronous callbacks. It also removes a team from local storage after
 * the server accepts an unfavorite request. In the stream path, each team list from the data store
 * triggers a permissions load, and every permissions emission is merged into that list by team id.
 * The synchronous variants run the caller's operation inside MyTeamsRepository.getAndRun, so the
 * caller's code sees the teams only while that call lasts.
 */
package com.brareno.android.app.myteams

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.UserFavoriteTeamEndPointConfig
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.core.utils.managers.TeamPermissionsManager
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.executeRealmTransaction
import com.brareno.android.utils.extensions.findFirst
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import org.koin.core.KoinComponent
import org.koin.core.inject

class MyTeamsMetaRepositoryImpl : MyTeamsMetaRepository, KoinComponent, RealmInteractor {
    override fun loadMyTeams(checkApi: Boolean): Flowable<List<MyTeam>> {
        SNLog.d(TAG, "loadMyTeams")
        // switchMap cancels the permissions stream for an older team list once a newer list
        // arrives, so permissions are never merged into an outdated list.
        return myTeamsDataStore
            .stream(checkApi)
            .switchMap { teams ->
                SNLog.d(TAG, "teams changed")
                teamPermissionsManager
                    .load(teams.value)
                    .concatMap { permissions ->
                        SNLog.d(TAG, "permissions or team changed")
                        val combined = teams.value.toMutableList()
                        // associateBy keeps only the last permission entry when two share a
                        // team_id.
                        val permissionMap = permissions.associateBy { it.team_id }
                        // attach each team's permissions by team id (null when none were loaded)
                        combined.forEach { it.teamPermissions = permissionMap[it.id] }
                        Flowable.just(combined)
                    }
            }
    }

    private val teamPermissionsManager: TeamPermissionsManager by inject()
    private val myTeamsDataStore: MyTeamsDataStore by inject()
    private val myTeamsRepository: MyTeamsRepository by inject()

    override fun getMyTeamsSet(): Set<String> =
        myTeamsRepository.getAndRun { myTeams ->
            val idSet = mutableSetOf<String>()
            myTeams.forEach {
                // A team with a null id adds an empty string to the set.
                val id = it.id ?: ""
                idSet.add(id)
                // Both id forms go into the set, so callers can match either one. For example, id
                // "abc" with nginTeamId 42 yields {"abc", "42"}. A nginTeamId of zero or below is
                // left out.
                if (it.nginTeamId > 0) idSet.add(it.nginTeamId.toString())
            }
            idSet
        }

    override fun <U> loadMyTeamsSyncAndRun(operation: (List<MyTeam>) -> U): U =
        myTeamsRepository.getAndRun { myTeams -> operation(myTeams) }

    override fun <U> loadMyTeamsSyncWithPermissionAndRun(operation: (List<MyTeam>) -> U): U =
        myTeamsRepository.getAndRun { myTeams ->
            teamPermissionsManager.loadSyncAndRun(myTeams) { permissions ->
                val combined = myTeams.toMutableList()
                val permissionMap = permissions.associateBy { it.team_id }
                // attach each team's permissions by team id (null when none were loaded)
                combined.forEach { it.teamPermissions = permissionMap[it.id] }
                operation(combined)
            }
        }

    override fun unfavoriteTeam(id: String): Single<EmptyResponse> {
        val config = UserFavoriteTeamEndPointConfig().apply { method = 3; team_id = id }
        return RxApi
            .createSingle<EmptyResponse>(config)
            .map {
                // delete team, events, and myteams on success
                executeRealmTransaction { realm ->
                    var events: RealmResults<Event2>? = null

                    // Teams are read first because the event query needs their nginTeamId. Events
                    // are deleted only when a matching team row exists.
                    val teams = realm.where(Team::class.java)
                        .equalTo("id", id)
                        .findAll()

                    teams.firstOrNull()?.nginTeamId?.let { nginTeamId ->
                        events = realm.where(Event2::class.java)
                            .equalTo("teams.id", nginTeamId)
                            .findAll()
                    }

                    val myTeams = realm.where(MyTeam::class.java)
                        .equalTo("id", id)
                        .findAll()

                    // All three queries run before any deletion, within one transaction.
                    teams.deleteAllFromRealm()
                    events?.deleteAllFromRealm()
                    myTeams.deleteAllFromRealm()
                }
                // The server response is passed through unchanged once the local rows are removed.
                return@map it
            }
    }

    /**
     * Returns a single team for a given team id.
     */
    override fun loadTeamById(id: String): V3Team =
        findFirst(Team()) {
            it.equalTo("id", id)
        }!!

    @Suppress("UNCHECKED_CAST")
    override fun listenToMyTeams(): Flowable<List<MyTeam>> {
        // This Realm instance stays open for the whole life of the stream and is closed only by
        // doFinally, which runs on completion, error or cancellation.
        val realm = Realm.getDefaultInstance()

        return realm.where(MyTeam::class.java)
            .findAllAsync()
            .asFlowable()
            .onBackpressureDrop()
            .filter { !realm.isClosed && it.isLoaded }
            .doFinally { realm.close() } as Flowable<List<MyTeam>>
    }

    companion object {
        /**
         * The log tag is taken from the interface name, not from this class.
         */
        val TAG = MyTeamsMetaRepository::class.simpleName
    }
}
