/*
 * A store that also creates, updates and deletes entities, and can build an entity's key from the
 * entity itself.
 */
package com.brareno.android.core.repositories.base

import io.reactivex.Single

interface CrudStore<K, T: Any> : Store<K, T> {
    fun create(key: K, entity: T): Single<StoreResponse<T>>
    fun update(key: K, entity: T): Single<StoreResponse<T>>
    fun delete(key: K, entity: T): Single<Boolean>
    fun buildKey(entity: T): K
}
