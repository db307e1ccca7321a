/*
 * Stores an event's identifiers, start and end times, game flag and task id as Intent extras, and
 * reads them back from either an Intent or a Bundle. Builder gathers the values. If a TeamIntent
 * was given, the new intent starts as a copy of it; otherwise it starts empty. Both constructors
 * write their extras through setEventArguments. createBundle starts from TeamIntent's bundle and
 * copies the event extras into it, so the Bundle readers work on bundles built that way.
 * Missing-value defaults differ between readers: "0" versus "" for the event id, and -1 for the
 * integer ids.
 */
package com.brareno.android.core.intent

import android.content.Intent
import android.os.Bundle
import com.brareno.android.utils.datetime.DateUtils
import java.util.Date

class EventIntent : Intent {

    class Builder {
        /**
         * When no team intent is set, build falls back to the constructor that starts from an
         * empty Intent, so no team extras are present.
         */
        fun setTeamIntent(teamIntent: TeamIntent?): Builder = apply { this.teamIntent = teamIntent }

        private var teamIntent: TeamIntent? = null
        /**
         * Defaults to an empty string, so every built intent carries the internal id key even if
         * the setter was never called.
         */
        private var internalEventId: String = ""
        fun setInternalEventId(eventId: String): Builder = apply { internalEventId = eventId }

        private var eventId: String = ""
        /**
         * A null start or end time means no time extra is written and getStartTime/getEndTime
         * return null.
         */
        private var startTime: Date? = null
        fun setStartTime(startTime: Date): Builder = apply { this.startTime = startTime }

        private var taskId: String = ""

        private var endTime: Date? = null
        fun setEndTime(endTime: Date): Builder = apply { this.endTime = endTime }

        /**
         * The default 0 is always written, so a built intent reports 0 here, while the readers
         * return -1 only when the key is missing.
         */
        private var nginEventId: Int = 0
        fun setNginEventId(nginEventId: Int): Builder = apply { this.nginEventId = nginEventId }

        /**
         * The default 0 is never written because setEventArguments stores only positive game ids,
         * so getNginGameId then returns -1.
         */
        private var nginGameId: Int = 0
        fun setNginGameId(nginGameId: Int): Builder = apply { this.nginGameId = nginGameId }

        private var isGame: Boolean = false
        /**
         * Can only switch the flag on; a builder never resets it to false.
         */
        fun setIsGame(): Builder = apply { isGame = true }

        fun setEventId(eventId: String): Builder = apply { this.eventId = eventId }
        fun setTaskId(taskId: String): Builder = apply { this.taskId = taskId }


        fun build(): EventIntent =
            teamIntent?.let {
                EventIntent(
                    it,
                    eventId,
                    nginEventId,
                    internalEventId,
                    startTime,
                    endTime,
                    nginGameId,
                    isGame,
                    taskId
                )
            } ?: EventIntent(
                eventId,
                nginEventId,
                internalEventId,
                startTime,
                endTime,
                nginGameId,
                isGame,
                taskId
            )
    }

