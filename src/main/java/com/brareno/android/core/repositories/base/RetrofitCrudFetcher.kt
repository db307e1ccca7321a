package com.brareno.android.core.repositories.base

import com.brareno.android.core.api.retrofit.RetrofitManager
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.koin.core.inject

/**
 * Extension of [RetrofitFetcher] for retrofit services that support basic CRUD operations.
 *
 * @param T the type of the data being returned to [Store]. For example, in the BOSS API,
 * many Retrofit services return a [BossObjectResponseWithData], but you want the store to
 * just get a single [SngEntity]. This type allows for that.
 * @param S the type of retrofit service
 */
abstract class RetrofitCrudFetcher<K, T, S>(
  serviceClass: Class<S>,
  rateLimitPolicy: RateLimitPolicy = RateLimitPolicy(5, TimeUnit.SECONDS),
  domain: RetrofitFetcher.Domain = RetrofitFetcher.Domain.API
) : RetrofitFetcher<K, T, S>(serviceClass, rateLimitPolicy, domain), CrudFetcher<K, T> {

  private val retrofitManager by inject<RetrofitManager>()

  /**
   * Each CRUD call forwards to its abstract variant with the service that RetrofitFetcher built
   * for the chosen domain.
   */
  override fun fetch(key: K): Single<FetcherResult<T>> = fetch(key, service)

  override fun create(key: K, entity: T): Single<FetcherResult<T>> = create(key, entity, service)

  abstract fun create(key: K, entity: T, service: S): Single<FetcherResult<T>>

  override fun update(key: K, entity: T): Single<FetcherResult<T>> = update(key, entity, service)

  abstract fun update(key: K, entity: T, service: S): Single<FetcherResult<T>>

  /**
   * Unlike the other calls, delete returns only success as a Boolean, not a FetcherResult.
   */
  override fun delete(key: K, entity: T): Single<Boolean> = delete(key, entity, service)

  abstract fun delete(key: K, entity: T, service: S): Single<Boolean>
}
