/*
 * Base view model that reads event arguments from a Bundle once, at construction: ids, the game
 * flag and an optional start time. Property initializers run in declaration order, so the RSVP
 * helper and start-time parsing see ids that are already set. Subclasses use the helper, startTime
 * and internalEventId. The class also builds team and event intents, posting the latter to
 * launchIntentLiveEvent, and turns profile lists into SparseArrays keyed by id.
 */
package com.brareno.android.app.team.events

import android.content.Context
import android.os.Bundle
import android.util.SparseArray

import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.schedule.rsvp.RsvpHelperUtils
import com.brareno.android.utils.datetime.DateUtils

import org.threeten.bp.ZonedDateTime

abstract class EventArgsViewModel(val bundle: Bundle) : BaseViewModel() {

    val teamId: String = EventIntent.getTeamId(bundle)
    protected val eventId: String = EventIntent.getEventId(bundle)
    protected val nginEventId = EventIntent.getNginEventId(bundle)
    val nginGameId = EventIntent.getNginGameId(bundle)
    /**
     * Renames the property getter so it does not clash on the JVM with the isGame() function
     * below, since both would otherwise be named isGame.
     */
    @get:JvmName("isGameFlag")
    val isGame = EventIntent.isGame(bundle)
    fun isGame() = isGame // both forms are called
    /**
     * True when the ngin event id read from the bundle is 0.
     */
    val eventIsNotNginOriginated = nginEventId == 0

    /**
     * Built from ids that are already initialized because they are declared above.
     */
    protected var rsvpHelper: RsvpHelperUtils = RsvpHelperUtils(eventId, teamId, isGame)

    // Setting the raw start time string also re-parses startTime
    private var startTimeString = EventIntent.getStartTime(bundle) ?: ""
        set(value) {
            field = value
            startTime = if (value.isNotBlank()) ZonedDateTime.parse(field) else null
        }
    /**
     * The initial value of startTimeString does not run its setter, so startTime is parsed in the
     * init block below. Non-blank text that is not a valid zoned date-time makes parse throw.
     */
    protected var startTime: ZonedDateTime? = null

    init {
        startTime = if (startTimeString.isNotBlank()) {
            ZonedDateTime.parse(startTimeString)
        } else {
            null
        }
    }

    /**
     * Computed on each access: it prefers an id stored in the bundle, and otherwise derives one
     * from the ngin event id and the start date, which may be null.
     */
    protected val internalEventId: String
        get() = EventIntent.getInternalEventId(bundle) ?: run {
            val date = DateUtils.dateFromZonedDateTime(startTime)
            Event2.createInternalId(nginEventId, date)
        }

    fun createTeamIntent(clazz: Class<out BaseAppCompatActivity>, context: Context): TeamIntent {
        return TeamIntent.Builder()
            .setClass(clazz)
            .setTeamId(teamId)
            .build(context)
    }

    /**
     * Only posts the intent to launchIntentLiveEvent; starting it is up to whoever observes that
     * live event.
     */
    fun createEventIntent(teamIntent: TeamIntent) {
        launchIntentLiveEvent.value = EventIntent.Builder()
            .setTeamIntent(teamIntent)
            .setNginEventId(nginEventId)
            .setNginGameId(nginGameId)
            .setEventId(eventId)
            .build()
    }

    /**
     * Keyed by profile id. append falls back to a normal put when keys are not ascending, so if
     * two profiles share an id, the later one replaces the earlier.
     */
    fun createSparseUserList(userProfiles: List<UserProfile>): SparseArray<UserProfile> {
        val result = SparseArray<UserProfile>()
        userProfiles.forEach { profile ->
            result.append(profile.id, profile)
        }
        return result
    }
}
