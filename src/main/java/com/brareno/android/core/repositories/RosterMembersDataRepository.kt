package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.RosterPersonaEndPointConfig
import com.brareno.android.utils.extensions.RealmInteractor
import io.reactivex.Single
import io.realm.Realm
import java.util.Date

/**
 * Repository for loading and caching roster members for a specific team.
 *
 * @property teamId The ID of the team whose roster should be loaded
 * @property rosterId The ID of the roster whose members should be loaded
 */
class RosterMembersDataRepository(
    private val teamId: String,
    private val rosterId: String
) : ListDataRepository<RosterPersona>(RosterPersona::class.java), RealmInteractor {

    /**
     * The request is filtered by team id only, while the cache is read and cleared by roster id.
     */
    override fun loadFromApi(): Single<List<RosterPersona>> {
        return RxApi.createResultListSingle(
            RosterPersonaEndPointConfig().apply {
                this.team_id = teamId
                doNotStoreModel()
            }
        ).map { it.result }
    }

    override fun query(): TypedQueryBuilder<RosterPersona> = {
        equalTo("rosterId", rosterId)
    }

    /**
     * Only this roster's rows are deleted first, so members the API no longer returns do not
     * linger, and other rosters' rows stay. Each inserted item is stamped with the current time.
     */
    override fun convertApiCallToRealm(realm: Realm, listFromApi: List<RosterPersona>) {
        // Clear existing items for this specific roster
        realm.where(RosterPersona::class.java)
            .equalTo("rosterId", rosterId)
            .findAll()
            ?.deleteAllFromRealm()

        // Set the updated timestamp for all items
        listFromApi.forEach { item ->
            item.realmUpdatedAt = Date()
        }

        // Insert the new items from the API (will use primary key)
        realm.copyToRealmOrUpdate(listFromApi)
    }

    companion object {
        const val TAG = "RosterMembersRepo"
    }
}
