/*
 * Adapts an API event, with an optional game, to the event-info interface. Nearly every value is
 * read once at construction, so Kotlin's declaration order matters: managedBy relies on isGame and
 * readOnly, and the team-instance fields rely on nginTeam. Recurrence data becomes a RecurringInfo
 * plus predicates that compare the interval against the fixed week, month and day strings.
 * Uniform, notes and arrival come from the event's bag for the team's current season instance.
 */
package com.brareno.android.app.team.events

import android.content.res.Resources

import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.RecurringInfo
import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v2.EventTeamInstanceBag
import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.utils.datetime.DateUtils

import java.util.Date
import java.util.Locale

import org.threeten.bp.ZonedDateTime

class NginEventInfoAggregator(teamData: TeamMetaDataRepository.Data, val nginEvent: Event2, val game: Game? = null) : EventInfoAggregator() {
    override val isGame: Boolean = game != null

    override val readOnly: Boolean = nginEvent.read_only

    /**
     * Non-empty only for an admin viewing a read-only game; a null host_name is formatted as an
     * empty host.
     */
    override val managedBy: String = if (teamData.teamPermissions.isAdmin && isGame && readOnly)
        context.getString(R.string.game_managed_by, nginEvent.host_name ?: "")
    else
        ""

    override val resources: Resources
        get() = context.resources

    override val selectedDays: List<String>
        get() = nginEvent.recur?.days ?: listOf()

    override val isRecurring: Boolean = nginEvent.isRecurring

    /**
     * Left with default values when the event has no recurrence.
     */
    override val recurInfo: RecurringInfo = RecurringInfo().also { info ->
        nginEvent.recur?.let {
            info.endDateTime = it.end_date?.let { endDate -> DateUtils.localDateTimeFromDate(endDate) }
            info.frequency = it.interval ?: ""
            info.interval = it.interval_value
            info.recursOnSunday = hasDay("sunday")
            info.recursOnMonday = hasDay("monday")
            info.recursOnTuesday = hasDay("tuesday")
            info.recursOnWednesday = hasDay("wednesday")
            info.recursOnThursday = hasDay("thursday")
            info.recursOnFriday = hasDay("friday")
            info.recursOnSaturday = hasDay("saturday")
            info.monthRepeatBy = it.month_repeat_by ?: ""
        }
    }

    /**
     * A recurrence with null days counts as every day. For example, days [monday, friday] gives
     * true for monday and false for sunday. With no recurrence the result is false.
     */
    private fun hasDay(day: String): Boolean {
        nginEvent.recur?.let {
            return it.days == null || it.days!!.indexOf(day) != -1
        } ?: run { return false }
    }

    override val eventTitle: String = nginEvent.title ?: ""

    override val locationDescription: String? = nginEvent.location_details

    override val locationAddress: String? = nginEvent.location

    override val locationNavUrl: String? = nginEvent.location_url

    override val tzStartTime: ZonedDateTime = nginEvent.convertEventStartTimestamp()

    override val tzEndTime: ZonedDateTime = nginEvent.convertEventEndTimestamp()

    override val timezone: String = nginEvent.local_timezone ?: ""

    override val description: String? = nginEvent.description

    override val tbdTime: Boolean = nginEvent.tbd_time

    override val allDayEvent: Boolean = nginEvent.all_day_event

    /**
     * The game's status takes priority over the event's own status.
     */
    override val status: String = game?.status ?: nginEvent.status ?: ""

    override val startDate: Date? = nginEvent.start_date_time

    override fun recursDaily(): Boolean {
        return nginEvent.recur?.let {
            it.interval == dailyString()
        } ?: false
    }

    override fun recursWeekly(): Boolean {
        return nginEvent.recur?.let {
            // Weekly needs an interval_value of exactly 1. A value of 2 is bi-weekly, and a value
            // such as 3 matches neither.
            it.interval == weeklyString() && it.interval_value == 1
        } ?: false
    }

    override fun recursBiWeekly(): Boolean {
        return nginEvent.recur?.let {
            it.interval == weeklyString() && it.interval_value == 2
        } ?: false
    }

    override fun recursMonthly(): Boolean {
        return nginEvent.recur?.let {
            it.interval == monthlyString()
        } ?: false
    }

    override fun recursMonthlyByDOM(): Boolean {
        return nginEvent.recur?.let {
            "day_of_month" == it.month_repeat_by
        } ?: false
    }

    override fun recursMonthlyByDOW(): Boolean {
        return nginEvent.recur?.let {
            "day_of_week" == it.month_repeat_by
        } ?: false
    }

    override fun weeklyString(): String {
        return "week"
    }

    override fun monthlyString(): String {
        return "month"
    }

    override fun dailyString(): String {
        return "day"
    }

    /**
     * Construction requires teamData to hold a team; a null team throws here.
     */
    private val nginTeam: NginTeam = teamData.nginTeam!!

    private val teamInstanceBag: EventTeamInstanceBag? =
            nginEvent.getTeamInstanceBag(nginTeam.currentSeasonTeamInstanceId)

    override val uniform: String? = teamInstanceBag?.uniform

    override val notes: String? = teamInstanceBag?.private_notes

    override val arrivalTimeInt: Int = teamInstanceBag?.arrival_time ?: 0

    /**
     * Null when no arrival offset is set or the event is cancelled or postponed. For a TBD time it
     * shows the minute count. Otherwise, unless the event is all-day, it shows the start minus the
     * offset: for example, 18:00 with 30 gives 17:30.
     */
    override val arrivalTime: String? = when {
        arrivalTimeInt == 0 || cancelledOrPostponed -> null
        nginEvent.tbd_time -> resources.getQuantityString(R.plurals.arriveEarlyTimeFormat, arrivalTimeInt, arrivalTimeInt)
        !nginEvent.all_day_event -> context.getString(
            R.string.arrive_by, DateUtils.getTimeFormat(
                context, tzStartTime.minusMinutes(
                    arrivalTimeInt.toLong()
                )
            )
        )
        else -> null
    }

    /**
     * Empty string when the event has no opponent for this team.
     */
    override val opponentId: String = nginEvent.getOpponent(nginTeam.id)?.id?.toString() ?: ""

    override val opponentName: String? = nginEvent.getOpponent(nginTeam.id)?.name

    override val isHomeTeam: Boolean = nginTeam.id == game?.homeTeam?.id

    /**
     * Finds the season and subseason that match the game's subseason_id and formats them as
     * "Season - Subseason". Returns empty when there is no game or no match.
     */
    private val fullSubseasonName: String
        get() {
            val subseasonId = game?.subseason_id
            for (season in nginTeam.seasons!!) {
                for (subseason in season.subseasons!!) {
                    if (subseasonId != null && subseason.id == subseasonId) {
                        return String.format(Locale.ROOT, "%s - %s", season.name, subseason.name)
                    }
                }
            }
            return ""
        }

    /**
     * The getter runs only once here, so later changes to the team's seasons are not reflected.
     */
    override val subSeasonName: String = fullSubseasonName

    override val allowRecurrenceUpdates: Boolean = true

    override val seriesId = ""

    override var updateInProgress: Boolean = false
}
