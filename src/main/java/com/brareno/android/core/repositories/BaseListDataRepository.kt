/*
 * Same shape as BaseDataRepository, but each load yields a list of items.
 */
package com.brareno.android.core.repositories

import io.reactivex.Flowable
import io.reactivex.Single

interface BaseListDataRepository<T> {
    fun load(checkApi: Boolean): Flowable<List<T>>
    fun loadFromApi(): Single<List<T>>
}
