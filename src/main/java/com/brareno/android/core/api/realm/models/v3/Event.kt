/*
 * Defines the Realm-persisted `Event` and an extension that turns a game event into a
 * `ScoreModel`. The score model takes names, ids and scores from `game_details`, and thumbnails,
 * colours and sport from two separately supplied `Team` objects. `Event` adds derived views: game
 * or event type, Ngin ids parsed from originator fields, and start and end times converted through
 * `local_timezone`. `equals` compares a long list of fields and walks the principal and attendee
 * lists element by element, while `hashCode` depends only on `id`.
 */
package com.brareno.android.core.api.realm.models.v3

import com.brareno.android.core.domain.ScoreModel
import com.brareno.android.core.domain.TeamScore
import android.text.TextUtils
import androidx.annotation.Keep
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.sports.EventUtils
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.threeten.bp.ZonedDateTime

/**
 * Home and away come from `game_details`. `team1IsInHome` goes to the home score as is and to the
 * away score negated.
 */
fun Event.toScoreModel(homeV3Team: Team, awayV3Team: Team, team1IsInHome: Boolean): ScoreModel {


    val homeTeam = game_details?.getHomeTeam()
    val awayTeam = game_details?.getAwayTeam()

    // A missing or empty score becomes 0f and "3" becomes 3.0f. A non-numeric string such as "3-1"
    // makes `toFloat` throw.
    val team1Score = homeTeam?.score?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f
    val team2Score = awayTeam?.score?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f

    // Only "completed" passes through. Any other value, including null, is reported as
    // "in_progress".
    val status = if (game_details?.status == "completed") game_details?.status else "in_progress"

    val homeId = homeTeam?.id ?: ""
    val awayId = awayTeam?.id ?: ""
    val homeName = homeTeam?.name ?: ""
    val awayName = awayTeam?.name ?: ""

    val homeThumbnail = homeV3Team.teamThumbnail ?: ""
    val awayThumbnail = awayV3Team.teamThumbnail ?: ""

    val homeColor: Int = homeV3Team.teamColor
    val awayColor: Int = awayV3Team.teamColor

    val score2 = TeamScore(
            homeName,
            homeThumbnail,
            homeId,
            null,
            team1Score,
            1f,
            homeColor,
            team1IsInHome)
    val score3 = TeamScore(
            awayName,
            awayThumbnail,
            awayId,
            null,
            team2Score,
            1f,
            awayColor,
            !team1IsInHome)
    // The sport key comes from the home `Team` only, and the away team's sport is not consulted.
    return ScoreModel(
            sportKey = homeV3Team.sport,
            homeTeamScore = score2,
            awayTeamScore = score3,
            gameStatus = status,
            )
}

@Keep
open class Event : RealmObject() {

    //region fields

    @PrimaryKey
    var id: String? = null
    var originator_system: String? = null
    var originator_type: String? = null
    var originator_id: String? = null
    var title: String? = null
    var description: String? = null
    var location_address: String? = null
    var location_description: String? = null
    var location: String? = null
    var location_url: String? = null
    var location_place_id: String? = null
    var location_lat: String? = null
    var location_lon: String? = null
    var location_name: String? = null
    var status: String? = null
    var sport_key: String? = null
    var tbd_time: Boolean = false
    var all_day_event: Boolean = false
    /**
     * These three dates must be assigned before any time helper or `equals` reads them. Otherwise
     * Kotlin throws `UninitializedPropertyAccessException`.
     */
    lateinit var start_date_time: Date
    lateinit var end_date_time: Date
    lateinit var initial_start_date_time: Date
    /**
     * Declared without an initializer. The `init` block below gives it its value.
     */
    var event_attendees: RealmList<EventAttendee>
    var event_series_id: String? = null
    var event_type: String? = null
    var allow_rsvp: Boolean = false
    var created_at: Date? = null
    var updated_at: Date? = null
    var local_timezone: String? = null
    var state: RealmList<String>? = null
    var subvenue_id: String? = null
    var recur_info: RecurInfo? = null
    var type: String? = null
    var shared_event: SharedEvent? = null
    var venue_id: String? = null
    var venue_url: String? = null
    var read_only: Boolean = false
    var game_details: GameDetail? = null
    var with_notification: Boolean = false
    var is_affiliated: Boolean = false
    var principals: RealmList<EventPrincipal>? = null
    var scheduled_by: ScheduledBy? = null

    @Ignore
    var eventSeries: EventSeries? = null

    var realmUpdatedAt: Date? = null
    //end region

    //region constructors
    init {
        //set the event_attendees list to an empty list, so we don't have the issue with a null object
        this.event_attendees = RealmList<EventAttendee>()
    }
    //end region

    //region helper methods

    @get:JvmName("isGameFlag")
    val isGame: Boolean
        get() = event_type == TYPE_GAME
    fun isGame() = isGame // callers use both forms

    val isEvent: Boolean
        get() = event_type == TYPE_EVENT

    /**
     * A missing or non-numeric originator id yields 0.
     */
    val nginGameId: Int
        get() = game_details?.originator_id?.toIntOrNull() ?: 0


    val isRecurring: Boolean
        get() = recur_info != null

    fun convertEventStartTimestamp(): ZonedDateTime {
        return convertEventTimestamp(this.start_date_time)
    }

    fun convertEventEndTimestamp(): ZonedDateTime {
        return convertEventTimestamp(this.end_date_time)
    }

