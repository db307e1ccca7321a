/*
 * Loads a single event for a team by event id and start time, fetching it from the event endpoint
 * and caching it in Realm. The fetcher asks for events from the start day for the given team and
 * event ids, and keeps the first result. The cache finds the stored event by id within six hours
 * either side of the start time.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.EventFetcherEndPoint
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.repositories.base.firstToFetcherResult
import com.brareno.android.utils.datetime.DateUtils
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import org.threeten.bp.ZonedDateTime

internal class NginEventDataStore : SimpleStoreImpl<NginEventDataStore.Key, Event2>(NginEventFetcher(), NginEventCache()) {
    /**
     * startTime must be a string that ZonedDateTime.parse accepts, since both the fetcher and the
     * cache query parse it and throw on anything else.
     */
    data class Key(
        val nginTeamId: Int,
        val nginEventId: Int,
        val startTime: String
    )

    class NginEventFetcher : LimitedFetcher<Key, Event2>() {
        override fun fetch(key: Key): Single<FetcherResult<Event2>> {
            val startDateTime = ZonedDateTime.parse(key.startTime)
            val event2Id = Event2.createInternalId(key.nginEventId, DateUtils.dateFromZonedDateTime(startDateTime))
            val dayStart = DateUtils.zonedDateTimeMidnight(startDateTime)

            val nginEventFetcherEndPoint = EventFetcherEndPoint().apply {
                setDateRange(dayStart, 1)
                setTag(NginEventDataStore.EVENT_FETCHER_API_TAG)
                doNotStoreModel()
                team_id = key.nginTeamId.toString()
                event_id = key.nginEventId.toString()
                includeAllInvitations()
                includeBags()
                games_only = false
            }

            // Keeps only the first event in the returned list, converted to a FetcherResult.
            return RxApi.createResultListSingle(nginEventFetcherEndPoint)
                .map { it.firstToFetcherResult() }
        }
    }

    class NginEventCache : SimpleRealmCache<Key, Event2>(Event2::class.java) {
        override fun storeInRealm(key: Key, bgRealm: Realm, entity: Event2) {
            entity.realmId = 0
            super.storeInRealm(key, bgRealm, entity)
        }

        /**
         * Matches by id and a start time strictly between start minus six hours and start plus six
         * hours. For a start of 18:00, only events stored after 12:00 and before 24:00 are
         * returned.
         */
        override fun query(key: Key): (RealmQuery<Event2>) -> Unit {
            return {
                val startZonedDateTime = ZonedDateTime.parse(key.startTime)
                val startDate = DateUtils.dateFromZonedDateTime(startZonedDateTime.minusHours(6))
                val endDate = DateUtils.dateFromZonedDateTime(startZonedDateTime.plusHours(6))
                val idRef = it.equalTo("id", key.nginEventId)
                val startRef = idRef.greaterThan("utc_start_date_time", startDate)
                startRef.lessThan("utc_start_date_time", endDate)
            }
        }
    }

    companion object {

        private const val EVENT_FETCHER_API_TAG = "EVENT_FETCHER_API"
    }
}
