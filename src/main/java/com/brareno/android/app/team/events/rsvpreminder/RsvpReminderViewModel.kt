/*
 * Backs a screen that sends RSVP reminders to a team's players or staff, grouped by RSVP response.
 * The init block subscribes to the repository's data. Each emission stores the event info,
 * recounts roster members per response into the four SwitchStatus entries, and publishes a State
 * with the counts and formatted event text. sendPressed turns the chosen response keys into
 * strings for repo.sendReminders and reports progress and the result through the base class's
 * LiveData. Both public actions return early until the first emission has set info.
 */
package com.brareno.android.app.team.events.rsvpreminder

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.SparseArray
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.team.events.CSEventInfoAggregator
import com.brareno.android.app.team.events.SendRemindersRepository
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.schedule.ScheduleUtils
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.spans.getBoldSpannableString
import org.koin.core.parameter.parametersOf

class RsvpReminderViewModel(
    val teamId: String,
    val eventId: String,
    val playerType: String
) : BaseViewModel() {

    /**
     * Resolved from Koin's root scope on first use, with teamId and eventId as parameters; that
     * first use is the subscription in init.
     */
    private val repo: SendRemindersRepository by lazy {
        getKoin().rootScope.get<SendRemindersRepository>(null) { parametersOf(teamId, eventId) }
    }

    private val context: Context by lazy {
        getKoin().rootScope.get<Context>(null, null)
    }

    /**
     * Gets a new State on every emission of repo.getData(). It stays empty if the load fails,
     * because errors are only logged.
     */
    val stateLiveData = MutableLiveData<State>()
    val showDialogLiveData = SingleLiveEvent<String>()

    private val switchStates: SparseArray<SwitchStatus>

    /**
     * These lateinit fields are set only in the success callback. Any read before the first
     * emission throws, which is why sendPressed and switchPressed check info first.
     */
    private lateinit var event: Event
    private lateinit var info: SendRemindersRepository.Info

    private lateinit var csEventInfoAggregator: CSEventInfoAggregator

    init {
        // Keys are RSVP response types: 1 = yes, 2 = no, 3 = maybe, 4 = no response
        switchStates = SparseArray()
        switchStates.put(1, SwitchStatus(1, R.string.going_count))
        switchStates.put(3, SwitchStatus(3, R.string.maybe_count, true))
        switchStates.put(2, SwitchStatus(2, R.string.not_going_count))
        switchStates.put(4, SwitchStatus(4, R.string.no_response_count, true))

        onClearedDisposable.add(
            repo.getData()
                .subscribe(
                    {
                        info = it
                        event = it.event
                        // The aggregator must exist before initText runs, because
                        // getEventInformation and its helpers read it.
                        csEventInfoAggregator = CSEventInfoAggregator(it.event, null, it.teamData)
                        initCounts()
                        initText()
                    },
                    { throwable -> SNLog.e(TAG, throwable.message) }
                )
        )
    }

    /**
     * switchStates is the same SparseArray the ViewModel keeps, so a later initCounts changes the
     * counts inside a State that was already published.
     */
    data class State(
        val switchStates: SparseArray<SwitchStatus>,
        val sendToText: String,
        val headerDetailsText: String,
        val detailsInfoText: SpannableString,
        val toolbarTitle: String,
        val toolbarSubtitle: String
    )

    /**
     * Counts are reset first so that a repeat emission does not add to the previous totals.
     */
    private fun initCounts() {
        (0 until switchStates.size())
            .forEach { switchStates.valueAt(it).count = 0 }

        /**
         * Attendees with a null persona_id are keyed by "", and associateBy keeps the last
         * attendee for a repeated key.
         */
        val attendees = info.eventAttendees.associateBy { it.persona_id ?: "" }
        info.teamData.rosterMembers.filter { playerType == it.type }
            .forEach { rosterMember ->
                var response = 4
                // Example: a roster player with an attendee record whose hasResponse is true and
                // rsvpResponse is 1 counts as going. A player with no record, or with hasResponse
                // false, stays at 4.
                attendees[rosterMember.personaId.toString()]?.takeIf { it.hasResponse }?.rsvpResponse?.let {
                    response = it
                }
                // The lookup only finds a SwitchStatus for the keys 1 to 4 put in init.
                switchStates[response].incCount()
            }
    }

    fun sendPressed(enabledSwitchesArray: List<Int>) {
        // An empty selection is checked before info, so the error dialog shows even before the
        // data loads.
        if (enabledSwitchesArray.isEmpty()) {
            val resId = if ("player" == playerType) {
                R.string.rsvp_reminder_empty_players_error
            } else {
                R.string.rsvp_reminder_empty_staff_error
            }
            showDialogLiveData.value = context.getString(resId)
        } else {
            if (!::info.isInitialized) return
            // Example: [1, 4] becomes ["yes", "no_response"]. Any key other than 1, 2 or 3 maps to
            // "no_response".
            val enabledSwitches = enabledSwitchesArray.map {
                when (it) {
                    1 -> "yes"
                    2 -> "no"
                    3 -> "maybe"
                    else -> "no_response"
                }
            }
            progressIndicatorLiveData.value = true to context.getString(R.string.sending)

            onClearedDisposable.add(
                repo.sendReminders(enabledSwitches, playerType, info.teamData.team)
                    .doFinally {
                        // doFinally runs after both success and error, so the progress indicator
                        // is always cleared.
                        progressIndicatorLiveData.value = false to null
                    }
                    .subscribe({
                        val message = context.getString(R.string.rsvp_reminder_success)
                        userFeedback.value = UserFeedback(message, msecs = 1000)
                    }, {
                        val message = context.getString(R.string.rsvp_reminder_error)
                        userFeedback.value = UserFeedback(message, error = true)
                    })
            )
        }
    }

    /**
     * The analytics label is chosen from the same key scheme as switchStates, and any unknown type
     * is logged as the no-response toggle.
     */
    fun switchPressed(type: Int) {
        val switchName = when (type) {
            1 -> "Yes Toggle"
            2 -> "No Toggle"
            3 -> "Maybe Toggle"
            else -> "No Response Toggle"
        }
        // Reads info, so nothing is logged before repo.data has emitted.
        if (!::info.isInitialized) return
        analyticsUtils.rsvpEvent(info.event.isEvent, switchName)
    }

    /**
     * count is declared in the body, not the constructor, so the generated equals, hashCode and
     * toString ignore it.
     */
    data class SwitchStatus(
        private val type: Int,
        @StringRes private val countRes: Int,
        private val enabledIfHasCount: Boolean = false
    ) {
        var count: Int = 0
            set(value) {
                field = value
            }
            get() {
                return field
            }

        /**
         * A switch is usable only when at least one roster member falls into its response group.
         */
        val enabled: Boolean
            get() = count > 0

        /**
         * Only maybe (3) and no response (4) pass true in init, so only those switches default to
         * on, and only when their count is above zero.
         */
        val switchDefault: Boolean
            get() = count > 0 && enabledIfHasCount

        fun incCount() = count++

        fun getCountText(context: Context): String =
            context.getString(countRes, count)
    }

    /**
     * initText reads info and playerType. Any playerType other than "player" is labelled as staff.
     */
    private fun initText() {
        val sendToText = context.getString(
            R.string.rsvp_reminder_header_send_to,
            if (playerType == "player") context.getString(R.string.players) else context.getString(R.string.staff)
        )
        val headerDetailsText = context.getString(
            R.string.rsvp_reminder_header_details,
            if (info.event.isGame) context.getString(R.string.game) else context.getString(R.string.event)
        )
        val detailsInfoText = getEventInformation()
        val toolbarTitle = info.teamData.team.name ?: ""
        val toolbarSubtitle = context.getString(R.string.rsvp_send_reminders)

        stateLiveData.value = State(switchStates, sendToText, headerDetailsText, detailsInfoText, toolbarTitle, toolbarSubtitle)
    }

    /**
     * The sections are appended in a fixed order. Only the opponent line can be absent at the
     * start, which is why the when and time helpers add a newline only if text already exists.
     */
    private fun getEventInformation(): SpannableString {
        val sb = SpannableStringBuilder()
        // The local copy resolves the lazy context once and passes it to each helper.
        val context = context

        appendOpponentInformation(context, sb)
        appendWhenInformation(context, sb)
        appendTimeInformation(context, sb)
        appendUniformInformation(context, sb)
        appendWhereInformation(context, sb)
        appendNotesInformation(context, sb)

        return SpannableString(sb)
    }

    private fun appendOpponentInformation(context: Context, sb: SpannableStringBuilder) {
        // Nothing is appended when there is no opponent or the opponent has no name.
        if (csEventInfoAggregator.opponent != null) {
            csEventInfoAggregator.opponent?.name?.let {
                sb.append(getBoldSpannableString(context, R.string.rsvp_reminder_info_opponent))
                sb.append(context.getString(R.string.rsvp_reminder_info_vs))
                sb.append(it)
            }
        }
    }

    /**
     * After this method runs, the builder is never empty, so the later sections prepend "\n"
     * without checking.
     */
    private fun appendWhenInformation(context: Context, sb: SpannableStringBuilder) {
        if (sb.isNotEmpty()) {
            sb.append("\n")
        }
        sb.append(getBoldSpannableString(context, R.string.rsvp_reminder_info_when))
        sb.append(
            DateUtils.getDateFormatLong(context, DateUtils.zonedDateTimeFromDate(event.start_date_time))
        )
    }

    private fun appendTimeInformation(context: Context, sb: SpannableStringBuilder) {
        if (sb.isNotEmpty()) {
            sb.append("\n")
        }
        sb.append(getBoldSpannableString(context, R.string.rsvp_reminder_info_time))
        // A TBD time takes priority over the all-day flag, and only a timed event gets a time
        // range and an arrival time.
        if (csEventInfoAggregator.tbdTime) {
            sb.append(TBD)
        } else {
            if (csEventInfoAggregator.allDayEvent) {
                sb.append(ScheduleUtils.getAllDayEvent())
            } else {
                val eventStartTime = event.startTimeAsZonedDateTime
                sb.append(
                    DateUtils.getTimeFormat(context, eventStartTime, event.endTimeAsZonedDateTime)
                )

                // The arrival time is the start minus arrivalTimeInt minutes. Example: a start of
                // 18:00 with arrivalTimeInt 30 gives 17:30.
                sb.append(
                    context.getString(
                        R.string.rsvp_reminder_arrival_time,
                        DateUtils.getTimeFormat(
                            context,
                            eventStartTime.minusMinutes(csEventInfoAggregator.arrivalTimeInt.toLong())
                        )
                    )
                )
            }
        }
    }

    private fun appendUniformInformation(context: Context, sb: SpannableStringBuilder) {
        // The uniform line is added whenever the value is non-null, even if it is empty.
        csEventInfoAggregator.uniform?.let {
            sb.append("\n")
            sb.append(getBoldSpannableString(context, R.string.rsvp_reminder_info_uniform))
            sb.append(it)
        }
    }

    private fun appendWhereInformation(context: Context, sb: SpannableStringBuilder) {
        // The address line is skipped for both null and empty addresses.
        if (!csEventInfoAggregator.locationAddress.isNullOrEmpty()) {
            sb.append("\n")
            sb.append(getBoldSpannableString(context, R.string.rsvp_reminder_info_where))
            sb.append(csEventInfoAggregator.locationAddress)
        }
    }

    private fun appendNotesInformation(context: Context, sb: SpannableStringBuilder) {
        // As with the uniform, only null notes are skipped.
        csEventInfoAggregator.notes?.let {
            sb.append("\n")
            sb.append(getBoldSpannableString(context, R.string.rsvp_reminder_info_team_notes))
            sb.append(it)
        }
    }

    companion object {
        private const val TBD = "TBD"
        private val TAG = RsvpReminderViewModel::class.simpleName
    }
}
