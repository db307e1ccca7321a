package com.brareno.android.core.repositories.base

import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Store "fetchers" that the app should control. This could be any [RateLimiter] that you the user
 * need to control or use to lookup requests. This is a singleton and should be used as such.
 */
object RateLimiterFetcherController {
  private val limiters = Collections.synchronizedList(mutableListOf<RateLimiter<*>>())

  //TODO: what happens when this is created with the same values?
  fun <K> get(timeout: Int, timeUnit: TimeUnit): RateLimiter<K> {
    // Each call makes and registers a new limiter, even with identical arguments.
    return RateLimiter<K>(timeout, timeUnit).also {
      add(it)
    }
  }

  fun add(rateLimiter: RateLimiter<*>) {
    synchronized(this) {
      limiters.add(rateLimiter)
    }
  }

  fun clear() = synchronized(this) {
    // Limiters are emptied before being dropped, so anyone still holding one fetches again.
    limiters.forEach { it.clear() }
    limiters.clear()
  }
}
