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
 * Specialized [Cache] implementation for Realm collections.
 *
 * @param K the key type
 * @param T the [RealmObject] being cached
 * @property klass the class of the RealmList
 */
abstract class RealmListCache<K, T : RealmObject>(
  val klass: Class<T>,
  internal val stalenessPolicy: StalenessPolicy<K, T> = DoNotExpireStalenessPolicy()
) : Cache<K, List<T>> {

  /**
   * Opens its own Realm and closes it in doFinally once firstOrError takes the first loaded
   * result. The filter skips the unloaded first emission of the async query. Subscribing on the
   * main thread gives findAllAsync the Looper thread Realm requires.
   */
  override fun get(key: K): Single<List<T>> {
    return Realm.getDefaultInstance()
      .run {
        where(klass)
          .apply(query(key))
          .findAllAsync()
          .asFlowable()
          .onBackpressureDrop()
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .filter { !isClosed && it.isLoaded }
          .doFinally {
            // cleanup Realm
            close()
          }
      }
      .firstOrError() as Single<List<T>>
  }

  override fun exists(key: K): Boolean =
      Realm.getDefaultInstance()
        .run {
          // The result is read before close(), because a closed Realm cannot be queried.
          val result = where(klass)
            .apply(query(key))
            .findFirst() != null
          close()
          result
        }

  /**
   * Defines a query to run on the RealmList. This should return only one list of Ts and
   * never be up for interpretation.
   */
  abstract fun query(key: K): RealmQuery<T>.() -> Unit

  /**
   * The Realm stays open until this stream terminates or is disposed, so callers must dispose it.
   * It runs on the subscribing thread, which has to have a Looper for findAllAsync.
   */
  override fun listen(key: K): Flowable<List<T>> {
    return Realm.getDefaultInstance()
      .run {
        // gets managed collection instead of a single object
        where(klass)
          .apply(query(key))
          .findAllAsync()
          .asFlowable()
          .onBackpressureDrop()
          .filter { !isClosed && it.isLoaded }
          .doFinally {
            // cleanup Realm
            close()
          }
      } as Flowable<List<T>>
  }

  override fun store(key: K, entity: List<T>, removeStale: Boolean): Single<List<T>> {
    return writeAsyncAsSingle {
      // With DoNotExpireStalenessPolicy nothing is removed, even when removeStale is true.
      // Otherwise stale removal runs before the store in the same write.
      if (removeStale && stalenessPolicy !is DoNotExpireStalenessPolicy) {
        removeStale(it, key, entity)
      }
      // The list is re-read with get(key) after the write, so the result is what the query now
      // matches, not the input list.
      storeInRealm(key, it, entity)
    }.flatMap { get(key) }
  }

  /**
   * Update the Realm object in the cache.
   */
  open fun storeInRealm(key: K, bgRealm: Realm, entity: List<T>) {
    bgRealm.copyToRealmOrUpdate(entity)
  }

  override fun delete(key: K): Single<Boolean> {
    return writeAsyncAsSingle {
      deleteFromRealm(key, it)
    }
  }

  /**
   * Delete the Realm list from the cache.
   */
  open fun deleteFromRealm(key: K, bgRealm: Realm) =
      deleteAll(klass, bgRealm, query(key))

  /**
   * Gets all Realm objects that fit the [query], then runs them through the [operation].
   * Then closes the Realm.
   */
  fun <U> getAndRun(key: K, operation: (List<T>) -> U): U {
    return Realm.getDefaultInstance()
      .run {
        val foundRealmList: List<T> = where(klass)
          .apply(query(key))
          .findAll()
        // The list is managed, so operation has to finish using it before close() below.
        val returnValue = operation(foundRealmList)
        close()
        returnValue
      }
  }

  internal fun removeStale(bgRealm: Realm, key: K, entity: List<T>) {
    stalenessPolicy.removeStaleListInRealm(bgRealm, this, key, entity)
  }
}
