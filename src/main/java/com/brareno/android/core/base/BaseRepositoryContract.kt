/*
 * Declares a repository's data stream, with cache use and API refresh both defaulting to true.
 */
package com.brareno.android.core.base

import io.reactivex.Observable

interface BaseRepositoryContract<T> {
    fun getData(useCache: Boolean = true, refreshFromApi: Boolean = true): Observable<T>
}
