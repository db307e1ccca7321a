/*
 * Drives the create-and-edit screen for a team event, keeping all form state in the inherited
 * `data` object and publishing it to the view through LiveData fields. Setup fills `data` either
 * with defaults (`setupCreation`) or from the stored `eventInfo` (`setupEdition`), and input
 * callbacks then reformat its display strings and toggle time visibility. When
 * `completeDataAndSendIt` runs, `completeDataBeforeSending` turns the recurrence UI settings into
 * a `RecurringInfo`. The code then creates a new event or picks one of several update paths, and
 * each path subscribes to a repository Rx call whose disposable is added to `onClearedDisposable`.
 * Results feed navigation, feedback, a return intent and, for series still being processed, a
 * pending task handed to `FirestoreTaskManager`.
 */
package com.brareno.android.app.team.events.crud.event

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.brareno.android.app.R
import com.brareno.android.app.team.events.EventDetailActivity
import com.brareno.android.app.team.events.crud.BaseEventCrudViewModel
import com.brareno.android.app.team.events.crud.RecurringInfo
import com.brareno.android.app.team.events.crud.RecurringRules
import com.brareno.android.core.api.realm.models.v2.Event2
import com.brareno.android.core.api.realm.models.v2.getTimeZoneForEvents
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.broadcast.BroadCastIntentGlobal
import com.brareno.android.core.domain.CrudOperation
import com.brareno.android.core.domain.EventUpdatePendingTask
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.core.repositories.firestore.FirestoreTaskManager
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.feedback.SnackBarEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.realm.RealmObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Handles one event of one team, and also supplies the frequency strings and recurrence flags that
 * the `RecurringRules` text builders read.
 */
class EventCrudViewModel(val teamId: String, val eventId: String) : BaseEventCrudViewModel(teamId, eventId), RecurringRules, RealmInteractor {

    companion object {
        private val TAG = EventCrudViewModel::class.java.simpleName
        /**
         * Position in `recurTypeKeys` of the second weekly entry, which means every two weeks.
         */
        private const val REPEAT_2_WEEK_INDEX = 2
        /**
         * Values of `monthRepeatTypeIndex`: 0 repeats on the same day number each month, and 1
         * repeats on a weekday position within the month.
         */
        const val DAY_OF_MONTH_INDEX = 0
        const val DAY_OF_WEEK_INDEX = 1
        /**
         * Values posted to `launchRepeatEventDlgLiveData`, which tell the dialog whether the
         * recurrence rule itself was changed.
         */
        const val EVENT_ID_DOESNT_CHANGE = 0
        const val EVENT_ID_CHANGES = 1
    }

    /**
     * Resolved lazily by Koin, with this team and event id passed as parameters.
     */
    private val repository: EventCrudRepository by inject { parametersOf(teamId, eventId) }
    private val firestoreTaskManager: FirestoreTaskManager by inject()

    val hideEventStatusLiveData = SingleLiveEvent<Boolean>()
    val disableTbdSwitchLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val disableAllDaySwitchLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val endTimeVisibilityLiveData = SingleLiveEvent<Boolean>()
    /**
     * Carries `EVENT_ID_CHANGES` or `EVENT_ID_DOESNT_CHANGE` to the view that asks how to apply an
     * edit to a series.
     */
    val launchRepeatEventDlgLiveData = SingleLiveEvent<Int>()
    val launchOnlyCurrentEventDlgLiveData = SingleLiveEvent<Boolean>()
    /**
     * Receives the pending task registered when a series update is still being processed on the
     * server.
     */
    val showInProgressState = SingleLiveEvent<EventUpdatePendingTask>()

    /**
     * `eventStatusKeys` and `eventStatus` are read with the same `statusIndex`, so both resource
     * arrays must list the statuses in the same order.
     */
    private val eventStatusKeys: Array<String>
    private val eventStatus: Array<String>
    /**
     * Order is daily, weekly, weekly, monthly, and the `recurs*` getters at the end of the class
     * depend on indices 0 to 3 meaning exactly this.
     */
    private val recurTypeKeys: Array<String>
    private val recurDaysKeys: Array<String>
    private val recurMonthlyTypeKeys: Array<String>
    private val doesNotRepeatText: String

