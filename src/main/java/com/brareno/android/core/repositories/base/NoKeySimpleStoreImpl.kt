package com.brareno.android.core.repositories.base

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * A [SimpleStoreImpl] for a value with no key: every call uses the one [NoKey].
 */
open class NoKeySimpleStoreImpl<T>(
    fetcher: Fetcher<NoKey, T>,
    cache: Cache<NoKey, T>
) : SimpleStoreImpl<NoKeySimpleStoreImpl.NoKey, T>(fetcher, cache), NoKeySimpleStore<T> {

    override fun stream(refresh: Boolean): Flowable<StoreResponse<T>> = stream(NoKey(), refresh)

    override fun fetch(forced: Boolean): Single<StoreResponse<T>> = fetch(NoKey(), forced)

    override fun get(): Single<StoreResponse<T>> = get(NoKey())

    override fun performFetch(forced: Boolean): Disposable = performFetch(NoKey(), forced)

    /**
     * The key of a keyless store: all instances are equal, so rate limits apply to the store.
     */
    class NoKey {
        override fun equals(other: Any?): Boolean = other is NoKey
        override fun hashCode(): Int = NoKey::class.java.hashCode()
        override fun toString(): String = "NoKey"
    }
}
