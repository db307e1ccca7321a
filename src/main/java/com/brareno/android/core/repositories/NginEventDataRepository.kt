/*
 * Fetches one event by team id, event id and start time, and caches it in Realm. loadFromApi asks
 * the event fetcher for a range starting at midnight of the start time's day. The request includes
 * invitations, bags and non-game events, and the model is not stored by the endpoint. Only the
 * first result is used, and an empty result becomes an error. The cached copy is located by
 * query(), which matches the event id near the start time.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.EventFetcherEndPoint
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.RealmInteractor
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import org.threeten.bp.ZonedDateTime

class NginEventDataRepository internal constructor(private val nginTeamId: Int, private val nginEventId: Int, private val startTime: String) : DataRepository<Event2>(Event2::class.java), RealmInteractor {
    override var returnCopy = true

    /**
     * ZonedDateTime.parse throws if startTime is not an ISO zoned date-time, so construction fails
     * on bad input.
     */
    private val zonedStartTime = ZonedDateTime.parse(startTime)
    private val internalEventId = Event2.createInternalId(nginEventId, DateUtils.dateFromZonedDateTime(zonedStartTime))

    override fun loadFromApi(): Single<Event2> {
        val startOfTheDay = DateUtils.zonedDateTimeMidnight(zonedStartTime)
        val endPoint = EventFetcherEndPoint()
        endPoint.setDateRange(startOfTheDay, 1)
        endPoint.setTag(EVENT_FETCHER_API_TAG)
        endPoint.doNotStoreModel()
        endPoint.team_id = nginTeamId.toString()
        endPoint.event_id = nginEventId.toString()
        endPoint.includeAllInvitations()
        endPoint.includeBags()
        endPoint.games_only = false

        // An empty result list surfaces as an IllegalStateException to subscribers instead of an
        // empty value.
        return RxApi.createResultListSingle(endPoint).flatMap { model ->
            if (model.result.isNotEmpty()) {
                Single.just(model.result.first())
            } else {
                Single.error<Event2>(IllegalStateException("Ngin Event not found"))
            }
        }
    }

    /**
     * Bounds are strict on both sides. For example, a start of 18:00 matches events starting after
     * 12:00 and before 00:00 the next day.
     */
    override fun query(): (RealmQuery<Event2>) -> Unit = {
        val zonedStartTime = ZonedDateTime.parse(startTime)
        val startDate = DateUtils.dateFromZonedDateTime(zonedStartTime.minusHours(6))
        val endDate = DateUtils.dateFromZonedDateTime(zonedStartTime.plusHours(6))
        it.equalTo("id", nginEventId)
                .greaterThan("utc_start_date_time", startDate)
                .lessThan("utc_start_date_time", endDate)
    }

    override fun convertApiCallToRealm(bgRealm: Realm, t: Event2) {
        // realmId is reset to 0 on every fetched event before the upsert.
        t.realmId = 0
        bgRealm.copyToRealmOrUpdate(t)
    }

    companion object {
        private const val EVENT_FETCHER_API_TAG = "EVENT_FETCHER_API"
    }
}
