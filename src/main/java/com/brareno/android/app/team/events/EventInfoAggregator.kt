/*
 * Gives Event and Game one shared base: subclasses supply raw fields, and display values are
 * derived from them. The status flags, status text, location text, date, time and timezone label
 * are computed on every read. The date and time formatting need an Android Context, which is
 * lazily injected from the Koin root scope. Koin must therefore be started before eventDate or
 * eventTime is first read.
 */
package com.brareno.android.app.team.events

import android.content.Context
import com.brareno.android.app.team.events.crud.RecurringInfo
import com.brareno.android.app.team.events.crud.RecurringRules
import com.brareno.android.app.team.events.venues.model.LocationType
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.sports.EventUtils
import java.util.Date
import org.koin.core.KoinComponent
import org.threeten.bp.ZonedDateTime

/**
 *  Holds methods shared by [com.brareno.android.core.api.realm.models.v3.Event] and [com.brareno.android.core.api.realm.models.v2.Game]
 */
abstract class EventInfoAggregator : KoinComponent, RecurringRules {
    protected abstract val startDate: Date?
    abstract val readOnly: Boolean
    abstract val managedBy: String
    abstract val status: String
    abstract val isGame: Boolean
    abstract val notes: String?
    abstract val isAffiliatedGame : Boolean
    abstract val venueId: String?
    abstract val subvenueId: String?
    abstract val isHomeTeam: Boolean
    abstract val uniform: String?
    abstract val isRecurring: Boolean
    abstract val recurInfo: RecurringInfo
    abstract val arrivalTimeInt: Int
    abstract val updateInProgress: Boolean
    abstract val allowRecurrenceUpdates: Boolean
    abstract val locationType: LocationType?
    abstract val locationName: String?
    abstract val locationAddress: String?
    abstract val locationDescription: String?
    abstract val locationLat: String?
    abstract val locationLon: String?
    abstract val venueUrl : String?
    abstract val eventTitle: String
    abstract val subSeasonName: String
    abstract val parentOrgName: String
    abstract val parentOrgLogo: String
    abstract val seriesId: String
    abstract val tzStartTime: ZonedDateTime
    abstract val tzEndTime: ZonedDateTime?
    abstract val timezone: String
    abstract val arrivalTime: String?
    abstract val description: String?
    abstract val tbdTime: Boolean
    abstract val allDayEvent: Boolean
    abstract val opponentId: String?
    abstract val opponentName: String?

    val statusScheduled get() = EventUtils.isScheduled(status)
    val statusInProgress get() = EventUtils.isInProgress(status)
    val statusFinal get() = EventUtils.isCompleted(status)
    val statusPostponed get() = EventUtils.isPostponed(status)
    val statusCancelled get() = EventUtils.isCancelled(status)

    /**
     * Resolved on first access through the Koin root scope and reused after that.
     */
    protected val context: Context by getKoin().rootScope.inject()

    /**
     * A scheduled event shows no status text, while any other status gets its display string.
     */
    val statusDesc: String
        get() = if (statusScheduled) "" else EventUtils.getDisplayString(status)

    val locationNameAndAddress: String
        get() {
            // The separator appears only when both parts have text. For example, name "Field 3"
            // with a null address gives "Field 3", and adding address "Main St" gives "Field 3,
            // Main St".
            val sep = if (!locationName.isNullOrEmpty() && !locationAddress.isNullOrEmpty()) ", " else ""
            return (locationName ?: "") + sep + (locationAddress ?: "")
        }

    /**
     * True when either the name or the address has text, which matches when locationNameAndAddress
     * is non-empty.
     */
    val hasLocation: Boolean
        get() = !(locationName.isNullOrEmpty() && locationAddress.isNullOrEmpty())

    val eventDate: String
        get() = DateUtils.getDateFormatLongWithTodayTomorrow(context, tzStartTime)
    /**
     * Renames the JVM getter so it does not clash with the isEvent() function below, which would
     * otherwise have the same signature.
     */
    @get:JvmName("isEventFlag")
    val isEvent: Boolean
        get() = !isGame
    fun isEvent() = isEvent // callers use both forms

    /**
     * TBD wins over every other case. The all-day label applies only to non-games, so a game with
     * allDayEvent set still shows its formatted start and end time.
     */
    val eventTime: String
        get() = when { tbdTime -> TBD
                       !isGame && allDayEvent -> ALL_DAY
                       else -> DateUtils.getTimeFormatWithoutTZ(context, tzStartTime, tzEndTime)}

    val eventTZ: String
    get() = DateUtils.getTimezoneIfDifferentFromDevice(tzStartTime)

    /**
     * These labels are fixed literals rather than localized resources.
     */
    companion object {
        private const val ALL_DAY = "ALL DAY"
        private const val TBD = "TBD"

    }
}
