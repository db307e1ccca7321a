package com.brareno.android.core.repositories.base

import java.util.concurrent.TimeUnit

/**
 * A [Fetcher] whose fetches per key are limited by a [RateLimitPolicy]; a [Store] asks
 * [shouldFetch] before any fetch that is not forced.
 */
abstract class LimitedFetcher<K, T>(
    fetchStrategy: RateLimitPolicy = RateLimitPolicy(5, TimeUnit.SECONDS)
) : Fetcher<K, T> {

    open val rateLimitPolicy: RateLimitPolicy = fetchStrategy

    /**
     * Made on first use, so a subclass overriding [rateLimitPolicy] is already set up. Registered
     * with [RateLimiterFetcherController], which clears it at sign-out.
     */
    private val limiter: RateLimiter<K> by lazy {
        RateLimiterFetcherController.get<K>(rateLimitPolicy.timeout, rateLimitPolicy.timeUnit)
    }

    /**
     * True when the policy lets this key be fetched now; a true answer starts a new period.
     */
    fun shouldFetch(key: K): Boolean = rateLimitPolicy.alwaysFetch || limiter.shouldFetch(key)

    /**
     * Forgets the last fetch of this key, so the next request fetches (used after a failed fetch).
     */
    fun resetLimit(key: K) = limiter.reset(key)
}
