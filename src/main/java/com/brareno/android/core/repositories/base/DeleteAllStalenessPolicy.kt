package com.brareno.android.core.repositories.base

import io.realm.Realm
import io.realm.RealmObject

/**
 * Before a fetched value is stored, every row the key covers is deleted, so the cache holds
 * exactly what the last fetch returned.
 */
class DeleteAllStalenessPolicy<K, T : RealmObject> : StalenessPolicy<K, T> {
    override fun removeStaleEntityInRealm(bgRealm: Realm, cache: RealmCache<K, T>, key: K, entity: T) {
        cache.deleteFromRealm(key, bgRealm)
    }

    override fun removeStaleListInRealm(bgRealm: Realm, cache: RealmListCache<K, T>, key: K, entity: List<T>) {
        cache.deleteFromRealm(key, bgRealm)
    }
}