    init {
        eventStatusKeys = context.resources.getStringArray(R.array.event_status_keys)
        eventStatus = context.resources.getStringArray(R.array.event_status)
        // Weekly appears twice: index 2 is the every-two-weeks option
        recurTypeKeys = arrayOf(dailyString, weeklyString, weeklyString, monthlyString)
        recurDaysKeys = context.resources.getStringArray(R.array.days_week_keys)
        recurMonthlyTypeKeys = context.resources.getStringArray(R.array.repeating_monthly_event_types_keys)
        doesNotRepeatText = context.resources.getString(R.string.does_not_repeat)
        // Called after every array and string above is assigned, so any setup it reaches through
        // the overridden methods can already read them.
        initCrud(R.string.event_new_subtitle, R.string.event_edit_subtitle)
    }

    /**
     * Status lookup comes after the data copy, and `initAdditionalParameters` reads
     * `eventInfo.allowRecurrenceUpdates`, before the filled `data` is published once.
     */
    override fun setupEdition() {
        setupDataFromEvent()
        setupStatus()
        initAdditionalParameters()

        initStateLiveData.value = data
    }

    /**
     * Sending stays disabled whenever the title is empty.
     */
    override fun inputChanged() {
        super.inputChanged()
        sendEnabledLiveData.value = validate()
    }

    override fun send() {
        super.send()
        verifyVenuesIfNeed()
    }

    /**
     * Turning TBD on hides and clears both times and locks the all-day switch. Turning it off
     * restores a start and one-hour end from the current start.
     */
    override fun handleTbdSwitchChange(checked: Boolean) {
        handleVisibilityOfTime(!checked)
        disableAllDaySwitchLiveData.value = checked
    }

    /**
     * Rebuilds the display strings from the chosen date-times and recomputes the repeat summary
     * before pushing `data` to the view.
     */
    override fun updateDataFromUserInput() {
        data.startDateTime?.let {
            data.startDate = DateUtils.getDateOnlyWithYearFormatFriendly(context, it)
            data.startTime = DateUtils.getTimeFormat(context, it)

            // When a recurring event is edited and its start moves away from the stored start, the
            // series start follows it. For example, moving the start to the next day also moves
            // `recurringUIConfig.startDateTime` to that day.
            if (!createMode && data.isRecurring && it != eventInfo.tzStartTime) {
                data.recurringUIConfig?.startDateTime = it.toLocalDateTime()
            }
        }

        // An end cleared by `clearTime` shows as an empty string.
        data.endTime = data.endDateTime?.let {
            DateUtils.getTimeFormat(context, it)
        } ?: ""

        data.repeatRuleText = if (data.isRecurring) {
            getRecurRuleString(data.startDateTime)
        } else {
            doesNotRepeatText
        }

        setStateLiveData.value = data
    }

    /**
     * A new event starts at the next full hour in the team's event time zone, and its status
     * picker is hidden.
     */
    override fun setupCreation() {
        initDefaultTime(null)
        initTimezone()
        initAdditionalParameters()

        initStateLiveData.value = data

        hideEventStatusLiveData.value = true
    }

    @VisibleForTesting
    internal fun completeDataBeforeSending() {
        data.currentStatusName = eventStatusKeys[data.statusIndex]
        data.recurringUIConfig?.let {
            // A missing type index falls back to 0, which is daily.
            val selectedRecurType = recurTypeKeys[data.recurringUIConfig?.recurTypeIndex ?: 0]
            data.recurInfo = RecurringInfo().apply {
                frequency = selectedRecurType
                // Only weekly at index 2 gets interval 2. Index 1 (weekly), daily and monthly all
                // get 1.
                interval = if (selectedRecurType == weeklyString && it.recurTypeIndex != REPEAT_2_WEEK_INDEX) {
                    1
                } else if (selectedRecurType == weeklyString) {
                    2
                } else {
                    1
                }
                if (selectedRecurType == weeklyString) {
                    setRecursOnFields(this, it)
                }
                startDateTime = it.startDateTime
                // The series end is the chosen end date at the series start's time of day, and it
                // stays null when no end date is set.
                endDateTime = it.endDate?.atTime(it.startDateTime?.toLocalTime())

                if (selectedRecurType == monthlyString) {
                    data.startDateTime?.let { startDT ->
                        if (it.monthRepeatTypeIndex == DAY_OF_MONTH_INDEX) {
                            monthDay = startDT.dayOfMonth
                            dayStep = 0
                        } else {
                            // The weekday mode flags the start's weekday, sets `monthDay` to 0,
                            // and stores one more than `RecurringRules.indexDoWInMonth` of the
                            // start date as `dayStep`.
                            setSpecificRecursOnField(this)

                            monthDay = 0
                            val ldt = startDT.toLocalDate()
                            dayStep = RecurringRules.indexDoWInMonth(ldt) + 1

                        }
                    }
                }
                // Duration is in minutes and is 0 for all-day or TBD events. For example, 18:00 to
                // 19:30 gives 90.
                duration = if (data.allDay || data.tbd) {
                    0
                } else {
                    ChronoUnit.MINUTES.between(data.startDateTime, data.endDateTime)
                }
            }
        }
    }

