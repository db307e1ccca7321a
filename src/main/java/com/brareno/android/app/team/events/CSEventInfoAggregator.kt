/*
 * Builds a display snapshot of one event from an Event, its optional EventSeries and the team's
 * metadata, filling every property in one init block. Raw values such as title, location, times
 * and recurrence are copied, usually with empty-string or false defaults for missing data. Derived
 * values (status, arrival text, location type, managed-by header, selected days and recurrence
 * flags) are then computed from those copies, so later steps rely on fields assigned earlier in
 * the block. Localized text comes from context resources, and lookups that need the team id use an
 * empty id when the team is absent.
 */
package com.brareno.android.app.team.events

import android.content.res.Resources

import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.RecurringInfo
import com.brareno.android.app.team.events.venues.model.LocationType
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventPrincipal
import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.api.realm.models.v3.GameDetailTeam
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.utils.datetime.DateUtils

import java.util.ArrayList
import java.util.Date

import org.threeten.bp.ZonedDateTime

class CSEventInfoAggregator(
    val event: Event,
    eventSeries: EventSeries?,
    teamData: TeamMetaDataRepository.Data
) : EventInfoAggregator() {

    /**
     * Read from context on every access rather than cached.
     */
    override val resources: Resources
        get() {
            return context.resources
        }

    override val isGame: Boolean
    override val readOnly: Boolean
    override val isRecurring: Boolean
    override val recurInfo: RecurringInfo
    override val eventTitle: String
    override val locationName: String?
    override val locationDescription: String?
    override val locationAddress: String?
    override val venueId: String?
    override val subvenueId: String?
    override val venueUrl: String?
    override var locationLat: String?
    override var locationLon: String?
    override val tzStartTime: ZonedDateTime
    override val tzEndTime: ZonedDateTime
    override val timezone: String
    override val tbdTime: Boolean
    override val allDayEvent: Boolean
    override val description: String?
    override val status: String
    override val startDate: Date?
    private val eventPrincipal: EventPrincipal?
    override val uniform: String?
    override val notes: String?
    override val arrivalTimeInt: Int
    override val arrivalTime: String?
    val opponent: GameDetailTeam?
    override val opponentId: String?
    override val opponentName: String?
    override val isHomeTeam: Boolean
    override val subSeasonName: String
    override val updateInProgress: Boolean
    override val allowRecurrenceUpdates: Boolean
    override val locationType: LocationType?
    override val isAffiliatedGame: Boolean
    override val parentOrgName: String
    override val parentOrgLogo: String
    override val managedBy: String
    override val seriesId: String
    override val selectedDays: List<String>
    override val dailyString: String
    override val weeklyString: String
    override val monthlyString: String
    override val recursDaily: Boolean
    override val recursWeekly: Boolean
    override val recursBiWeekly: Boolean
    override val recursMonthly: Boolean
    override val recursMonthlyByDOM: Boolean
    override val recursMonthlyByDOW: Boolean

    init {
        isGame = event.isGame
        readOnly = event.read_only
        isRecurring = event.isRecurring
        // Left at its defaults when recur_info is null; otherwise copied field by field, with
        // dates converted to local date-times and a missing frequency stored as an empty string.
        val recurringInfo = RecurringInfo()
        event.recur_info?.let {
            recurringInfo.startDateTime = it.start_date_time?.let { startDateTime -> DateUtils.localDateTimeFromDate(startDateTime) }
            recurringInfo.endDateTime = it.end_date_time?.let { endDateTime -> DateUtils.localDateTimeFromDate(endDateTime) }
            recurringInfo.frequency = it.frequency ?: ""
            recurringInfo.interval = it.interval
            // Weekday flags are set only when a day calendar is present.
            it.day?.let { recurCalendar ->
                recurringInfo.recursOnSunday = recurCalendar.sunday
                recurringInfo.recursOnMonday = recurCalendar.monday
                recurringInfo.recursOnTuesday = recurCalendar.tuesday
                recurringInfo.recursOnWednesday = recurCalendar.wednesday
                recurringInfo.recursOnThursday = recurCalendar.thursday
                recurringInfo.recursOnFriday = recurCalendar.friday
                recurringInfo.recursOnSaturday = recurCalendar.saturday
            }
            recurringInfo.monthDay = it.month_day
            recurringInfo.dayStep = it.day_step
            recurringInfo.duration = it.duration_min
        }
        recurInfo = recurringInfo
        eventTitle = event.title ?: ""
        locationName = event.location_name
        locationDescription = event.location_description
        locationAddress = event.location_address
        venueId = event.venue_id
        subvenueId = event.subvenue_id
        venueUrl = event.venue_url
        locationLat = event.location_lat
        this.locationLon = event.location_lon
        tzStartTime = event.convertEventStartTimestamp()
        tzEndTime = event.convertEventEndTimestamp()
        timezone = event.local_timezone ?: ""
        tbdTime = event.tbd_time
        allDayEvent = event.all_day_event
        description = event.description
        // A non-null game status wins over the event status; for example, game status "final" with
        // event status "scheduled" yields "final", and with neither present the result is an empty
        // string.
        status =
            if (event.game_details?.status != null) event.game_details?.status
                ?: "" else event.status ?: ""
        startDate = event.start_date_time
        // Looks up this team's principal, using an empty id when the team is missing; uniform,
        // notes and arrival minutes come from it, and arrival falls back to 0.
        eventPrincipal = event.teamPrincipal(teamData.team?.id ?: "")
        uniform = eventPrincipal?.uniform
        notes = eventPrincipal?.notes
        arrivalTimeInt = eventPrincipal?.arrivalTime ?: 0

        // Null when there are no arrival minutes or the event is not scheduled. TBD events get a
        // plural "arrive early" text with the minute count, and all-day events get null. Otherwise
        // the text gives the clock time of start minus the minutes; for example, an 18:00 start
        // with 30 minutes shows 17:30.
        arrivalTime = if (arrivalTimeInt == 0 || !statusScheduled) {
            null
        } else {
            if (tbdTime) {
                context.resources.getQuantityString(
                    R.plurals.arriveEarlyTimeFormat,
                    arrivalTimeInt,
                    arrivalTimeInt
                )
            } else {
                if (allDayEvent) {
                    null
                } else {
                    context.getString(
                        R.string.arrive_by,
                        DateUtils.getTimeFormat(
                            context,
                            tzStartTime.minusMinutes(arrivalTimeInt.toLong())
                        )
                    )
                }
            }
        }

        opponent = event.opponent(teamData.team?.id ?: "")
        opponentId = opponent?.id
        opponentName = opponent?.name
        // Read only from team_1; false when game details or team_1 are missing.
        isHomeTeam = event.game_details?.team_1?.is_home_team ?: false
        subSeasonName = ""
        // Recurrence edits are turned off for series marked as ngin series.
        allowRecurrenceUpdates = !event.isNginSeries
        seriesId = event.event_series_id ?: ""
        updateInProgress = eventSeries?.isUpdateInProgress ?: false
        // Checks run in order, so a venue id takes precedence. Without one, a non-empty name or
        // address selects GOOGLE_PLACES; for example, an empty venue id with an address set gives
        // GOOGLE_PLACES, and none of the three gives null.
        locationType = when {
            !venueId.isNullOrEmpty() -> LocationType.VENUES
            !locationName.isNullOrEmpty() -> LocationType.GOOGLE_PLACES
            !locationAddress.isNullOrEmpty() -> LocationType.GOOGLE_PLACES
            else -> null
        }

        isAffiliatedGame = event.is_affiliated

        parentOrgName = event.scheduled_by?.org_name ?: ""
        parentOrgLogo = event.scheduled_by?.org_logo ?: ""

        // The admin branch is tested first, so an admin viewing a read-only game sees the
        // management org even if the game is also affiliated. A non-admin viewing an affiliated
        // game sees the scheduling org name, and everything else gets an empty string.
        managedBy =
            if (teamData.teamPermissions?.admin == true && isGame && readOnly) {
                context.getString(R.string.game_managed_by, event.shared_event?.management_org_name ?: "")
            } else if (isGame && isAffiliatedGame) {
                context.getString(R.string.sched_by_header, parentOrgName)
            } else {
                ""
            }

        // Lowercase day names in Sunday-to-Saturday order; the list is empty when recurrence or
        // its day calendar is missing.
        selectedDays = ArrayList<String>().apply {
            event.recur_info?.day?.let { recurCalendar ->
                if (recurCalendar.sunday) add("sunday")
                if (recurCalendar.monday) add("monday")
                if (recurCalendar.tuesday) add("tuesday")
                if (recurCalendar.wednesday) add("wednesday")
                if (recurCalendar.thursday) add("thursday")
                if (recurCalendar.friday) add("friday")
                if (recurCalendar.saturday) add("saturday")
            }
        }

        dailyString = "daily"
        weeklyString = "weekly"
        monthlyString = "monthly"
        // All flags compare frequency with these literals and are false when recur_info is null.
        // Weekly requires interval 1 and bi-weekly requires interval 2, so weekly with interval 3
        // sets neither flag.
        recursDaily = event.recur_info?.frequency == dailyString
        recursWeekly = event.recur_info?.frequency == weeklyString && event.recur_info?.interval == 1
        recursBiWeekly =
            event.recur_info?.frequency == weeklyString && event.recur_info?.interval == 2
        recursMonthly = event.recur_info?.frequency == monthlyString
        // By day of month requires month_day above 0 (missing counts as 0) and day_step exactly 0.
        // By day of week requires month_day exactly 0 and day_step above 0 (missing counts as 0).
        // For example, monthly with month_day 15 and day_step 0 is by day of month.
        recursMonthlyByDOM =
            event.recur_info?.frequency == monthlyString && event.recur_info?.month_day ?: 0 > 0 &&
                    event.recur_info?.day_step == 0
        recursMonthlyByDOW =
            event.recur_info?.frequency == monthlyString && event.recur_info?.month_day == 0 &&
                    event.recur_info?.day_step ?: 0 > 0
    }
}
