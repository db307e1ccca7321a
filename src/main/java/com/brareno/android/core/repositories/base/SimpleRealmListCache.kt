package com.brareno.android.core.repositories.base

import io.realm.RealmObject

/**
 * Same as [RealmListCache], but used for when the fetcher provides the same Realm
 * objects.
 */
abstract class SimpleRealmListCache<K, T: RealmObject>(
    klass: Class<T>,
    stalenessPolicy: StalenessPolicy<K, T> = DoNotExpireStalenessPolicy()
) : RealmListCache<K, T>(klass, stalenessPolicy)