    /**
     * Slot 0 is Sunday through slot 6 for Saturday, the same mapping `constructRecurringConfig`
     * uses when reading a stored rule.
     */
    private fun setRecursOnFields(info: RecurringInfo, config: RecurringUIConfig) {
        info.apply {
            recursOnSunday = config.daysSelected[0]
            recursOnMonday = config.daysSelected[1]
            recursOnTuesday = config.daysSelected[2]
            recursOnWednesday = config.daysSelected[3]
            recursOnThursday = config.daysSelected[4]
            recursOnFriday = config.daysSelected[5]
            recursOnSaturday = config.daysSelected[6]
        }
    }

    /**
     * Sets only the flag for the start date's weekday and leaves the other six flags as they are.
     */
    private fun setSpecificRecursOnField(info: RecurringInfo) {
        data.startDateTime?.apply {
            when (dayOfWeek) {
                DayOfWeek.SUNDAY -> info.recursOnSunday = true
                DayOfWeek.MONDAY -> info.recursOnMonday = true
                DayOfWeek.TUESDAY -> info.recursOnTuesday = true
                DayOfWeek.WEDNESDAY -> info.recursOnWednesday = true
                DayOfWeek.THURSDAY -> info.recursOnThursday = true
                DayOfWeek.FRIDAY -> info.recursOnFriday = true
                DayOfWeek.SATURDAY -> info.recursOnSaturday = true
                null -> {
                }
            }
        }
    }

    /**
     * Shows progress and disables sending first, so a second tap cannot start another request.
     */
    private fun createNewEvent() {
        setSendingIndicator()
        createEvent().addTo(onClearedDisposable)
    }

    /**
     * Creates a series when the form is recurring and a single event otherwise. Any error shows
     * the generic create message without inspecting the throwable.
     */
    private fun createEvent(): Disposable {
        val subscribeOnSuccess = Consumer<RealmObject> { createSuccess(it) }
        val subscribeOnError = Consumer<Throwable> { showCreateError() }

        return (if (!data.isRecurring) {
            repository.create(data)
        } else {
            repository.createRecurring(data)
        }).subscribe(subscribeOnSuccess, subscribeOnError)
    }

    @VisibleForTesting
    internal fun saveEditedEvent() {

        if (eventInfo.isRecurring && data.isRecurring) {
            launchRepeatEventDlgLiveData.value = if (eventIdChangesWithUpdate()) {
                EVENT_ID_CHANGES
            } else {
                EVENT_ID_DOESNT_CHANGE
            }
            return
        }

        if (!data.enableRecurrenceField) {
            launchOnlyCurrentEventDlgLiveData.value = true
            return
        }

        if (!eventInfo.isRecurring && !data.isRecurring) {
            saveEvent()
            return
        }

        if (!eventInfo.isRecurring) {
            saveSingleEventAsRecurring()
            return
        }

        launchRepeatEventDlgLiveData.value = EVENT_ID_CHANGES
    }

    /**
     * Compares the stored rule with the one built by `completeDataBeforeSending` using the `!=`
     * operator, which relies on `RecurringInfo` equality.
     */
    private fun eventIdChangesWithUpdate() = eventInfo.recurInfo != data.recurInfo

    /**
     * Updates only this event.
     */
    private fun saveEvent() {
        setSendingIndicator()
        updateEvent().addTo(onClearedDisposable)
    }

    /**
     * Applies the edit to the series, passing the inherited `principals`.
     */
    private fun saveThisAndAllFutureEventsInSeries() {
        setSendingIndicator()
        repository.updateSeries(data, principals).subscribe(
                { editSuccess(it) },
                { showEditError() }
        ).addTo(onClearedDisposable)
    }

