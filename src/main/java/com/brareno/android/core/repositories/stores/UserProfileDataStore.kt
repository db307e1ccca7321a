/*
 * Fetches the list of profiles for a user id and caches it in Realm. Fetches go through a
 * LimitedFetcher with a RateLimitPolicy of 10 seconds. Stored data uses a
 * DeleteAllStalenessPolicy. Two synchronous helpers read cached profiles straight from Realm,
 * without going through the store.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.UserProfilesEndPoint
import com.brareno.android.core.repositories.base.DeleteAllStalenessPolicy
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.RateLimitPolicy
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.extensions.findFirst
import io.reactivex.Single
import io.realm.RealmQuery
import java.util.concurrent.TimeUnit

class UserProfileDataStore : SimpleStoreImpl<UserProfileDataStore.Key, List<UserProfile>>(UserProfileFetcher(), UserProfileCache()) {

    fun loadSync() = UserProfile().findAll { }

    /**
     * Returns the first cached profile whose type is "self" and whose persona_listenee is false.
     */
    fun loadCurrentUserProfile() = UserProfile().findFirst {
        it.equalTo("type", "self")
                .equalTo("persona_listenee", false)
    }

    data class Key(val userId: Int)

    class UserProfileFetcher : LimitedFetcher<Key, List<UserProfile>>(RateLimitPolicy(10, TimeUnit.SECONDS)) {
        override fun fetch(key: Key): Single<FetcherResult<List<UserProfile>>> {
            // The key's userId is used only to build the endpoint.
            val endPoint = UserProfilesEndPoint(key.userId).apply { doNotStoreModel() }
            return RxApi.createResultListSingle(endPoint).map { FetcherResult.Data(it.result) }
        }
    }

    class UserProfileCache : SimpleRealmListCache<Key, UserProfile>(UserProfile::class.java, DeleteAllStalenessPolicy()) {
        /**
         * The query is empty, so reads return every cached profile whatever the key's userId.
         */
        override fun query(key: Key): (RealmQuery<UserProfile>) -> Unit = { }
    }
}
