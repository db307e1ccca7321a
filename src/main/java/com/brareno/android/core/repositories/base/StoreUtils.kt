package com.brareno.android.core.repositories.base

import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.retrofit.RetrofitListResponse
import com.brareno.android.core.api.retrofit.RetrofitResponse
import com.brareno.android.utils.logging.SNLog
import io.realm.RealmObject

/**
 * Utility function to fetch from the server without a callback
 * @param key that will be used to fetch data
 */
fun <K : Any, T> Store<K, T>.fetchAndForget(key: K) {
    // Taken from the runtime class, so log lines name the concrete store rather than the
    // interface.
    val tag = this::class.java.simpleName
    // Uses the default forced fetch. The subscription is not kept, so it cannot be disposed, and a
    // failure is only logged.
    fetch(key).subscribe(
        { SNLog.v(tag, "Stored new api items. Cache had items before") }
        , { SNLog.e(tag, it.message) })
}

/**
 * Utility function to compose on top of another store. Returning a store which returns results
 * from both stores.
 * @param store is the store to compose with
 * @param composingFunction creates the key of the second store from the key and data of this store
 * @returns new composite store keyed and valued by pairs of both stores
 */
fun <K : Any, I, T : Any, K2 : Any, I2, T2 : Any>
        StoreImpl<K, I, T>.composeWith(
    store: Store<K2, T2>,
    composingFunction: (K, T) -> K2
): Store<Pair<K, K2>, Pair<T, T2>> {
    return ComposedStoreImpl(this, store, composingFunction)
}

fun <T> NoKeySimpleStore<T>.fetchAndForget() {
    // Calls the keyed version with a new NoKey as the key.
    fetchAndForget(NoKeySimpleStoreImpl.NoKey())
}

/**
 * Wraps the result as data, or as an error when there is no result
 */
fun <T : RealmObject> ResultModel<T>.toFetcherResult(): FetcherResult<T> {
    // Copied to a local so the null check can smart-cast it.
    val result = this.result
    return if (result != null) FetcherResult.Data(result)
    else FetcherResult.Error(IllegalStateException("Entity not found"))
}

fun <T : RealmObject> ResultsModel<T>.toFetcherResult(): FetcherResult<List<T>> {
    return FetcherResult.Data(result)
}

/**
 * Wraps the first result as data, or as an error when there are no results
 */
fun <T : RealmObject> ResultsModel<T>.firstToFetcherResult(): FetcherResult<T> {
    // An empty list becomes an error result instead of letting first() throw.
    return if (result.isNotEmpty()) FetcherResult.Data(result.first())
    else FetcherResult.Error(IllegalStateException("Entity not found"))
}

fun <T> RetrofitResponse<T>.toFetcherResult(): FetcherResult<T> {
    return FetcherResult.Data(result)
}

fun <T> RetrofitListResponse<T>.toFetcherResult(): FetcherResult<List<T>> {
    return FetcherResult.Data(result)
}
