package com.brareno.android.core.repositories.base

/**
 * What a [Fetcher] hands back: the fetched value, or the error that stopped the fetch. A [Store]
 * stores the value and fails its stream or single with the error.
 *
 * Built with [Data] and [Error], which are typed as FetcherResult itself so that
 * `single.map { FetcherResult.Data(it) }` is a `Single<FetcherResult<T>>`.
 */
sealed class FetcherResult<out T> {
    class Value<out T>(val value: T) : FetcherResult<T>()
    class Failure(val error: Throwable) : FetcherResult<Nothing>()

    companion object {
        @Suppress("FunctionName")
        fun <T> Data(value: T): FetcherResult<T> = Value(value)

        @Suppress("FunctionName")
        fun <T> Error(error: Throwable): FetcherResult<T> = Failure(error)
    }
}