    /**
     * TBD or all-day events with a timezone are converted to that zone and then passed through
     * `zonedDateTimeMidnight`. A null or empty timezone skips both steps, even for all-day events.
     */
    private fun convertEventTimestamp(timestamp: Date): ZonedDateTime {
        val hasLocalTimezone = !TextUtils.isEmpty(local_timezone)
        return when {
            (tbd_time || all_day_event) && hasLocalTimezone -> {
                var time = DateUtils.convertTZ(DateUtils.zonedDateTimeFromDate(timestamp), local_timezone)
                time = DateUtils.zonedDateTimeMidnight(time)
                time
            }
            hasLocalTimezone -> {
                ZonedDateTime.from(DateUtils.convertTZ(DateUtils.zonedDateTimeFromDate(timestamp), local_timezone))
            }
            else -> { // assume system timezone
                DateUtils.zonedDateTimeFromDate(timestamp)
            }
        }
    }

    /**
     * Unlike `convertEventStartTimestamp`, this ignores `local_timezone` and `all_day_event`.
     */
    val startTimeAsZonedDateTime: ZonedDateTime
        get() = DateUtils.zonedDateTimeFromDate(start_date_time)

    //this returns the date object of when the event ends converted to the ZonedDateTime object
    val endTimeAsZonedDateTime: ZonedDateTime
        get() = DateUtils.zonedDateTimeFromDate(end_date_time)


    val nginEventId: Int
        get() {
            if (!isNginEvent) return 0
            // Takes the part before the first underscore: "123_4" gives 123. An empty or
            // non-numeric prefix throws and falls back to 0.
            return try {
                originator_id?.split("_")?.first()?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                0
            }
        }

    val isNginEvent: Boolean
        get() = "Ngin" == originator_system

    val isNginSeries: Boolean
        get() = isNginEvent && state?.contains(NGIN_EVENT_SERIES) ?: false

    val isUnScheduled: Boolean
        get() = EventUtils.isUnScheduled(if (isGame) game_details?.status else status)

    val isQuickScoreEnabled: Boolean
        get() = game_details?.isQuickScoreEnabled() ?: false


    fun teamPrincipal(teamId: String): EventPrincipal? {
        // If several principals share the id, the first one wins.
        return principals?.firstOrNull { it.id ==teamId  }
    }

    fun opponent(teamId: String): GameDetailTeam? {
        return game_details?.opponent(teamId)
    }

    fun isTeamInPrincipals(teamId: String): Boolean {
        return principals?.any { it.id == teamId } ?: false
    }

    /**
     * Several fields, such as latitude, longitude and `venue_id`, are not compared. List
     * comparisons depend on element order.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Event) return false

        return id == other.id
                && originator_system == other.originator_system
                && originator_type == other.originator_type
                && originator_id == other.originator_id
                && title == other.title
                && description == other.description
                && location_address == other.location_address
                && location_description == other.location_description
                && location == other.location
                && location_url == other.location_url
                && location_place_id == other.location_place_id
                && status == other.status
                && sport_key == other.sport_key
                && tbd_time == other.tbd_time
                && all_day_event == other.all_day_event
                && start_date_time.equals(other.start_date_time)
                && end_date_time.equals(other.end_date_time)
                && event_type == other.event_type
                && allow_rsvp == other.allow_rsvp
                && created_at == other.created_at
                && updated_at == other.updated_at
                && local_timezone == other.local_timezone
                && principalsEqual(other.principals)
                && eventAttendeesEqual(other.event_attendees)
                && game_details == other.game_details
    }

    override fun hashCode(): Int {
        // Equal events always share `id`, so hashing `id` alone stays consistent with `equals`. A
        // null id hashes to 1.
        return (id?.hashCode() ?: 0) + 1
    }

    private fun principalsEqual(otherList: RealmList<EventPrincipal>?): Boolean {
        // Exactly one null list means unequal, and two null lists mean equal. Otherwise sizes and
        // then each position are compared.
        if (eitherNull(this.principals, otherList)) {
            return false
        }
        // Both Null, return true
        if (bothNull(this.principals, otherList)) {
            return true
        }
        if (this.principals?.size != otherList?.size) {
            return false
        }


        for (index in 0 until (this.principals?.size ?: 0)) {
            if (this.principals?.get(index) != otherList?.get(index)) return false
        }
        return true
    }

    private fun eventAttendeesEqual(otherList: RealmList<EventAttendee>?): Boolean {
        if (eitherNull(this.event_attendees, otherList)) {
            return false
        }
        // Both Null, return true
        if (bothNull(this.event_attendees, otherList)) {
            return true
        }
        // Only reached when `eitherNull` was false. Since `event_attendees` is non-null,
        // `otherList` is too, so `!!` cannot throw here.
        if (this.event_attendees.size != otherList!!.size) {
            return false
        }
        val last = this.event_attendees.size

        for (index in 0 until last) {
            if (this.event_attendees[index] != otherList[index]) {
                return false
            }
        }
        return true
    }

    private fun bothNull(myObject: Any?, other: Any?): Boolean {
        return myObject == null && other == null
    }

    private fun eitherNull(myObject: Any?, other: Any?): Boolean {
        // True when exactly one argument is null.
        return if (myObject == null) other != null else other == null
    }
    //end region


    companion object {
        const val TYPE_GAME = "game"
        const val TYPE_EVENT = "event"
        const val NGIN_EVENT_SERIES = "NGIN_EVENT_SERIES"
    }

}
