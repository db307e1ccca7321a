package com.brareno.android.core.repositories.base

/**
 * Indicates which component in the [Store] provided the response, i.e. whether they
 * were from the cache or the online source (the fetcher).
 */
enum class ResponseOrigin {
  /**
   * Only these two origins exist, so an exhaustive when needs no else.
   */
  CACHE,
  FETCHER
}
