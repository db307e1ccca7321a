package com.brareno.android.core.repositories.base

import com.brareno.android.core.api.retrofit.RetrofitManager
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Simplified implementation of the [LimitedFetcher] for a Retrofit 2 service.
 * Subclasses can use this Fetcher to quickly use a retrofit service in a [Store].
 *
 * @constructor Define which service you are going to use. Automatically
 * builds the service from [retrofitManager] according to the [domain].
 */
abstract class RetrofitFetcher<K, T, S>(
  serviceClass: Class<S>,
  override val rateLimitPolicy: RateLimitPolicy = RateLimitPolicy(5, TimeUnit.SECONDS),
  val domain: Domain = Domain.API
) : LimitedFetcher<K, T>(rateLimitPolicy), KoinComponent {

  /**
   * The domain only chooses which RetrofitManager factory builds the service.
   */
  enum class Domain {
    API, USER, BOSS, VENUES
  }
  private val retrofitManager by inject<RetrofitManager>()

  /**
   * Built once at construction. retrofitManager must be declared above this, or its delegate is
   * still null here.
   */
  protected val service: S =
    when (domain) {
      Domain.API -> retrofitManager.createService(serviceClass)
      Domain.USER -> retrofitManager.createUserService(serviceClass)
      Domain.BOSS -> retrofitManager.createBossService(serviceClass)
      Domain.VENUES -> retrofitManager.createVenuesService(serviceClass)
    }

  override fun fetch(key: K): Single<FetcherResult<T>> = fetch(key, service)

  abstract fun fetch(key: K, service: S): Single<FetcherResult<T>>
}