    companion object {

        @JvmStatic
        fun getInternalEventId(bundle: Bundle) = bundle.getString(INTERNAL_EVENT_ID_KEY)
        @JvmStatic
        fun getInternalEventId(intent: Intent): String? = intent.getStringExtra(INTERNAL_EVENT_ID_KEY)

        @JvmStatic
        fun getEventId(bundle: Bundle): String = bundle.getString(EVENT_ID_KEY, "0")
        @JvmStatic
        fun getEventId(intent: Intent): String = intent.getStringExtra(EVENT_ID_KEY) ?: ""

        @JvmStatic
        fun getNginEventId(intent: Intent): Int = intent.getIntExtra(NGIN_EVENT_ID_KEY, -1)
        @JvmStatic
        fun getNginEventId(bundle: Bundle): Int = bundle.getInt(NGIN_EVENT_ID_KEY, -1)

        @JvmStatic
        fun getNginGameId(intent: Intent): Int = intent.getIntExtra(NGIN_GAME_ID_KEY, -1)
        @JvmStatic
        fun getNginGameId(bundle: Bundle): Int = bundle.getInt(NGIN_GAME_ID_KEY, -1)

        @JvmStatic
        fun isGame(intent: Intent): Boolean = intent.getBooleanExtra(IS_GAME_KEY, false)
        @JvmStatic
        fun isGame(bundle: Bundle): Boolean = bundle.getBoolean(IS_GAME_KEY, false)

        /**
         * Returns the stored string form of the time, not a Date, so callers must parse it.
         */
        @JvmStatic
        fun getStartTime(intent: Intent): String? = intent.getStringExtra(EVENT_START_TIME_KEY)
        @JvmStatic
        fun getStartTime(bundle: Bundle): String? = bundle.getString(EVENT_START_TIME_KEY)

        @JvmStatic
        fun getEndTime(intent: Intent): String? = intent.getStringExtra(EVENT_END_TIME_KEY)

        @JvmStatic
        fun getTeamId(intent: Intent?): String? = TeamIntent.getTeamId(intent)
        /**
         * A null bundle yields an empty string rather than null.
         */
        @JvmStatic
        fun getTeamId(bundle: Bundle?): String = bundle?.let { TeamIntent.getTeamId(it) } ?: ""

        @JvmStatic
        fun getTaskId(intent: Intent): String = intent.getStringExtra(TASK_ID_KEY) ?: ""

        @JvmStatic
        fun createBundle(intent: Intent): Bundle = TeamIntent.createBundle(intent).apply {
            putString(EVENT_ID_KEY, getEventId(intent))
            // An intent without this extra produces -1 here, and that -1 is then stored in the
            // bundle.
            putInt(NGIN_EVENT_ID_KEY, getNginEventId(intent))
            putString(
                INTERNAL_EVENT_ID_KEY, getInternalEventId(intent)
            ) // Can be null, and that's okay.
            getStartTime(intent)?.let {
                putString(EVENT_START_TIME_KEY, it)
            }
            getEndTime(intent)?.let {
                putString(EVENT_END_TIME_KEY, it)
            }
            // Only positive ids are copied, matching setEventArguments, so a bundle reader still
            // gets -1 for an unset game.
            getNginGameId(intent).takeIf { it > 0 }?.let { gameId ->
                putInt(NGIN_GAME_ID_KEY, gameId)
            }
            putBoolean(IS_GAME_KEY, isGame(intent))
        }

        /**
         * The same key strings are used for Intent extras and Bundle entries, so renaming one
         * breaks both read paths.
         */
        const val EVENT_ID_KEY = "event_id"
        const val NGIN_EVENT_ID_KEY = "ngin_event_id"
        /**
         * These two keys are private, so only this class's accessors can read the internal id and
         * the end time.
         */
        private const val INTERNAL_EVENT_ID_KEY = "internal_event_id"
        const val NGIN_GAME_ID_KEY = "ngin_game_id"
        const val IS_GAME_KEY = "is_game"
        const val EVENT_START_TIME_KEY = "start_date_time"
        private const val EVENT_END_TIME_KEY = "end_date_time"
        const val SERIES_ID_KEY = "series_id"
        const val TASK_ID_KEY = "task_id"
        const val CREATE_EVENT_DETAIL_REQUEST_CODE = 14197
    }

    constructor(
        teamIntent: TeamIntent,
        eventId: String,
        nginEventId: Int,
        internalEventId: String,
        startTime: Date?,
        endTime: Date?,
        nginGameId: Int,
        isGame: Boolean,
        taskId: String
    ) : super(teamIntent) {
        // Both constructors share setEventArguments, so the two construction paths store identical
        // event extras.
        setEventArguments(eventId, nginEventId, internalEventId, startTime, endTime, nginGameId, isGame, taskId)
    }

    constructor(
        eventId: String,
        nginEventId: Int,
        internalEventId: String,
        startTime: Date?,
        endTime: Date?,
        nginGameId: Int,
        isGame: Boolean,
        taskId: String
    ) : super() {
        setEventArguments(eventId, nginEventId, internalEventId, startTime, endTime, nginGameId, isGame, taskId)
    }

    private fun setEventArguments(
        eventId: String,
        nginEventId: Int,
        internalEventId: String,
        startTime: Date?,
        endTime: Date?,
        nginGameId: Int,
        isGame: Boolean,
        taskId: String?
    ) {
        putExtra(EVENT_ID_KEY, eventId)
        putExtra(NGIN_EVENT_ID_KEY, nginEventId)
        putExtra(INTERNAL_EVENT_ID_KEY, internalEventId)
        // Both constructors pass a non-null taskId, so this extra is always written, even when it
        // is an empty string.
        taskId?.let {
            putExtra(TASK_ID_KEY, it)
        }
        startTime?.let {
            // The time is stored as a string produced from DateUtils.zonedDateTimeFromDate, which
            // keeps it readable through getString.
            putExtra(EVENT_START_TIME_KEY, DateUtils.zonedDateTimeFromDate(it).toString())
        }
        endTime?.let {
            putExtra(EVENT_END_TIME_KEY, DateUtils.zonedDateTimeFromDate(it).toString())
        }
        // Zero or negative ids are left out, so readers report -1 for them.
        if (nginGameId > 0) {
            putExtra(NGIN_GAME_ID_KEY, nginGameId)
        }
        putExtra(IS_GAME_KEY, isGame)
    }
}
