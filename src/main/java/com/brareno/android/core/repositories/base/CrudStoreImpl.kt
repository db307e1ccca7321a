package com.brareno.android.core.repositories.base

import io.reactivex.Single

/**
 * A [StoreImpl] that also creates, updates and deletes through a [CrudFetcher] (the operations of
 * [CrudStore]). A created or updated entity is stored under the key [buildKey] makes from what
 * the server returned, since a new entity gets its id there; a deleted one leaves the cache.
 */
abstract class CrudStoreImpl<K, I, T>(
    private val crudFetcher: CrudFetcher<K, I>,
    cache: Cache<K, T>,
    mapper: Mapper<I, T>
) : StoreImpl<K, I, T>(crudFetcher, cache, mapper) {

    /**
     * Lets a caller that holds only an entity get the key its writes need.
     */
    abstract fun buildKey(entity: T): K

    open fun create(key: K, entity: T): Single<StoreResponse<T>> =
        write(key, crudFetcher.create(key, mapper.toFetcherEntity(entity)))

    open fun update(key: K, entity: T): Single<StoreResponse<T>> =
        write(key, crudFetcher.update(key, mapper.toFetcherEntity(entity)))

    open fun delete(key: K, entity: T): Single<Boolean> =
        crudFetcher.delete(key, mapper.toFetcherEntity(entity))
            .flatMap { deleted -> if (deleted) cache.delete(key).map { true } else Single.just(false) }
            .doOnError { onFetchError(key, it) }

    /**
     * Stores a result the fetcher got outside these operations (e.g. a partial update) under the
     * key [buildKey] makes for it, and emits what the cache then holds.
     */
    protected fun storeFetcherResult(result: FetcherResult<I>): Single<T> = when (result) {
        is FetcherResult.Value -> {
            val entity = mapper.toCacheEntity(result.value)
            cache.store(buildKey(entity), entity, true)
        }
        is FetcherResult.Failure -> Single.error(result.error)
    }

    private fun write(key: K, request: Single<FetcherResult<I>>): Single<StoreResponse<T>> =
        storeResult(key, request) { stored -> buildKey(stored) }
}
