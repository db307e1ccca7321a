/*
 * Turns a schedule event, the team it belongs to and the user's profiles into the display fields
 * of one schedule list row. Builder.build makes a seed ItemData that holds the event, team,
 * profiles and that team's attendees in private fields. createItemData on that seed returns a new
 * ItemData with only display fields filled: date headers, location, time or status text and color,
 * scores and RSVP rows. The seed's startDateTime from build drives the headers, date and time text
 * and the past-date RSVP check. The event, attendee and profile fields are lateinit, so
 * createItemData needs a seed made by build.
 */
package com.brareno.android.schedule.listitems

import android.content.Context
import androidx.annotation.ColorInt
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventAttendee
import com.brareno.android.core.api.realm.models.v3.GameDetailTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.schedule.ScheduleUtils
import com.brareno.android.schedule.rsvp.RsvpItem
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.sports.EventUtils
import java.util.Locale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Equality, hashCode and copy cover only the constructor properties, so a copy does not carry the
 * private event, team, attendee or profile fields.
 */
data class ItemData(
    var startDateTime: ZonedDateTime,
    @ColorInt
    var myTeamColor: Int = 0,
    var eventId: String = "",
    var myTeamLogo: String = "",
    var sportKey: String = "",
    var dateHeader: String = "",
    var dayHeader: String = "",
    var monthHeader: String = "",
    var startDateDisplay: String = "",
    var location: String = "",
    var timeOrStatus: String = "",
    var timeOrStatusColor: Int = 0,
    var title: String = "",
    var teamName: String = "",
    var showGameScore: Boolean = false,
    var team1Bold: Boolean = false,
    var team2Bold: Boolean = false,
    var team1Name: String = "",
    var team1Score: String = "",
    var team2Name: String = "",
    var team2Score: String = "",
    var showScores: Boolean = false,
    var nginGameId: Int = 0,
    var hideRsvps: Boolean = false,
    var rsvpItems: List<RsvpItem> = emptyList()
) {
    /**
     * Set only by Builder.build; reading a lateinit field on an instance made any other way throws
     * UninitializedPropertyAccessException.
     */
    private var myTeam: Team? = null
    private lateinit var event: Event
    private lateinit var eventAttendees: List<EventAttendee>
    private lateinit var userProfiles: List<UserProfile>

    /**
     * With a name "Field 3" and description "North" this gives "Field 3 - North", and the name
     * alone if there is no description; when the name is null or empty the result is the address
     * alone, or "" if that is also missing.
     */
    private val locationNameAndAddress: String
        get() {
            var location = event.location_name ?: ""
            if (location.isNotEmpty()) {
                location += if (event.location_description.isNullOrEmpty()) "" else " - ${event.location_description}"
            } else {
                location = if (event.location_name.isNullOrBlank()) "" else "${event.location_name}, "
                location += event.location_address ?: ""
            }
            return location
        }

    /**
     * A missing game_details is passed on as an empty status.
     */
    private val eventHasStarted: Boolean
        get() {
            val status = event.game_details?.status ?: ""
            return EventUtils.hasStarted(status)
        }

    data class Params(val eventTeam: Team?, val userProfiles: List<UserProfile>, var event: Event)

    class Builder {
        /**
         * Attendees are narrowed here to those whose principal_id equals the team id, so the later
         * RSVP rows only cover this team's invites; with no team, only attendees whose
         * principal_id is null pass.
         */
        fun build(params: Params, startDateTime: ZonedDateTime): ItemData {
            val itemData = ItemData(startDateTime)
            itemData.myTeam = params.eventTeam
            itemData.userProfiles = params.userProfiles
            itemData.event = params.event
            itemData.eventId = params.event.id ?: ""
            val eventAttendees = params.event.event_attendees.filter { it.principal_id == params.eventTeam?.id }
            itemData.eventAttendees = eventAttendees
            return itemData
        }
    }

    companion object {

        /**
         * Used for nginGameId when an Ngin game has no originator id.
         */
        private const val GAME_ID_WHEN_NO_ORIGINATOR_FOUND = 1

        fun defaultParams(): Params = Params( Team(), emptyList(), Event())

        /**
         * Only the three date header strings are set; every other field keeps its default.
         */
        fun createDataForNothingTodayCard(startDateTime: ZonedDateTime): ItemData {
            val data = ItemData(startDateTime)
            setDateHeaderStrings(data, startDateTime)
            return data
        }

        /**
         * Day and month names use the default locale; a start on the current date shows the today
         * string instead of the weekday name.
         */
        fun setDateHeaderStrings(data: ItemData, startDateTime: ZonedDateTime) {
            data.dateHeader = DateTimeFormatter.ofPattern("dd").format(startDateTime)
            data.dayHeader = if (startDateTime.toLocalDate() == DateUtils.nowDate()) ScheduleUtils.getTodayString() else DateTimeFormatter.ofPattern("EEE").format(startDateTime)
            data.monthHeader = DateTimeFormatter.ofPattern("MMM").format(startDateTime)
        }
    }

    /**
     * The returned item's own startDateTime comes from event.start_date_time. The game time or
     * status must be set before setGameData, and RSVP data is set last from the event status.
     */
    fun createItemData(context: Context): ItemData {
        val startDateTime = DateUtils.zonedDateTimeFromDate(this.event.start_date_time)
        val itemData = ItemData(startDateTime)
        setCommonStrings(itemData)
        // Locale.ROOT fixes only how the " |" suffix is joined; the date text comes from
        // DateUtils.
        itemData.startDateDisplay = String.format(Locale.ROOT, "%s |", DateUtils.getDateFormatWithoutYear(context, this.startDateTime))
        if (this.event.isGame) {
            setGameTimeOrStatusData(context, itemData, this.startDateTime)
            setGameData(itemData)
            if (this.eventHasStarted) {
                itemData.location = ""
            }
        } else {
            setEventTimeOrStatusData(context, itemData, this.startDateTime)
        }
        setRsvpData(this.startDateTime, itemData)
        return itemData
    }

    private fun setCommonStrings(itemData: ItemData) {
        // Without a team the row falls back to the default color and to empty logo, sport and team
        // name.
        itemData.myTeamColor = myTeam?.teamColor ?: ScheduleUtils.getDefaultTeamColor()
        itemData.myTeamLogo = myTeam?.teamLogo ?: ""
        itemData.sportKey = myTeam?.sport ?: ""
        setDateHeaderStrings(itemData, this.startDateTime)
        // Once the game has started the location is left empty.
        itemData.location = if (locationNameAndAddress.isBlank() || this.eventHasStarted) "" else locationNameAndAddress
        itemData.title = event.title ?: ""
        itemData.teamName = myTeam?.name ?: ""
    }

    private fun setEventTimeOrStatusData(context: Context, itemData: ItemData, startDateTime: ZonedDateTime) {
        // Cancelled or postponed events show the status text in the alert color; otherwise the
        // content color with TBD, all day, or a time range up to the converted end timestamp. A
        // null tbd_time counts as false.
        if (EventUtils.isCancelled(event.status) || EventUtils.isPostponed(event.status)) {
            itemData.timeOrStatusColor = ScheduleUtils.getAlertColor()
            itemData.timeOrStatus = EventUtils.getDisplayString(event.status)
        } else {
            itemData.timeOrStatusColor = ScheduleUtils.getContentColor()
            if (event.tbd_time ?: false) {
                itemData.timeOrStatus = ScheduleUtils.getTbd()
            } else if (event.all_day_event) {
                itemData.timeOrStatus = ScheduleUtils.getAllDayEvent()
            } else {
                itemData.timeOrStatus = DateUtils.getTimeFormat(context, startDateTime, event.convertEventEndTimestamp())
            }
        }
    }

    private fun setGameTimeOrStatusData(context: Context, itemData: ItemData, startDateTime: ZonedDateTime) {
        // The color is chosen on its own first; any status that is not scheduled replaces the time
        // with its display text.
        setStatusColor(itemData)
        val status = event.game_details?.status
        if (EventUtils.isScheduled(status)) {
            if (event.tbd_time ?: false) {
                itemData.timeOrStatus = ScheduleUtils.getTbd()
            } else {
                itemData.timeOrStatus = DateUtils.getTimeFormat(context, startDateTime, event.convertEventEndTimestamp())
            }
        } else {
            itemData.timeOrStatus = EventUtils.getDisplayString(event.game_details?.status)
        }
    }

    private fun setStatusColor(itemData: ItemData) {
        // A missing status is taken as "scheduled", which gives the content color.
        val status = event.game_details?.status ?: "scheduled"
        when {
            EventUtils.isScheduled(status) -> itemData.timeOrStatusColor = ScheduleUtils.getContentColor()
            EventUtils.isCancelled(status) || EventUtils.isPostponed(status) || EventUtils.isDelayed(status) -> itemData.timeOrStatusColor = ScheduleUtils.getAlertColor()
            EventUtils.isInProgress(status) -> itemData.timeOrStatusColor = ScheduleUtils.getSuccessColor()
            else -> itemData.timeOrStatusColor = ScheduleUtils.getContentColor()
        }
    }

    private fun setGameData(itemData: ItemData) {
        // Before the start the event title goes into the team1 slot in bold; after it, both slots
        // get team names and scores.
        if (this.eventHasStarted) {
            itemData.showScores = true
            itemData.team1Bold = false
            setScoreData(itemData)
        } else {
            itemData.team1Name = event.title ?: ""
            itemData.team1Bold = true
        }
        // nginGameId is written only when the originator system is exactly "Ngin"; otherwise it
        // keeps its default of 0.
        var gameId = GAME_ID_WHEN_NO_ORIGINATOR_FOUND
        if (event.game_details?.originator_system == "Ngin") {
            event.game_details?.originator_id?.let { originatorId ->
                gameId = originatorId.toInt()
            }
            itemData.nginGameId = gameId
        }
    }

    // team1 shows the away team, team2 the home team
    private fun setScoreData(itemData: ItemData) {
        // Without game details both names and scores keep their defaults.
        val gameDetails = event.game_details ?: return
        val team1 = gameDetails.team_1
        // If team_1 is the home team, team_1 goes into slot 2 and team_2 into slot 1. Otherwise
        // team_1 goes into slot 1 and team_2 into slot 2. A missing side shows the TBD team name.
        val homeTeam = if (team1?.is_home_team == true) gameDetails.team_1 else gameDetails.team_2
        val awayTeam = if (team1?.is_home_team == true) gameDetails.team_2 else gameDetails.team_1
        itemData.team1Name = awayTeam?.name ?: ScheduleUtils.getTBDTeam()
        itemData.team2Name = homeTeam?.name ?: ScheduleUtils.getTBDTeam()
        setScore(itemData, EventUtils.isCompleted(event.game_details?.status), homeTeam, awayTeam)
    }

    private fun setScore(itemData: ItemData, gameFinal: Boolean, homeTeam: GameDetailTeam?, awayTeam: GameDetailTeam?) {
        // The parsed numbers are used only to compare scores; a missing or non-numeric score
        // counts as 0, while the raw strings are kept for display.
        val homeScore = try {
            homeTeam?.score?.toFloat() ?: 0F
        } catch (nfe: NumberFormatException) {
            0F
        }
        val awayScore = try {
            awayTeam?.score?.toFloat() ?: 0F
        } catch (nfe: NumberFormatException) {
            0F
        }

        itemData.team1Score = awayTeam?.score ?: ""
        itemData.team2Score = homeTeam?.score ?: ""

        // A winner is bolded only when the game status is completed; otherwise both slots stay
        // unbolded.
        if (gameFinal) {
            setInProgressScore(itemData, homeScore, awayScore)
        }
    }

    /**
     * With home 3 and away 5, team1 (away) is bold; with 4 to 4 neither is.
     */
    private fun setInProgressScore(itemData: ItemData, homeScore: Float, awayScore: Float) {
        when {
            homeScore == awayScore -> {
                itemData.team1Bold = false
                itemData.team2Bold = false
            }
            homeScore < awayScore -> {
                itemData.team1Bold = true
                itemData.team2Bold = false
            }
            else -> {
                itemData.team2Bold = true
                itemData.team1Bold = false
            }
        }
    }

    /**
     * Games are checked by their game_details status, other events by event.status. RSVP rows are
     * hidden when there are no invites, the event is in progress, completed or cancelled, or its
     * date is before today.
     */
    private fun setRsvpData(startDateTime: ZonedDateTime, itemData: ItemData) {
        itemData.rsvpItems = createRsvpItemsForMyInvites()
        val hasInvitesAndGameNotStarted = itemData.rsvpItems.isNotEmpty()
                && !EventUtils.isInProgress(if (this.event.isGame) this.event.game_details?.status else this.event.status)
                && !EventUtils.isCompleted(if (this.event.isGame) this.event.game_details?.status else this.event.status)
                && !EventUtils.isCancelled(if (this.event.isGame) this.event.game_details?.status else this.event.status)
        itemData.hideRsvps = !hasInvitesAndGameNotStarted || startDateTime.toLocalDate().isBefore(DateUtils.nowDate())
    }

    private fun createRsvpItemsForMyInvites(): List<RsvpItem> {
        val attendeeList = arrayListOf<RsvpItem>()
        // Keeps only invites whose persona_id matches the id of one of the user's own profiles.
        val invitesForMyProfiles = eventAttendees.filter { attendee ->
            val personaId = attendee.persona_id?.toInt()
            userProfiles.any { u -> u.id == personaId }
        }

        for (invite in invitesForMyProfiles) {
            val personaId = invite.persona_id?.toInt()
            // The filter above guarantees a match, so the non-null assertion holds; each matching
            // invite yields one row, even when two invites belong to the same profile.
            val profile = userProfiles.firstOrNull { x -> x.id == personaId }
            val item = RsvpItem.createFromMyUserProfile(this.eventId, myTeam?.id ?: "", this.event.isGame, invite, profile!!)
            attendeeList.add(item)
        }
        return attendeeList
    }
}
