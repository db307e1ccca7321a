/*
 * A mutable holder that create and update event screens fill field by field. Most strings default
 * to empty, and the derived getters read empty as "not set". Getters build display text, opponent
 * state and a LocationModel from the loose location fields. Start, end and duration are kept in
 * step by initDurationTime, initEndDateTime and the tbd setter. Both init methods do nothing
 * useful until startDateTime is set.
 */
package com.brareno.android.app.team.events.crud

import com.google.android.gms.maps.model.LatLng
import com.brareno.android.app.team.events.crud.event.RecurringUIConfig
import com.brareno.android.app.team.events.venues.model.LocationModel
import com.brareno.android.app.team.events.venues.model.LocationType
import com.brareno.android.utils.strings.StringUtils
import java.util.TimeZone
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.chrono.ChronoZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 *  This is a bag to hold onto event data for create and update event
 */
class EventData {

    var currentStatusName = ""
    var currentSubseasonName = ""

    var title: String = ""
    var startDate: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var timezone: String = ""
    var opponentId: String = ""
    var opponentName: String = ""
    var repeatRuleText: String = ""
    var locationName: String = ""
    var locationAddress: String = ""
    var locationDetails: String = ""
    var locationPlaceId: String = ""
    var locationVenueId: String = ""
    var locationSubvenueId: String = ""
    var locationUrl: String = ""
    var locationLat: String = ""
    var locationLon: String = ""
    var description: String = ""
    var durationTimeText: String = ""
    var changeRangeKey: String = ""
    var changeDay: String = ""
    var teamId: String = ""
    var eventId: String = ""

    var forcedWDSelectionBasedOnStartDate = true

    var csSeriesId: String? = null

    var locationType: String? = null
    var status: ArrayList<String>? = null

    var postalCode: String? = null
    var city: String? = null
    var country: String? = null
    val timezoneText: String
        get() = TimeZone.getTimeZone(timezone).displayName

    var isAffiliatedGame = false
    /**
     * The opponent counts as TBD only when there is neither an id nor a typed name. A name such as
     * "Tigers" with no id is not TBD, yet opponentExists is false.
     */
    val isOpponentTbd: Boolean
        get() = !opponentExists && opponentName.isEmpty()
    val opponentExists: Boolean
        get() = opponentId.isNotEmpty()
    var teamNotes: String? = null
    var uniform: String? = null
    var nginEventId: Int = 0
    var home = false
    var nginCurrentSubseasonId: Int = 0
    var eventBagId: Int = 0
    var arrivalTimeInt: Int = 0

    var durationTime: Int = 0

    // Marking the event as TBD clears its end time and duration
    var tbd = false
        set(value) {
            field = value
            if (value) {
                endTime = ""
                endDateTime = null
                durationTime = 0
                durationTimeText = ""
            }
        }

    var nginGameId: Int = 0
    var parentOrgName: String = ""
    var parentOrgLogo: String = ""

    var endDateTime: ZonedDateTime? = null

    var hostName: String? = null

    var nginTeamId: Int = 0
    var nginTeamInstanceId: Int = 0
    var orgId: Int = 0

    var startDateTime: ZonedDateTime? = null

    var statusIndex: Int = 0
    var locationState: String? = null
    var sendTeamNotification: Boolean = false

    var allDay: Boolean = false

    var enableRecurrenceField = true
    var recurringUIConfig: RecurringUIConfig? = null
    var recurInfo: RecurringInfo? = null
    var enableDeleteOption = false
    /**
     * Recurrence is judged by the UI config alone, whatever recurInfo holds.
     */
    val isRecurring: Boolean
        get() = recurringUIConfig != null

    val locationNameAndAddress: String
        get() {
            // The separator is added only when both parts are present. "Field 3" with an empty
            // address gives "Field 3".
            val joinChar = if (locationName.isNotEmpty() && locationAddress.isNotEmpty()) ", " else ""
            return locationName + joinChar + locationAddress
        }

    val locationModel: LocationModel
        get() {
            // A null locationType uses GOOGLE_PLACES. LocationType.valueOf throws
            // IllegalArgumentException for any string that names no constant.
            val locationType = LocationType.valueOf(StringUtils.orDefault(locationType, "GOOGLE_PLACES"))
            // The coordinates are stored as strings. If either one is empty, latLng is null.
            // Non-numeric text throws NumberFormatException.
            val latLng = if (locationLat.isEmpty() || locationLon.isEmpty()) null else LatLng(locationLat.toDouble(), locationLon.toDouble())
            return LocationModel(
                    locationType,
                    locationName,
                    locationAddress,
                    city ?: "",
                    postalCode ?: "",
                    country ?: "",
                    locationDetails,
                    locationPlaceId,
                    latLng,
                    teamId,
                    orgId,
                    locationVenueId,
                    locationSubvenueId)
        }

    /**
     * The minutes between start and end become the duration, so a 10:00 start and an 11:30 end
     * give 90. If either time is missing, or the end is not strictly after the start, the previous
     * durationTime is left unchanged.
     */
    fun initDurationTime() {
        val endDateTime: ChronoZonedDateTime<*>? = endDateTime
        val startDateTime = this.startDateTime
        if (endDateTime != null && startDateTime != null && endDateTime.isAfter(startDateTime)) {
            durationTime = ChronoUnit.MINUTES.between(this.startDateTime, endDateTime).toInt()
        }
    }

    /**
     * This is the inverse of initDurationTime: a 10:00 start with 90 minutes gives an 11:30 end. A
     * duration of zero or less clears the end time. With no start time, the end time is left as it
     * was.
     */
    fun initEndDateTime() {
        if (startDateTime == null) return
        if (this.durationTime > 0) {
            this.endDateTime = startDateTime?.plusMinutes(this.durationTime.toLong())
        } else {
            this.endDateTime = null
        }
    }
}
