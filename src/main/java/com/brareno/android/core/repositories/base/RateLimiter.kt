package com.brareno.android.core.repositories.base

import android.os.SystemClock
import android.util.ArrayMap
import java.util.concurrent.TimeUnit

/**
 * Class that handles the logic of binding an entity to a time. If the time limit for that entity as passed then
 * it should be refreshed.
 */
class RateLimiter<K>(timeout: Int, timeUnit: TimeUnit) {
  /**
   * Holds a rate "category" or request path name to a timestamp.
   */
  private var timestamps: ArrayMap<K, Long> = ArrayMap()

  /**
   * Time limit is set in milliseconds.
   */
  private var timeout: Long = timeUnit.toMillis(timeout.toLong())

  /**
   * Determine if an entity should be refreshed. If the given [key] represents more then [timeout] millis.
   * @param [key] to base the refresh.
   */
  @Synchronized
  fun shouldFetch(key: K): Boolean {
    // The timestamp is recorded when this check passes, not when a fetch succeeds, so a failed
    // fetch blocks retries until the timeout unless reset is called.
    val lastFetched = timestamps.get(key)
    val now = nowTimestamp()
    //If the lastfetche is null then a fetch was never made. Therefore the data should be fetched.
    if (lastFetched == null) {
      timestamps.put(key, now)
      return true
    }
    // Strictly greater: with a 300000 ms timeout, last 1000 and now 301000 gives false; 301001
    // gives true.
    if (now - lastFetched > timeout) {
      timestamps.put(key, now)
      return true
    }
    return false
  }

  /**
   * Get the current milliseconds.
   */
  private fun nowTimestamp() = SystemClock.uptimeMillis()

  /**
   * Reset the rate limiter for a given key.
   * @param [key] to remove.
   */
  @Synchronized
  fun reset(key: K) {
    timestamps.remove(key)
  }

  /**
   * Reset the rate limiter.
   */
  @Synchronized
  fun clear() {
    timestamps.clear()
  }
}
