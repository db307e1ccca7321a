/*
 * Provides the sports list by calling the sports endpoint with a default config and taking its
 * array result. Caching and storage come from ListDataRepository, and query is not overridden.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v1.Sport
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v1.SportsEndPointConfig

import io.reactivex.Single

class SportsRepositoryImpl : ListDataRepository<Sport>(Sport::class.java), SportsRepository {

    override fun loadFromApi(): Single<List<Sport>> {
        return RxApi.createArraySingle(SportsEndPointConfig())
    }
}
