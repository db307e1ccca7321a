package com.brareno.android.core.repositories.base

/**
 * Converts between what the [Fetcher] returns ([I]) and what the [Cache] holds ([T]).
 */
interface Mapper<I, T> {
    fun toCacheEntity(input: I): T
    fun toFetcherEntity(cacheEntity: T): I
}

/**
 * A [Mapper] that also gets the store key when converting a fetched value for the cache; the
 * store uses [toCacheEntityWithKey] in place of [toCacheEntity].
 */
interface KeyPassingMapper<I, T> : Mapper<I, T> {
    fun toCacheEntityWithKey(input: I, key: Any): T
}
