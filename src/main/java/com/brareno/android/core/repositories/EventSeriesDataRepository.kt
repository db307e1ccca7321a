/*
 * Supplies DataRepository hooks for one EventSeries. loadFromApi fetches it by team and series id,
 * convertApiCallToRealm stores it in Realm, and query finds it by that same id.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.api.retrofit.RetrofitEventService
import com.brareno.android.core.api.retrofit.RetrofitManager

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmQuery

import org.koin.core.KoinComponent
import org.koin.core.inject

class EventSeriesDataRepository(private val teamId: String,
                                private val eventSeriesId: String,
                                private val loadEvents: Boolean = false
) : DataRepository<EventSeries>(EventSeries::class.java), KoinComponent {

    private val retrofitManager: RetrofitManager by inject()

    override var shouldCheckCache: Boolean = false

    override fun loadFromApi(): Single<EventSeries> {
        val retrofitEventService = retrofitManager.retrofit.create(RetrofitEventService::class.java)
        // loadEvents is sent as 1 or 0. Each response is unwrapped to its result and observed on
        // the Android main thread.
        return retrofitEventService.getEventSeries(teamId, eventSeriesId, if (loadEvents) 1 else 0).observeOn(AndroidSchedulers.mainThread()).map { it.result }
    }

    override fun query(): RealmQuery<EventSeries>.() -> Unit {
        return {
            equalTo("id", eventSeriesId)
        }
    }

    override fun convertApiCallToRealm(realm: Realm, apiResponse: EventSeries) {
        // Inserts the series or overwrites the stored one with the same primary key, so repeated
        // loads keep one copy.
        realm.copyToRealmOrUpdate(apiResponse)
    }
}
