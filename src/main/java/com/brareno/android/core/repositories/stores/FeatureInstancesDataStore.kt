/*
 * Loads the feature instances of an organization through a Retrofit fetcher and keeps them in a
 * Realm list cache keyed by organization id. The fetcher stamps each returned instance with the
 * requested org id before passing the list on. This stamp is what lets the cache query pick out
 * that organization's instances later through the org_id field.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.FeatureInstance
import com.brareno.android.core.api.retrofit.RetrofitFeaturesService
import com.brareno.android.core.repositories.base.FetchOnlyOnce
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import io.reactivex.Single
import io.realm.RealmQuery

class FeatureInstancesDataStore : SimpleStoreImpl<FeatureInstancesDataStore.Key, List<FeatureInstance>>(FeatureInstancesFetcher(), FeatureInstancesCache()) {
    data class Key(val orgId: Int)

    class FeatureInstancesFetcher : RetrofitFetcher<Key, List<FeatureInstance>, RetrofitFeaturesService>(RetrofitFeaturesService::class.java, FetchOnlyOnce()) {
        override fun fetch(key: Key, service: RetrofitFeaturesService): Single<FetcherResult<List<FeatureInstance>>> {
            // Each instance gets org_id set from the key, so instances saved from this call match
            // the cache's org_id filter whatever the response carried in that field.
            return service.getFeatureInstances(key.orgId).map { response ->
                val featureInstances: List<FeatureInstance> = response.result.map { featureInstance ->
                    featureInstance.org_id = key.orgId
                    featureInstance
                }
                // The list holds the same instance objects, changed in place to carry the org id.
                FetcherResult.Data(featureInstances)
            }
        }
    }

    class FeatureInstancesCache : SimpleRealmListCache<Key, FeatureInstance>(FeatureInstance::class.java) {
        override fun query(key: Key): (RealmQuery<FeatureInstance>) -> Unit {
            // Limits cached instances to the key's organization, for example Key(7) reads only
            // instances whose org_id is 7.
            return { query: RealmQuery<FeatureInstance> ->
                query.equalTo("org_id", key.orgId)
            }
        }
    }
}
