/*
 * Contract for loading a value as a stream, or once from the API.
 */
package com.brareno.android.core.repositories

import io.reactivex.Flowable
import io.reactivex.Single

interface BaseDataRepository<T> {
    fun load(checkApi: Boolean): Flowable<T>
    fun loadFromApi(): Single<T>
}
