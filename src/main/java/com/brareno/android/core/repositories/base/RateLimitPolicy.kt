package com.brareno.android.core.repositories.base

import java.util.concurrent.TimeUnit

/**
 * How often a [LimitedFetcher] may go to the server for one key: at most once per [timeout].
 */
open class RateLimitPolicy(val timeout: Int, val timeUnit: TimeUnit) {
    /**
     * True when every request may fetch, whatever the time since the last one.
     */
    open val alwaysFetch: Boolean get() = false
}

/**
 * Fetches each key once per process; later requests read the cache (until the limiters are
 * cleared, e.g. at sign-out).
 */
class FetchOnlyOnce : RateLimitPolicy(Int.MAX_VALUE, TimeUnit.DAYS)

/**
 * Every request goes to the server.
 */
class FetchAlways : RateLimitPolicy(0, TimeUnit.MILLISECONDS) {
    override val alwaysFetch: Boolean get() = true
}
