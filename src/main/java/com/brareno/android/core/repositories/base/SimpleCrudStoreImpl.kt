package com.brareno.android.core.repositories.base

/**
 * A version of [CrudStoreImpl] that is used when the fetcher returns the same entity
 * type as the cache, so that the mapper doesn't need to do any actual mapping. For use with
 * a [SimpleRealmCache] or any other cache that doesn't do mapping.
 */
abstract class SimpleCrudStoreImpl<K, T>(
  fetcher: CrudFetcher<K, T>,
  cache: Cache<K, T>
) : CrudStoreImpl<K, T, T>(fetcher, cache, SameEntityMapper())
