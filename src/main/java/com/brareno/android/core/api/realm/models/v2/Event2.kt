/*
 * Realm model of a calendar event that may carry a game, with its primary key eventId built from
 * id and start time. Setting realmId rebuilds that key and pushes values down to the recur, game
 * and invitation children, so id and a start time must already be set. Read-side helpers resolve a
 * zone-aware start/end from local_timezone and flags, and find the opponent or own team from the
 * game.
 */
package com.brareno.android.core.api.realm.models.v2

import android.net.Uri
import android.text.TextUtils
import com.brareno.android.core.api.realm.models.ModelComparator
import com.brareno.android.utils.datetime.DateUtils
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.threeten.bp.ZonedDateTime

open class Event2 : RealmObject(), ModelComparator<Event2> {
    /**
     * The setter calls createInternalId, which reads start_date_time when utc_start_date_time is
     * null; an uninitialized lateinit start_date_time then throws.
     */
    var realmId: Int = 0
        set(realmId) {
            eventId = createInternalId();
            if (recur != null) recur!!.realmId = id
            if (game != null) game!!.realmId = id
            // Each invitation receives the incoming realmId value.
            if (event_invitations != null)
                for (event_invitation in event_invitations!!)
                    event_invitation.realmId = realmId
            field = realmId
        }

    var id = 0
    var event_team_instance_bags: RealmList<EventTeamInstanceBag>? = null
    var teams: RealmList<EventTeam>? = null
    var event_invitations: RealmList<EventInvitation>? = null
    var title: String? = null
    var description: String? = null
    lateinit var start_date_time: Date
    lateinit var end_date_time: Date
    var location: String? = null
    var location_details: String? = null
    var location_url: String = ""
    var host_name: String? = null
    var host_url: String? = null
    var protocol: String? = null
    var all_day_event = false
    var tbd_time = false
    var local_timezone: String? = null
    var utc_start_date_time: Date? = null
    var game: Game? = null
    var realmUpdatedAt: Date? = null
    var shared_event = false
    var status: String? = null
    var recur: Recur? = null
    var read_only = false

    /**
     * Composite string key, e.g. id 42 with a start of 5000 ms gives "425000"; recomputed whenever
     * realmId is assigned.
     */
    @PrimaryKey var eventId: String = ""

    val locationUri: Uri?
        get() {
            if (TextUtils.isEmpty(location_url)) return null
            val url = if (!location_url.startsWith("http")) String.format("http://%s", location_url) else location_url
            return Uri.parse(url)
        }

    val isRecurring: Boolean
        get() = recur?.interval.let { !it.isNullOrBlank() }

    val is24HoursPastEvent: Boolean
        get() = start_date_time.before(DateUtils.dateFromLocalDateTime(DateUtils.now().toLocalDateTime().minusDays(1)))

    val isGame: Boolean
        get() = game != null

    private val eventStartDateTime: ZonedDateTime
        get() = DateUtils.zonedDateTimeFromDate(start_date_time)

    /**
     * Identity follows eventId, so two occurrences with the same id but different start times are
     * different models.
     */
    override fun areModelsSame(model: Event2): Boolean {
        return eventId == model.eventId
    }

    fun createInternalId(): String {
        // Prefers the UTC start when present, otherwise start_date_time.
        return createInternalId(id, utc_start_date_time ?: start_date_time)
    }

    fun findMatchingEventTeam(teamId: Int): EventTeam? {
        if (teams != null) {
            return teams!!.find { it.id == teamId }
        }
        return null
    }

    fun getTeamInstanceBag(teamInstanceId: Int): EventTeamInstanceBag? {
        if (event_team_instance_bags != null) {
            // Skips bags whose Realm object is no longer valid before matching the instance id.
            return event_team_instance_bags!!.find { it.isValid && it.team_instance_id == teamInstanceId }
        }
        return null
    }

    /**
     * @param myTeamId The team id to match against.
     * @return The opponent, if found, or null.
     */
    fun getOpponent(myTeamId: Int): GameTeam? {
        if (game == null) {
            return null
        } else if (shared_event) {
            var hasTeam1 = false
            var hasTeam2 = false
            teams?.forEach {
                if (game?.team_1 != null && game!!.team_1!!.id == it.id) hasTeam1 = true
                if (game?.team_2 != null && game!!.team_2!!.id == it.id) hasTeam2 = true
            }
            // Exactly one side found returns the other side; both or neither found returns null.
            return when {
                hasTeam2 && !hasTeam1 -> game!!.team_1
                hasTeam1 && !hasTeam2 -> game!!.team_2
                else -> null
            }
        } else {
            // Non-shared events delegate to the game's own opponent lookup.
            return game!!.getOpponent(myTeamId)
        }
    }

    /**
     * @param myTeamId The team id to determine the opponent from.
     * @return The GameTeam that matches my team.
     */
    fun getMyGameTeam(myTeamId: Int): GameTeam? {
        val opponent = getOpponent(myTeamId)
        if (opponent == null || game == null) return null

        // Returns the game team that is not the opponent, e.g. opponent team_1 gives team_2; no
        // opponent gives null.
        return when {
            opponent.id == game!!.team_1?.id -> game!!.team_2
            else -> game!!.team_1
        }
    }

    fun isInMyTeamList(teamId: Int): Boolean {
        if (teams == null) return false

        return teams!!.find { it.id == teamId } != null
    }

    fun convertEventStartTimestamp(): ZonedDateTime {
        return convertEventTimestamp(start_date_time)
    }

    fun convertEventEndTimestamp(): ZonedDateTime {
        return convertEventTimestamp(end_date_time)
    }

    private fun convertEventTimestamp(timestamp: Date): ZonedDateTime {
        var eventTime: ZonedDateTime
        val hasTimeZone: Boolean = !TextUtils.isEmpty(local_timezone)

        // All-day or TBD events with a zone are converted into that zone and then set to midnight,
        // discarding the time of day.
        if ((tbd_time || all_day_event) && hasTimeZone) {
            var result = DateUtils.zonedDateTimeFromDate(timestamp)
            result = DateUtils.convertTZ(result, local_timezone)
            eventTime = DateUtils.zonedDateTimeMidnight(result)
        } else if (hasTimeZone) {
            // With a zone, the instant is shifted into local_timezone, then copied through
            // ZonedDateTime.from.
            eventTime = DateUtils.convertTZ(DateUtils.zonedDateTimeFromDate(timestamp), local_timezone)
            eventTime = ZonedDateTime.from(eventTime)
        } else {
            // Without a zone, DateUtils' default conversion is used unchanged.
            eventTime = DateUtils.zonedDateTimeFromDate(timestamp)
        }

        return eventTime
    }

    companion object {

        @JvmStatic
        fun createInternalId(id: Int, startTime: Date): String {
            // Plain concatenation of the decimal id and the epoch milliseconds, with no separator.
            return id.toString() + startTime.time.toString()
        }
    }
}
