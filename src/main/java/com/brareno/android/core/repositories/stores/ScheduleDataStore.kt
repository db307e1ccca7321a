/*
 * Loads calendar events either for one team or for the current user. ScheduleFetcher picks and
 * configures a calendar endpoint from the Key. ScheduleCache reads stored Event rows whose
 * principals.id equals the Key's teamId. Both are handed to the store base class through its
 * constructor, so the Key is the only link between a request and its cache lookup.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.BaseCalendarEndpointConfig
import com.brareno.android.core.api.rx.config.v3.CalendarMineEndPointConfig
import com.brareno.android.core.api.rx.config.v3.CalendarTeamEndPointConfig
import com.brareno.android.core.repositories.base.DeleteAllNotInFetchStalenessPolicy
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmListCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.utils.datetime.DateUtils
import io.reactivex.Single
import io.realm.RealmQuery
import org.threeten.bp.ZonedDateTime

class ScheduleDataStore : SimpleStoreImpl<ScheduleDataStore.Key, List<Event>>(
    fetcher = ScheduleFetcher(),
    cache = ScheduleCache()) {

    companion object {
        const val TAG = "ScheduleRepo"
    }

    /**
     * Because dateTime defaults to midnight when the Key is created, and data class equality
     * compares every field, two keys built without a dateTime on different days are not equal.
     */
    data class Key(
        val teamId: String = "",
        val past: Boolean,
        val dateTime: ZonedDateTime = DateUtils.zonedDateTimeNowMidnight()
    )

    class ScheduleFetcher : LimitedFetcher<Key, List<Event>>() {
        override fun fetch(key: Key): Single<FetcherResult<List<Event>>> {
            val calendarEndpointConfig: BaseCalendarEndpointConfig =
                when {
                    // A non-empty teamId selects the team calendar. The default empty teamId falls
                    // through to the user's own calendar, with favorites included.
                    key.teamId.isNotEmpty() -> CalendarTeamEndPointConfig().apply { team_id = key.teamId }
                    else -> CalendarMineEndPointConfig().apply { include_favorites = true }
                }
            // Each request asks for a page of 40 events, with staleness 0, and is bounded by the
            // Key's past flag and dateTime.
            calendarEndpointConfig.per_page = 40
            calendarEndpointConfig.setStaleness(0)
            calendarEndpointConfig.past = key.past
            calendarEndpointConfig.setDateTime(key.dateTime)
            calendarEndpointConfig.doNotStoreModel()
            // Only the response's result list is kept and wrapped in FetcherResult.Data.
            return RxApi.createResultListSingle(calendarEndpointConfig).map { FetcherResult.Data(it.result) }
        }
    }

    class ScheduleCache : SimpleRealmListCache<Key, Event>(
        klass = Event::class.java,
        stalenessPolicy = DeleteAllNotInFetchStalenessPolicy())
    {
        override fun query(key: Key): (RealmQuery<Event>) -> Unit = { realmQuery ->
            realmQuery.equalTo("principals.id", key.teamId)
        }
    }
}
