/*
 * Contract for a keyed cache, covering reads, existence checks, change streams, writes and
 * deletes, with RxJava results.
 */
package com.brareno.android.core.repositories.base

import io.reactivex.Flowable
import io.reactivex.Single

interface Cache<in K, T> {
    operator fun get(key: K): Single<T>
    fun exists(key: K): Boolean
    fun listen(key: K): Flowable<T>
    fun store(key: K, entity: T, removeStale: Boolean = false): Single<T>
    fun delete(key: K): Single<Boolean>
}
