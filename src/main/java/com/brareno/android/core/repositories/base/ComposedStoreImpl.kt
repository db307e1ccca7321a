package com.brareno.android.core.repositories.base

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * This composition of stores is used for When we need 2 models to represent something in our UI.
 * For example we might need a Team and the current user's user team record for that team to draw the UI.
 * A stream call will first be made to store1 and then the result of that stream will be combined
 * with the result of a stream on store2. The result is a Pair representing these 2 models
 */
class ComposedStoreImpl<K, T : Any, K2, T2: Any>(
        val store1: Store<K, T>,
        val store2: Store<K2, T2>,
        val composingFunction: (K, T) -> K2
) : Store<Pair<K, K2>, Pair<T, T2>> {
    override fun stream(key: Pair<K, K2>, refresh: Boolean): Flowable<StoreResponse<Pair<T, T2>>> {
        // flatMap keeps earlier store2 streams subscribed, so pairs built from older store1 values
        // can still be emitted.
        return store1.stream(key.first, refresh)
                .flatMap {
                    // If we are fetching force a refresh of the second
                    val stream2 = if (it.origin == ResponseOrigin.FETCHER) {
                        // key.second is never read; store2's key always comes from
                        // composingFunction applied to store1's key and value.
                        store2.stream(composingFunction(key.first, it.value), true)
                    } else {
                        store2.stream(composingFunction(key.first, it.value), refresh)
                    }

                    // the origin is a fetch only if both responses came from the fetcher
                    stream2.map { it2 ->
                        StoreResponse(
                                Pair(it.value, it2.value),
                                if (it.origin == ResponseOrigin.FETCHER &&
                                        it2.origin == ResponseOrigin.FETCHER) {
                                    // A fetched store1 value paired with a cached store2 value is
                                    // reported as CACHE.
                                    ResponseOrigin.FETCHER
                                } else {
                                    ResponseOrigin.CACHE
                                })
                    }
                }
    }

    /**
     * forced is passed to both stores, and the pair is always labelled FETCHER.
     */
    override fun fetch(key: Pair<K, K2>, forced: Boolean): Single<StoreResponse<Pair<T, T2>>> {
        return store1.fetch(key.first, forced)
                .flatMap {
                    store2.fetch(composingFunction(key.first, it.value), forced).map { it2 ->
                        StoreResponse(
                                Pair(it.value, it2.value),
                                ResponseOrigin.FETCHER)
                    }
                }
    }

    /**
     * Reads both stores without refreshing and always labels the pair CACHE.
     */
    override fun get(key: Pair<K, K2>): Single<StoreResponse<Pair<T, T2>>> {
        return store1.get(key.first).flatMap {
            store2.get(composingFunction(key.first, it.value)).map { it2 ->
                StoreResponse(Pair(it.value, it2.value), ResponseOrigin.CACHE)
            }
        }
    }
}
