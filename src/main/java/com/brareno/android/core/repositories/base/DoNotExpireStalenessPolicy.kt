package com.brareno.android.core.repositories.base

import io.realm.Realm
import io.realm.RealmObject

/**
 * Keeps every stored row: a fetch only adds and updates. Caches skip stale removal entirely
 * under this policy.
 */
class DoNotExpireStalenessPolicy<K, T : RealmObject> : StalenessPolicy<K, T> {
    override fun removeStaleEntityInRealm(bgRealm: Realm, cache: RealmCache<K, T>, key: K, entity: T) {}

    override fun removeStaleListInRealm(bgRealm: Realm, cache: RealmListCache<K, T>, key: K, entity: List<T>) {}
}
