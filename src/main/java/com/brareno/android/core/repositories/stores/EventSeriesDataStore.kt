/*
 * Loads a single event series by team and series id through a Retrofit fetcher and keeps it in a
 * Realm cache. The fetcher asks the event service for the series, with its events when requested,
 * and passes on the response's result. The cache looks the stored series up by its id alone, so
 * the team id and the loadEvents flag only shape the network request.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.api.retrofit.RetrofitEventService
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.RetrofitFetcher
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmQuery

class EventSeriesDataStore : SimpleStoreImpl<EventSeriesDataStore.Key, EventSeries>(EventSeriesFetcher(), EventSeriesCache()) {
    /**
     * As a data class, two keys are equal only when all three values match, so the same series
     * asked for with and without events counts as two different keys.
     */
    data class Key(val teamId: String, val eventSeriesId: String, val loadEvents: Boolean = false)

    class EventSeriesFetcher : RetrofitFetcher<Key, EventSeries, RetrofitEventService>(RetrofitEventService::class.java) {
        override fun fetch(key: Key, service: RetrofitEventService): Single<FetcherResult<EventSeries>> {
            // loadEvents is sent as a number rather than a boolean, for example true becomes 1 and
            // false becomes 0.
            return service.getEventSeries(key.teamId, key.eventSeriesId, if (key.loadEvents)1 else 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { FetcherResult.Data(it.result) }
        }
    }

    class EventSeriesCache : SimpleRealmCache<Key, EventSeries>(EventSeries::class.java) {
        override fun query(key: Key): (RealmQuery<EventSeries>) -> Unit {
            // Matches on the series id field only, so teamId plays no part in the cache lookup.
            return { query ->
                query.equalTo("id", key.eventSeriesId)
            }
        }
    }
}
