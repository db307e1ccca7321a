/*
 * Turns one stored event or game into the display fields of a schedule list row and hands them to
 * the view. The injected repositories supply the user's profiles, known teams, attendees and the
 * event. readyForData loads all of these and must run before the row is built, because
 * createListItemData and its helpers read the cached event, team and attendees. Game rows also get
 * status colours and scores, and every row gets RSVP entries for the user's own profiles. RSVP
 * answers go through rsvpRepository, and the cached event is reloaded once the update succeeds.
 */
package com.brareno.android.schedule.listitems

import android.content.Context
import android.util.SparseArray
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventAttendee
import com.brareno.android.core.api.realm.models.v3.GameDetailTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.schedule.ScheduleUtils
import com.brareno.android.schedule.listitems.ScheduleListItemContract.ItemData
import com.brareno.android.schedule.repositories.RsvpRepository
import com.brareno.android.schedule.rsvp.RsvpHelperUtils
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.sports.EventUtils
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * MVP style presenter for a view that represents a list item
 */
class ScheduleListItemPresenter(val view: ScheduleListItemContract.View,
                                val eventId: String,
                                private val myTeamId: String?) : ScheduleListItemContract.Presenter, KoinComponent {

    private val repository: ScheduleListItemContract.Repository by inject()
    private val rsvpRepository: RsvpRepository by inject()
    /**
     * The user's own profiles keyed by profile id, filled once in init and passed to
     * RsvpHelperUtils to pick out the user's own invites.
     */
    private val userProfileList: SparseArray<UserProfile>
    private var knownTeams: List<Team>? = null
    /**
     * Null when myTeamId is null or matches none of knownTeams; the row then falls back to the
     * default colour and empty team strings.
     */
    private var myTeam: Team? = null
    private lateinit var eventAttendees: List<EventAttendee>
    /**
     * Set only when readyForData finds the event, so the row-building helpers must not run before
     * that.
     */
    private lateinit var event: Event

    init {
        val profiles = repository.getMyProfiles()
        //Bucket my profile IDs
        userProfileList = SparseArray()
        // A null profile list leaves the array empty, so no RSVP items can match.
        // SparseArray.append replaces any earlier entry with the same id.
        profiles?.forEach {
            userProfileList.append(it.id, it)
        }
    }

    override fun readyForData(context: Context) {
        knownTeams = repository.getKnownTeams()
        myTeam = knownTeams?.firstOrNull { it.id == myTeamId }
        eventAttendees = rsvpRepository.getEventAttendees(eventId)
        // When the event is missing, the row gets a bare ItemData stamped with the current time
        // and the event field stays uninitialised.
        val event = repository.getEvent(eventId)
        if (event != null) {
            this.event = event
            view.listData(createListItemData(context))
        } else {
            view.listData(ItemData(DateUtils.now()))
        }
    }

    private fun createListItemData(context: Context): ItemData {
        //using start date time from view because event time could be TBD
        val data = ItemData(DateUtils.zonedDateTimeFromDate(event.start_date_time))

        setCommonStrings(data)

        // The date comes from the view's start time, not the event's, and the trailing bar
        // separates it from the time or status text.
        data.startDateDisplay = String.format(Locale.ROOT, "%s |", DateUtils.getDateFormatWithoutYear(context, view.startDateTime))

        if (event.isGame) {
            setGameTimeOrStatusData(context, data, view.startDateTime)
            setGameData(data)
            // The location is cleared again here using the game's own status, because
            // setCommonStrings tested the event-level status.
            val eventStatus = event.game_details?.status ?: ""
            if (EventUtils.hasStarted(eventStatus)) {
                data.location = ""
            }
        } else {
            setEventTimeOrStatusData(context, data, view.startDateTime)
        }

        setRsvpData(view.startDateTime, data)

        return data
    }

    private fun setCommonStrings(data: ItemData) {
        //set necessary data regardless of event or game
        data.myTeamColor = myTeam?.teamColor ?: ScheduleUtils.getDefaultTeamColor()
        data.myTeamLogo = myTeam?.teamLogo ?: ""
        data.sportKey = myTeam?.sport ?: ""
        setDateHeaderStrings(data, view.startDateTime)
        // An address is shown only when it is non-blank and the event status has not started; a
        // missing status counts as the empty string.
        data.location = if (!event.location_address.isNullOrBlank() && !EventUtils.hasStarted(event.status
                        ?: "")) {
            event.location_address ?: ""
        } else {
            ""
        }
        data.title = event.title ?: ""
        data.teamName = myTeam?.name ?: ""
    }

    private fun setEventTimeOrStatusData(context: Context, data: ItemData, startDateTime: ZonedDateTime) {

        // Cancelled or postponed events show their status word in the alert colour instead of a
        // time, even when the time is TBD or all-day.
        if (EventUtils.isCancelled(event.status) || EventUtils.isPostponed(event.status)) {
            data.timeOrStatusColor = ScheduleUtils.getAlertColor()
            data.timeOrStatus = EventUtils.getDisplayString(event.status)
        } else {
            data.timeOrStatusColor = ScheduleUtils.getContentColor()
            if (event.tbd_time) {
                data.timeOrStatus = ScheduleUtils.getTbd()
            } else if (event.all_day_event) {
                data.timeOrStatus = ScheduleUtils.getAllDayEvent()
            } else {
                // The formatted text spans from the row's start time to the event's converted end
                // timestamp.
                data.timeOrStatus = DateUtils.getTimeFormat(context, startDateTime, event.convertEventEndTimestamp())
            }
        }
    }

    private fun setGameTimeOrStatusData(context: Context, data: ItemData, startDateTime: ZonedDateTime) {

        setStatusColor(data)
        // Only scheduled games show a time or TBD; any other status, such as delayed or in
        // progress, shows its display string instead.
        if (EventUtils.isScheduled(event.game_details?.status)) {
            if (event.tbd_time) {
                data.timeOrStatus = ScheduleUtils.getTbd()
            } else {
                data.timeOrStatus = DateUtils.getTimeFormat(context, startDateTime, event.convertEventEndTimestamp())
            }
        } else {
            data.timeOrStatus = EventUtils.getDisplayString(event.game_details?.status)
        }
    }

    private fun setStatusColor(data: ItemData) {

        // A game with no details is coloured as scheduled. The first matching branch wins:
        // scheduled uses the content colour, cancelled, postponed and delayed use alert, in
        // progress uses success, and anything else uses content.
        val eventStatus = event.game_details?.status ?: "scheduled"

        if (EventUtils.isScheduled(eventStatus)) {
            data.timeOrStatusColor = ScheduleUtils.getContentColor()
        } else if (EventUtils.isCancelled(eventStatus)) {
            data.timeOrStatusColor = ScheduleUtils.getAlertColor()
        } else if (EventUtils.isPostponed(eventStatus)) {
            data.timeOrStatusColor = ScheduleUtils.getAlertColor()
        } else if (EventUtils.isDelayed(eventStatus)) {
            data.timeOrStatusColor = ScheduleUtils.getAlertColor()
        } else if (EventUtils.isInProgress(eventStatus)) {
            data.timeOrStatusColor = ScheduleUtils.getSuccessColor()
        } else {
            data.timeOrStatusColor = ScheduleUtils.getContentColor()
        }
    }

    private fun setGameData(data: ItemData) {
        val status = event.game_details?.status

        // Games that have not started show the event title as the only bold name; started games
        // show both teams and their scores.
        if (EventUtils.hasStarted(status)) {
            data.showScores = true
            data.team1Bold = false //initialize
            setScoreData(data)
        } else {
            data.team1Name = event.title ?: ""
            data.team1Bold = true
        }

        val originatorSource = event.game_details?.originator_system

        if (originatorSource == "Ngin") {
            // Only "Ngin" games get an id; a missing originator id falls back to
            // GAME_ID_WHEN_NO_ORIGINATOR_FOUND.
            data.nginGameId = event.game_details?.originator_id?.toInt()
                    ?: GAME_ID_WHEN_NO_ORIGINATOR_FOUND
        }
    }

    private fun setScoreData(data: ItemData) {
        val gameDetail = event.game_details ?: return
        // If team_1 is not flagged as home, whether the flag is false or team_1 is null, team_2 is
        // taken as home and team_1 as away.
        val homeTeam = if (gameDetail.team_1?.is_home_team == true) gameDetail.team_1 else gameDetail.team_2
        val awayTeam = if (gameDetail.team_1?.is_home_team == true) gameDetail.team_2 else gameDetail.team_1
        //team 1 shows the away team, team 2 the home team
        data.team1Name = awayTeam?.name ?: ScheduleUtils.getTBDTeam()
        data.team2Name = homeTeam?.name ?: ScheduleUtils.getTBDTeam()
        setScore(data, EventUtils.isCompleted(event.game_details?.status), homeTeam, awayTeam)
    }

    private fun setScore(data: ItemData, gameFinished: Boolean, home: GameDetailTeam?, away: GameDetailTeam?) {
        var homeScore = 0f
        var awayScore = 0f

        // Each score is parsed on its own, so one unparsable value such as "-" counts as 0 without
        // affecting the other.
        try {
            homeScore = home?.score?.toFloat() ?: 0f
        } catch (e: NumberFormatException) {
            homeScore = 0f
        }

        try {
            awayScore = away?.score?.toFloat() ?: 0f //default to zero score when missing
        } catch (e: NumberFormatException) {
            awayScore = 0f
        }

        // The raw score strings are displayed unchanged; the parsed floats are used only to decide
        // which name is bold.
        data.team1Score = away?.score ?: ""
        data.team2Score = home?.score ?: ""
        // Bolding is applied only to completed games. For other started games team1Bold stays
        // false from setGameData and team2Bold keeps its ItemData value.
        if (gameFinished) {
            setInProgressScore(data, homeScore, awayScore)
        }
    }

    private fun setInProgressScore(data: ItemData, homeScore: Float, awayScore: Float) {
        // Example: home "3" and away "5" give 3 < 5, so team 1, the away row, is bold; "2" and
        // "2.0" both parse to 2, which counts as a tie.
        if (homeScore != awayScore) {
            if (homeScore < awayScore) {
                //away team is leading
                data.team1Bold = true
                data.team2Bold = false
            } else {
                //home team is leading
                data.team2Bold = true
                data.team1Bold = false
            }
        } else {
            //tie game
            data.team1Bold = false
            data.team2Bold = false
        }
    }

    private fun setRsvpData(startDateTime: ZonedDateTime, data: ItemData) {
        // A null team id is passed as an empty string.
        val rsvpHelper = RsvpHelperUtils(eventId, myTeamId ?: "", event.isGame)
        data.rsvpItems = rsvpHelper.createRsvpItemsForMyInvites(eventAttendees, userProfileList)

        // Games are judged by their game-detail status and other events by the event status.
        val status = if (event.isGame) event.game_details?.status else event.status

        // RSVP controls are hidden when there is nothing to answer, the event is under way,
        // completed or cancelled, or its start date is before today.
        data.hideRsvps = data.rsvpItems.isNullOrEmpty() || EventUtils.isInProgress(status)
                || EventUtils.isCompleted(status)
                || EventUtils.isCancelled(status)
                || startDateTime.toLocalDate()?.isBefore(DateUtils.nowDate()) ?: false
    }

    override fun rsvpResponseSetByUser(userRsvpEvent: UserRsvpEvent, completable: ApiCompletable) {
        rsvpRepository.updateRsvp(userRsvpEvent, eventId, myTeamId ?: "")
                .subscribe({
                    // Only the cached event is replaced here; the view is not given new list data
                    // by this method. If the reload returns null, the old event is kept.
                    repository.getEvent(eventId)?.let {
                        event = it
                    }
                    completable.onComplete()
                }, { completable.onError(it) })
    }


    companion object {
        //Value to use as GameID if a 'Ngin' game has no originator id
        private const val GAME_ID_WHEN_NO_ORIGINATOR_FOUND = 1

        //static builder
        @JvmStatic
        fun createDataForNothingTodayCard(startDateTime: ZonedDateTime): ItemData {
            // A placeholder row that carries nothing but the date header fields.
            val data = ItemData(startDateTime)
            setDateHeaderStrings(data, startDateTime)
            return data
        }

        /**
         * "dd" gives a zero-padded day of the month, so day 5 becomes "05". The day label is the
         * today string when the date is the current date, otherwise the short weekday name from
         * the default locale.
         */
        fun setDateHeaderStrings(data: ItemData, startDateTime: ZonedDateTime) {
            data.dateHeader = DateTimeFormatter.ofPattern("dd").format(startDateTime)
            data.dayHeader = if (startDateTime.toLocalDate() == DateUtils.nowDate()) {
                ScheduleUtils.getTodayString()
            } else {
                DateTimeFormatter.ofPattern("EEE").format(startDateTime)
            }
            data.monthHeader = DateTimeFormatter.ofPattern("MMM").format(startDateTime)
        }
    }
}
