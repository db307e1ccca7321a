/*
 * Loads user profiles for one user id from the profiles endpoint, or reads them synchronously from
 * Realm. Before the API request, the endpoint config gets a Realm query config marked to purge
 * stale UserProfile records, plus a staleness value of 1.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.EndPointConfig
import com.brareno.android.core.api.rx.config.RealmQueryConfig
import com.brareno.android.core.api.rx.config.v2.UserProfilesEndPoint
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.extensions.findFirst
import io.reactivex.Single
import io.realm.RealmQuery

class UserProfileDataRepository(val userId: Int) : ListDataRepository<UserProfile>(UserProfile::class.java), RealmInteractor {
    constructor() : this(0)

    override fun loadFromApi(): Single<List<UserProfile>> {
        val config: EndPointConfig<UserProfile> = UserProfilesEndPoint(userId)
        // apply calls purgeAllStale on the new RealmQueryConfig before it is assigned to the
        // endpoint config.
        config.realmQuery = RealmQueryConfig(UserProfile::class.java).apply { purgeAllStale() }

        config.staleness = 1

        return RxApi.createResultListSingle(config).map { it.result }
    }

    public override fun query(): (RealmQuery<UserProfile>) -> Unit = { _ -> }

    fun loadSync(): List<UserProfile> {
        // The empty block adds no conditions to the query.
        return UserProfile().findAll {}
    }

    fun loadCurrentUserProfile() : UserProfile? {
        // Both conditions must hold, type equal to "self" and persona_listenee false; the result
        // is nullable.
        return UserProfile().findFirst() { it.equalTo("type", "self"); it.equalTo("persona_listenee", false) }
    }
}
