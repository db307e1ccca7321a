package com.brareno.android.core.repositories.base

/**
 * A shortcut extension of [StoreImpl] for when the fetched object and cached object are
 * of the same type.
 */
open class SimpleStoreImpl<K, T>(
    fetcher: Fetcher<K, T>, cache: Cache<K, T>
) : StoreImpl<K, T, T>(fetcher, cache, SameEntityMapper())
