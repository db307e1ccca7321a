/*
 * Fetches the user's teams from the team service and mirrors them into Realm. loadFromApi picks
 * the orgSystems origin from includeIndependentTeams. It then loads and caches admin teams for the
 * same list before emitting that list unchanged. convertApiCallToRealm runs against a background
 * Realm. It first deletes stored MyTeam rows missing from the response, then upserts each MyTeam
 * along with a Team built from it.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import org.koin.core.KoinComponent
import org.koin.core.inject

class MyTeamsDataRepository(private val includeIndependentTeams: Boolean) : ListDataRepository<MyTeam>(MyTeam::class.java), RealmInteractor, KoinComponent {

    private val retrofitManager: RetrofitManager by inject()

    /**
     * The admin result is discarded and the original list is re-emitted; if the admin load fails,
     * the whole Single fails and nothing is cached here.
     */
    override fun loadFromApi(): Single<List<MyTeam>> = loadMyTeamsFromApi(
            origin = if (includeIndependentTeams) "Ngin,TeamService" else "Ngin")
            .flatMap { myTeams ->
                MyAdminTeamsDataRepository(includeIndependentTeams, myTeams)
                        .loadFromApiAndCacheResults().flatMap { Single.just(myTeams) }
            }

    private fun loadMyTeamsFromApi(origin: String): Single<List<MyTeam>> {
        val service = retrofitManager.retrofit.create(RetrofitTeamService::class.java)
        // Emissions are moved to the main thread before unwrapping the response's result list.
        return service.getMyTeams(orgSystems = origin).observeOn(AndroidSchedulers.mainThread()).map { it.result }
    }

    override fun convertApiCallToRealm(bgRealm: Realm, myTeams: List<MyTeam>) {
        SNLog.d("MyTeamsMetaRepository", "deleting removed my teams")
        deleteNotInMyTeamsAnymore(bgRealm, myTeams)
        SNLog.d("MyTeamsMetaRepository", "storing all myteams and teams")
        myTeams.forEach { myTeam ->
            bgRealm.copyToRealmOrUpdate(myTeam)
            bgRealm.copyToRealmOrUpdate(Team.createFromMyTeam(myTeam))
        }
    }

    /**
     * Lookup uses a hash set so each stored row is checked in constant time. Stored teams whose id
     * is absent from the fresh list are removed.
     */
    private fun deleteNotInMyTeamsAnymore(realm: Realm, myTeams: List<MyTeam>) {
        val storedTeams = realm.where(MyTeam::class.java).findAll()
        val updatedMyTeamsIds = myTeams.map{ it.id ?: "" }.toHashSet()
        for (team in storedTeams) {
            if (!updatedMyTeamsIds.contains(team.id)) {
                team.deleteFromRealm()
            }
        }
    }
}
