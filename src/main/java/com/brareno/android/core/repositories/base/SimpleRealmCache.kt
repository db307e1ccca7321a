package com.brareno.android.core.repositories.base

import io.realm.RealmObject

/**
 * A shortcut version of [RealmCache] that doesn't take mapper because it uses the
 * same objects the API store is using.
 */
abstract class SimpleRealmCache<K, T: RealmObject>(
    klass: Class<T>,
    stalenessPolicy: StalenessPolicy<K, T> = DoNotExpireStalenessPolicy()
) : RealmCache<K, T>(klass, stalenessPolicy)
