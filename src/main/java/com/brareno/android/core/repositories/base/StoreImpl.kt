package com.brareno.android.core.repositories.base

import com.android.volley.VolleyError
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * A [Store] that gets values from [fetcher], converts them with [mapper], keeps them in [cache]
 * (which applies its staleness policy on each store) and streams the stored value back.
 *
 * - [stream]: with a cached value, emits it and every later change (CACHE), and when asked to
 *   refresh and the fetcher's rate limit allows, fetches in the background (a failed refresh is
 *   logged; the stream goes on). With nothing cached, fetches first (FETCHER), then follows the
 *   cache; a failed first fetch fails the stream.
 * - [fetch]: goes to the server when forced or when the rate limit allows; otherwise answers
 *   from the cache.
 * - [get]: answers from the cache, fetching only when nothing is cached.
 */
open class StoreImpl<K, I, T>(
    protected val fetcher: Fetcher<K, I>,
    protected val cache: Cache<K, T>,
    protected val mapper: Mapper<I, T>
) : Store<K, T> {

    private val tag: String = javaClass.simpleName

    override fun stream(key: K, fetchFromApi: Boolean): Flowable<StoreResponse<T>> = Flowable.defer {
        if (cache.exists(key)) {
            val fromCache = cache.listen(key).map<StoreResponse<T>> { StoreResponse(it, ResponseOrigin.CACHE) }
            if (fetchFromApi && shouldFetch(key)) {
                val refresh = fetchAndStore(key).toFlowable()
                    .onErrorResumeNext { e: Throwable ->
                        SNLog.e(tag, "Refresh failed: ${e.message}")
                        Flowable.empty<StoreResponse<T>>()
                    }
                Flowable.merge(fromCache, refresh)
            } else {
                fromCache
            }
        } else if (shouldFetch(key) || !cache.exists(key)) {
            fetchAndStore(key).toFlowable()
                .concatWith(cache.listen(key).map<StoreResponse<T>> { StoreResponse(it, ResponseOrigin.CACHE) })
        } else {
            cache.listen(key).map<StoreResponse<T>> { StoreResponse(it, ResponseOrigin.CACHE) }
        }
    }

    override fun fetch(key: K, forced: Boolean): Single<StoreResponse<T>> = Single.defer {
        val allowed = shouldFetch(key)
        if (forced || allowed || !cache.exists(key)) {
            fetchAndStore(key)
        } else {
            cache.get(key).map<StoreResponse<T>> { StoreResponse(it, ResponseOrigin.CACHE) }
        }
    }

    /**
     * Fetches in the background (as [fetch]), the result going to the cache; a failure is logged.
     * The returned Disposable cancels the request.
     */
    fun performFetch(key: K, forced: Boolean = false): Disposable =
        fetch(key, forced).subscribe({ }, { SNLog.e(tag, "Fetch failed: ${it.message}") })

    override fun get(key: K): Single<StoreResponse<T>> = Single.defer {
        if (cache.exists(key)) {
            cache.get(key).map<StoreResponse<T>> { StoreResponse(it, ResponseOrigin.CACHE) }
        } else {
            fetchAndStore(key)
        }
    }

    /**
     * True when the fetcher's rate limit lets this key be fetched now and the server is not
     * throttling the app.
     */
    protected fun shouldFetch(key: K): Boolean {
        if (ThrottlingFetcherController.isThrottled()) return false
        return (fetcher as? LimitedFetcher<K, I>)?.shouldFetch(key) ?: true
    }

    protected fun toCacheEntity(input: I, key: K): T {
        val keyPassingMapper = mapper as? KeyPassingMapper<I, T>
        return if (keyPassingMapper != null) {
            keyPassingMapper.toCacheEntityWithKey(input, key as Any)
        } else {
            mapper.toCacheEntity(input)
        }
    }

    private fun fetchAndStore(key: K): Single<StoreResponse<T>> = storeResult(key, fetcher.fetch(key))

    /**
     * Unwraps [result]: stores its data (stale rows removed per the cache's policy) under the key
     * [storeKey] picks for it and emits what the cache then holds; an error result or a failed
     * request fails the single, after letting [requestKey] be fetched again.
     */
    protected fun storeResult(
        requestKey: K,
        result: Single<FetcherResult<I>>,
        storeKey: (T) -> K = { requestKey }
    ): Single<StoreResponse<T>> =
        result.flatMap { fetched ->
            when (fetched) {
                is FetcherResult.Value -> {
                    val entity = toCacheEntity(fetched.value, requestKey)
                    cache.store(storeKey(entity), entity, true)
                        .map<StoreResponse<T>> { StoreResponse(it, ResponseOrigin.FETCHER) }
                }
                is FetcherResult.Failure -> Single.error<StoreResponse<T>>(fetched.error)
            }
        }.doOnError { onFetchError(requestKey, it) }

    protected fun onFetchError(key: K, error: Throwable) {
        (fetcher as? LimitedFetcher<K, I>)?.resetLimit(key)
        when (error) {
            is HttpException -> if (error.code() == HTTP_TOO_MANY_REQUESTS) {
                ThrottlingFetcherController.reportThrottled(
                    error.response()?.headers()?.get(RETRY_AFTER)?.toLongOrNull())
            }
            is VolleyError -> if (error.networkResponse?.statusCode == HTTP_TOO_MANY_REQUESTS) {
                ThrottlingFetcherController.reportThrottled(
                    error.networkResponse?.headers?.get(RETRY_AFTER)?.toLongOrNull())
            }
        }
    }

    private companion object {
        const val HTTP_TOO_MANY_REQUESTS = 429
        const val RETRY_AFTER = "Retry-After"
    }
}
