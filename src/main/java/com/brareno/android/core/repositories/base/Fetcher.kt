package com.brareno.android.core.repositories.base

import io.reactivex.Single

/**
 * Gets the entity for a key from the server.
 */
interface Fetcher<K, I> {
    fun fetch(key: K): Single<FetcherResult<I>>
}
