/*
 * Fetches one user's UTD record for an organization through the Retrofit UTDService and caches it
 * in Realm. SimpleStoreImpl joins the two parts: UTDFetcher makes the network call, and UTDCache
 * stores and reads the Realm row. Both parts take the same Key. The cache writes and matches the
 * row only by organization id.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.UTD
import com.brareno.android.core.api.retrofit.UTDService
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import org.koin.core.KoinComponent

/**
 * Datastore to fetch the UTD record for a user in an org
 */
class UTDDataStore : SimpleStoreImpl<UTDDataStore.Key, UTD>(fetcher = UTDFetcher(), cache = UTDCache()) {
    class UTDFetcher : RetrofitFetcher<Key, UTD, UTDService>(UTDService::class.java) {
        override fun fetch(key: Key, service: UTDService): Single<FetcherResult<UTD>> {
            // Unwraps the response's result into FetcherResult.Data.
            return service.getUTD(key.userUUID, key.organizationId)
                    .map { FetcherResult.Data(it.result) }
        }
    }


    class UTDCache : SimpleRealmCache<Key, UTD>(UTD::class.java), KoinComponent {
        /**
         * Only organizationId is matched, so Keys that differ only in userUUID read the same
         * cached row.
         */
        override fun query(key: Key): (RealmQuery<UTD>) -> Unit = { query ->
            query.equalTo("id", key.organizationId)
        }

        override fun storeInRealm(key: Key, bgRealm: Realm, entity: UTD) {
            // Overwrites the entity's id with the key's organization id before storing, so the
            // query above finds the stored row.
            entity.id = key.organizationId
            super.storeInRealm(key, bgRealm, entity)
        }
    }

    data class Key(val userUUID: String = "", val organizationId: Int = 0)
}
