package com.brareno.android.core.repositories.base

import io.realm.Realm
import io.realm.RealmObject

/**
 * oo! Scary word for removing information after it goes stale.
 *
 * It actually is to tell the app that something in the cache is no longer represented
 * in the current set of fresh data.
 *
 * Note that Realm objects are managed entities, so when you pass them around within
 * the same thread, their reference is the same, and updating them on one thread
 * will update them on all threads they are referenced.
 */
interface StalenessPolicy<K, T : RealmObject> {

  /**
   * Removes a single entity.
   *
   * @param bgRealm the background Realm that the entity lives on.
   * @param entity the entity you are caching.
   */
  fun removeStaleEntityInRealm(
    bgRealm: Realm,
    cache: RealmCache<K, T>,
    key: K,
    entity: T
  )

  /**
   * This is used with a 1-N relationship fetch, and the [entity] list holds the main entities
   * that other entities rely on.
   */
  fun removeStaleListInRealm(
    bgRealm: Realm,
    cache: RealmListCache<K, T>,
    key: K,
    entity: List<T>
  )
}