    private fun saveSingleEventAsRecurring() {
        setSendingIndicator()
        repository.updateSingleAsRecurring(data).subscribe(
                { editSuccess(it) },
                { showEditError() }
        ).addTo(onClearedDisposable)
    }

    /**
     * The indicator value pairs visibility with its message text.
     */
    private fun setSendingIndicator() {
        progressIndicatorLiveData.value = true to context.getString(R.string.sending)
        sendEnabledLiveData.value = false
    }

    private fun updateEvent(): Disposable {
        return repository.update(data).subscribe(
                { editSuccess(it) },
                { showEditError() }
        )
    }

    /**
     * Series still processing get a pending create task before the screen closes, and the success
     * message shows for 2000 ms.
     */
    private fun createSuccess(eventResult: Any) {
        if (eventResult is EventSeries && eventResult.isUpdateInProgress) {
            registerNewPendingTask(eventResult, CrudOperation.CREATE)
        }
        navigateUpLiveEvent.value = true
        progressIndicatorLiveData.value = false to ""
        userFeedback.value = UserFeedback(context.getString(R.string.event_created), msecs = 2000)
    }

    private fun showCreateError() {
        progressIndicatorLiveData.value = false to ""
        userFeedback.value = UserFeedback(context.getString(R.string.error_create_event), true)
        sendEnabledLiveData.value = true
    }

    /**
     * `getResultFromResponse` runs first, so its feedback and pending-task work happen before the
     * return intent is built.
     */
    private fun editSuccess(eventResult: Any) {
        returnResult.value = getResultFromResponse(eventResult) to getReturnIntent(eventResult)
        progressIndicatorLiveData.value = false to ""
        checkGooglePlayRating()
    }

    /**
     * An in-progress series registers an update task, broadcasts an in-progress snackbar,
     * publishes the task and returns `RESULT_IN_PROGRESS`. Any other result shows the saved
     * message and returns `RESULT_OK`.
     */
    private fun getResultFromResponse(eventResult: Any) = if (eventResult is EventSeries && eventResult.isUpdateInProgress) {
        val eventUpdatePendingTask = registerNewPendingTask(eventResult, CrudOperation.UPDATE)
        context.sendBroadcast(BroadCastIntentGlobal.getSnackBarEventIntent(SnackBarEvent.SnackBarEventType.IN_PROGRESS, null))

        showInProgressState.value = eventUpdatePendingTask

        EventDetailActivity.RESULT_IN_PROGRESS
    } else {
        userFeedback.value = UserFeedback(context.getString(R.string.event_saved), msecs = 2000)
        Activity.RESULT_OK
    }

    /**
     * Requires both the series `id` and `task_id`, and the `!!` operators throw if either is null.
     */
    private fun registerNewPendingTask(eventResult: EventSeries, crudOperation: CrudOperation): EventUpdatePendingTask {
        val documentId = eventResult.id!!
        val taskId = eventResult.task_id!!
        val eventUpdatePendingTask = EventUpdatePendingTask(taskId, documentId, teamId, eventId, crudOperation)
        firestoreTaskManager.addPendingTask(eventUpdatePendingTask)
        return eventUpdatePendingTask
    }

    /**
     * Every intent wraps a team intent aimed at `EventDetailActivity`. An `Event` is identified by
     * id and start time, and an `EventSeries` by its task id. Any other result is cast to `Event2`
     * and identified by its two ids and its UTC start.
     */
    private fun getReturnIntent(result: Any): Intent {
        val teamIntent = TeamIntent.Builder().let {
            it.setClass(EventDetailActivity::class.java)
            it.setTeamId(teamId)
            it.build(context)
        }
        return when (result) {
            is Event -> EventIntent.Builder().setEventId(result.id!!).setStartTime(result.start_date_time).setTeamIntent(teamIntent).build()
            is EventSeries -> EventIntent.Builder().setTaskId(result.task_id!!).setTeamIntent(teamIntent).build()
            else -> {
                val event = result as Event2
                EventIntent.Builder().setNginEventId(event.id).setInternalEventId(event.eventId).setStartTime(event.utc_start_date_time!!).setTeamIntent(teamIntent).build()
            }
        }
    }

