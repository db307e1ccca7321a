/*
 * Extends a fetcher with create, update and delete calls for one keyed entity, each returning an
 * RxJava Single.
 */
package com.brareno.android.core.repositories.base

import io.reactivex.Single

interface CrudFetcher<K, I> : Fetcher<K, I> {
    fun create(key: K, entity: I): Single<FetcherResult<I>>
    fun update(key: K, entity: I): Single<FetcherResult<I>>
    fun delete(key: K, entity: I): Single<Boolean>
}
