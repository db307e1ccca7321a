package com.brareno.android.core.repositories.base

/**
 * A simple "no-op" mapper for stores that receive the same entity from the
 * fetcher and return the same entity from the cache.
 */
class SameEntityMapper<T> : Mapper<T, T> {
  /**
   * Returns the same instance, so both sides share one object.
   */
  override fun toCacheEntity(input: T): T {
    return input
  }

  override fun toFetcherEntity(cacheEntity: T): T {
    return cacheEntity
  }
}