    /**
     * Turns sending back on so the user can retry after a failure.
     */
    private fun showEditError() {
        SNLog.e(TAG, "error saving event")
        progressIndicatorLiveData.value = false to ""
        userFeedback.value = UserFeedback(context.getString(R.string.error_edit_event), true)
        sendEnabledLiveData.value = true
    }

    /**
     * Copies the stored event into the form. Missing location and description values become empty
     * strings, team notification starts off, and only team admins get the delete option.
     */
    override fun setupDataFromEvent() {
        with(data) {
            orgId = team.org_details?.id ?: 0
            title = eventInfo.eventTitle
            allDay = eventInfo.allDayEvent
            timezone = eventInfo.timezone
            startDateTime = eventInfo.tzStartTime
            endDateTime = eventInfo.tzEndTime
            startDateTime?.let {
                startDate = DateUtils.getDateOnlyWithYearFormatFriendly(context, it)
                startTime = DateUtils.getTimeFormat(context, it)
            }
            endDateTime?.let {
                endTime = DateUtils.getTimeFormat(context, it)
            }
            tbd = eventInfo.tbdTime
            // Only recurring events get a rule summary, a recurrence UI config and the series id.
            if (eventInfo.isRecurring) {
                repeatRuleText = eventInfo.getRecurRuleString(data.startDateTime)
                recurringUIConfig = constructRecurringConfig()
                csSeriesId = eventInfo.seriesId
            } else {
                repeatRuleText = doesNotRepeatText
            }
            locationName = eventInfo.locationName ?: ""
            locationAddress = eventInfo.locationAddress ?: ""
            locationDetails = eventInfo.locationDescription ?: ""
            locationVenueId = eventInfo.venueId ?: ""
            locationSubvenueId = eventInfo.subvenueId ?: ""
            locationLat = eventInfo.locationLat ?: ""
            locationLon = eventInfo.locationLon ?: ""
            description = eventInfo.description ?: ""
            sendTeamNotification = false
            enableDeleteOption = teamPermissions.admin
        }
    }

    /**
     * The first status key equal to the event's status sets `statusIndex`. If none matches,
     * `statusIndex` keeps its current value.
     */
    override fun setupStatus() {
        data.status = ArrayList(eventStatus.asList())
        for (i in eventStatusKeys.indices) {
            if (eventStatusKeys[i] == eventInfo.status) {
                data.statusIndex = i
                break
            }
        }
    }

    /**
     * With no start given, the start is now plus one hour, truncated to the hour, so 14:20 gives
     * 15:00. The end is always one hour after the start, so 15:00 gives 16:00.
     */
    private fun initDefaultTime(dtStart: ZonedDateTime?) {

        val start = dtStart ?: DateUtils.now().plusHours(1).truncatedTo(ChronoUnit.HOURS)

        data.startDate = DateUtils.getDateOnlyWithYearFormatFriendly(context, start)
        data.startDateTime = start
        data.startTime = DateUtils.getTimeFormat(context, start)

        val end = start.plusHours(1)
        data.endDateTime = end
        data.endTime = DateUtils.getTimeFormat(context, end)
    }

    private fun initTimezone() {
        data.timezone = nginTeam.getTimeZoneForEvents()
    }

    /**
     * Recurrence can always be edited on a new event, but on an existing one only when `eventInfo`
     * allows it.
     */
    private fun initAdditionalParameters() {
        data.orgId = team.org_details?.id ?: 0
        data.forcedWDSelectionBasedOnStartDate = false
        data.enableRecurrenceField = createMode || eventInfo.allowRecurrenceUpdates
    }

    /**
     * Enabling times rebuilds a start and one-hour end from the current start, while disabling
     * clears them. Both views follow the flag.
     */
    private fun handleVisibilityOfTime(isTimeEnabled: Boolean) {
        if (isTimeEnabled) {
            initDefaultTime(data.startDateTime)
            setStateLiveData.value = data
        } else {
            clearTime()
        }
        startTimeVisibilityLiveData.value = isTimeEnabled
        endTimeVisibilityLiveData.value = isTimeEnabled
    }

    /**
     * Keeps `startDateTime`, so the date stays shown while the times are blanked.
     */
    private fun clearTime() {
        data.startTime = ""
        data.endDateTime = null
        data.endTime = ""
    }

