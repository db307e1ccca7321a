package com.brareno.android.core.repositories.base

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * A [Store] holding one value with no key (e.g. the user's teams).
 */
interface NoKeySimpleStore<T> : Store<NoKeySimpleStoreImpl.NoKey, T> {
    fun stream(refresh: Boolean): Flowable<StoreResponse<T>>
    fun fetch(forced: Boolean = true): Single<StoreResponse<T>>
    fun get(): Single<StoreResponse<T>>
    fun performFetch(forced: Boolean): Disposable
}
