package com.brareno.android.core.repositories.base

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * A store provides data of type T for a key of type K, wrapped in a [StoreResponse]
 */
interface Store<K, T> {
    /**
     * Returns a flowable of responses for the given key
     * @param key that will be used to fetch data
     * @param refresh if true, it will attempt to get new data
     */
    fun stream(key: K, refresh: Boolean): Flowable<StoreResponse<T>>

    /**
     * Fetches data for the given key
     * @param key that will be used to fetch data
     * @param forced true by default
     */
    fun fetch(key: K, forced: Boolean = true): Single<StoreResponse<T>>

    /**
     * Like a get operation, it returns the data for the given key
     * @param key that will be used to fetch data
     */
    fun get(key: K): Single<StoreResponse<T>>
}