    /**
     * `allDay` is set immediately. The time visibility and TBD switch update run 100 ms later in
     * `viewModelScope`, and they are cancelled if the view model is cleared.
     */
    fun allDaySwitched(checked: Boolean) {
        data.allDay = checked

        viewModelScope.launch {
            delay(100)
            handleVisibilityOfTime(!checked)
            disableTbdSwitchLiveData.value = checked
        }
    }

    /**
     * Reverses `completeDataBeforeSending` for a stored rule. For weekly with interval 2,
     * `indexOf` finds the first weekly entry at 1, and the increment moves it to 2.
     */
    private fun constructRecurringConfig(): RecurringUIConfig {
        return RecurringUIConfig().apply {
            val recurringInfo = eventInfo.recurInfo

            startDateTime = recurringInfo.startDateTime
            recurTypeIndex = recurTypeKeys.indexOf(recurringInfo.frequency)
            if (recurringInfo.interval != 1) {
                recurTypeIndex++
            }
            daysSelected = BooleanArray(recurDaysKeys.size)
            daysSelected[0] = recurringInfo.recursOnSunday
            daysSelected[1] = recurringInfo.recursOnMonday
            daysSelected[2] = recurringInfo.recursOnTuesday
            daysSelected[3] = recurringInfo.recursOnWednesday
            daysSelected[4] = recurringInfo.recursOnThursday
            daysSelected[5] = recurringInfo.recursOnFriday
            daysSelected[6] = recurringInfo.recursOnSaturday

            recurringInfo.endDateTime?.let {
                ends = true
                endDate = it.toLocalDate()
            }

            if (recurringInfo.frequency == monthlyString) {
                // Only a positive `monthDay` with a zero `dayStep` maps back to the day-of-month
                // mode.
                monthRepeatTypeIndex = if (recurringInfo.monthDay > 0 && recurringInfo.dayStep == 0) {
                    DAY_OF_MONTH_INDEX
                } else {
                    DAY_OF_WEEK_INDEX
                }

            }
        }
    }

    /**
     * Selection 0 updates only this event, and any other value updates this and all future events
     * in the series.
     */
    fun saveRecurringEvent(selection: Int) {
        if (selection == 0) {
            saveEvent()
        } else {
            saveThisAndAllFutureEventsInSeries()
        }
    }

    private fun validate(): Boolean {
        return data.title.isNotEmpty()
    }

    /**
     * These literals fill `recurTypeKeys` and are compared with `RecurringInfo.frequency`, so they
     * must match the stored frequency values.
     */
    override val dailyString: String
        get() = "daily"

    override val monthlyString: String
        get() = "monthly"

    override val weeklyString: String
        get() = "weekly"

    /**
     * Empty when no recurrence config exists.
     */
    override val selectedDays: List<String>
        get() = data.recurringUIConfig?.getSelectedDaysList(recurDaysKeys) ?: emptyList()

    override val resources: Resources
        get() = context.resources

    /**
     * Data is completed before either path, since both read `data.recurInfo` and the status key.
     */
    override fun completeDataAndSendIt() {
        completeDataBeforeSending()
        if (createMode) {
            createNewEvent()
        } else {
            saveEditedEvent()
        }
    }

    override fun getMonthlyRecurText(recurType: String, date: LocalDate) = super.getMonthlyRecurText(recurType, date)

    /**
     * The next four indices mirror the order in `recurTypeKeys`.
     */
    override val recursDaily: Boolean
        get() = data.recurringUIConfig?.recurTypeIndex == 0

    override val recursWeekly: Boolean
        get() = data.recurringUIConfig?.recurTypeIndex == 1

    override val recursBiWeekly: Boolean
        get() = data.recurringUIConfig?.recurTypeIndex == REPEAT_2_WEEK_INDEX

    override val recursMonthly: Boolean
        get() = data.recurringUIConfig?.recurTypeIndex == 3

    override val recursMonthlyByDOM: Boolean
        get() = data.recurringUIConfig?.monthRepeatTypeIndex == DAY_OF_MONTH_INDEX

    override val recursMonthlyByDOW: Boolean
        get() = data.recurringUIConfig?.monthRepeatTypeIndex == DAY_OF_WEEK_INDEX

    override fun getRecurRuleString(time: ZonedDateTime?) = super.getRecurRuleString(time)

    override fun getWeeklyRepeatDays(days: String) = super.getWeeklyRepeatDays(days)
}
