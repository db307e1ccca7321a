package com.brareno.android.core.repositories.base

import com.brareno.android.utils.extensions.deleteAll
import com.brareno.android.utils.extensions.writeAsyncAsSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * A class for a simple Realm cache. You simple need to supply a class and a query and every else is handled for you.
 * Note: the store methods are used in all database updates. So if this is truly not used the class methods should be overridden.
 */
abstract class RealmCache<K, T : RealmObject>(val klass: Class<T>, private val stalenessPolicy: StalenessPolicy<K, T> = DoNotExpireStalenessPolicy()) : Cache<K, T> {

  /**
   * Applied to a fresh where(klass) query for every read and delete, so it decides which rows a
   * key covers.
   */
  abstract fun query(key: K): RealmQuery<T>.() -> Unit

  /**
   * Simple method to store an items in the realm instance. By default it uses copyToRealmOrUpdate but may be changed in child classes.
   */
  open fun storeInRealm(key: K, bgRealm: Realm, entity: T) {
    bgRealm.copyToRealmOrUpdate(entity)
  }

  open fun deleteFromRealm(key: K, bgRealm: Realm) {
    deleteAll(klass, bgRealm, query(key))
  }

  override fun get(key: K): Single<T> {
    val realm = Realm.getDefaultInstance()
    val baseQuery = realm.where(klass)
    query(key).invoke(baseQuery)
    // Only a loaded, valid object passes, and the realm stays open until the Single ends or is
    // disposed.
    return baseQuery.findFirstAsync().asFlowable<T>().subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isLoaded && it.isValid }
            .doFinally { realm.close() }
            .firstOrError()
  }

  override fun exists(key: K): Boolean {
    val realm = Realm.getDefaultInstance()
    val baseQuery = realm.where(klass)
    query(key).invoke(baseQuery)
    // Only presence leaves this method, so the realm can be closed first.
    val found = baseQuery.findFirst() != null
    realm.close()
    return found
  }

  override fun listen(key: K): Flowable<T> {
    val realm = Realm.getDefaultInstance()
    val baseQuery = realm.where(klass)
    query(key).invoke(baseQuery)
    // The isClosed check drops results arriving after doFinally closed the realm, and empty
    // results are skipped.
    return baseQuery.findAllAsync().asFlowable()
            .onBackpressureDrop()
            .filter { !realm.isClosed && it.isLoaded }
            .doFinally { realm.close() }
            .filter { !it.isEmpty() }
            .map { it.first() }
  }

  override fun store(key: K, entity: T, removeStale: Boolean): Single<T> {
    return writeAsyncAsSingle { bgRealm ->
      if (removeStale && stalenessPolicy !is DoNotExpireStalenessPolicy) {
        // Runs in the same write as storeInRealm, before it.
        removeStale(bgRealm, key, entity)
      }
      // The result is re-read through get, so callers receive the stored object, not the entity
      // passed in.
      this.storeInRealm(key, bgRealm, entity)
    }.flatMap { this.get(key) }
  }

  override fun delete(key: K): Single<Boolean> {
    return writeAsyncAsSingle { bgRealm ->
      this.deleteFromRealm(key, bgRealm)
    }
  }

  private fun removeStale(bgRealm: Realm, key: K, entity: T) {
    stalenessPolicy.removeStaleEntityInRealm(bgRealm, this, key, entity)
  }

  /**
   * Runs [operation] on the first entity matching [key], then closes the realm. Please use with caution.
   */
  fun <U> getAndRun(key: K, operation: (T?) -> U): U {
    val realm = Realm.getDefaultInstance()
    val baseQuery = realm.where(klass)
    query(key).invoke(baseQuery)
    // The object is only usable inside operation, since the realm closes right after.
    val result = operation(baseQuery.findFirst())
    realm.close()
    return result
  }
}
