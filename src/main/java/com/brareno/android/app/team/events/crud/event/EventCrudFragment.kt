/*
 * Drives a screen that either creates or edits a team event, chosen by the navigation arguments:
 * an eventId of "0" means create, and any other value means edit. onViewCreated sets the mode
 * first, then attaches listeners, then gets EventCrudViewModel from Koin with the team and event
 * ids, and only then binds its LiveData, so this order must hold. User input is written into
 * vmData and followed by viewModel.inputChanged(). The view model replies through LiveData that
 * refreshes the views (initState, setState), opens confirmation dialogs for recurring edits, or
 * moves to a processing screen.
 */
package com.brareno.android.app.team.events.crud.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.BaseEventCrudFragment
import com.brareno.android.app.team.events.crud.TimeDurationSelectFragment
import com.brareno.android.utils.extensions.afterTextChanged
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.views.ViewUtils
import com.brareno.android.views.dialog.DatePickerFragment
import com.brareno.android.views.dialog.TimePickerFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Serves as the click listener for its own pickers, so one onClick dispatches on the clicked
 * view's id.
 */
class EventCrudFragment : BaseEventCrudFragment<EventCrudViewModel>(), View.OnClickListener {
    override var type: String = "event"
    /**
     * Stays EVENT_CREATE unless onViewCreated finds a real eventId. setupListeners, initState,
     * setState and the analytics label all read it, so it must be set before setupListeners runs.
     */
    private var mode = EVENT_CREATE
    /**
     * Because setState assigns the all-day switch's isChecked while this listener is attached, a
     * programmatic change of the value also reaches allDaySwitched, not just a user tap.
     */
    private var allDayListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.allDaySwitched(isChecked)
    }

    /**
     * Evaluated once when the fragment is constructed, before onViewCreated sets mode from the
     * arguments; onViewCreated then sets the edit name in edit mode.
     */
    override var screenName: String = if (mode == EVENT_CREATE) SCREEN_NAME else EDIT_SCREEN_NAME

    /**
     * Runs on each emission of initStateLiveData. It fills the fields that setState leaves alone,
     * and skips blank or empty values so existing text stays.
     */
    private fun initState() {
        setState()
        requireView().findViewById<TextView>(R.id.tvNotifyTeamHelp).text =
            getString(R.string.event_crud_notify_team_help, type)

        vmData.apply {
            title?.takeIf { it.isNotBlank() }?.let {
                requireView().findViewById<TextInputLayout>(R.id.tilEventName).editText?.setText(it)
            }
            description?.takeIf { it.isNotBlank() }?.let {
                requireView().findViewById<TextInputLayout>(R.id.tilEventDescription).editText?.setText(it)
            }
            setLocationFields(locationName, locationDetails, locationAddress)
            // The spinner gets an adapter only when the status list is non-empty. The selection
            // comes from statusIndex, so that index must be within the list.
            status?.takeIf { it.isNotEmpty() }?.let {
                ArrayAdapter(requireContext(), R.layout.row_crud_spinner, it).also { adapter ->
                    adapter.setDropDownViewResource(R.layout.row_crud_spinner_dropdown)
                    requireView().findViewById<Spinner>(R.id.spEventStatus).adapter = adapter
                    requireView().findViewById<Spinner>(R.id.spEventStatus).setSelection(vmData.statusIndex)
                }
            }

            // When recurrence cannot be edited, a warning icon is drawn at the end of the repeats
            // label. The right padding becomes 16dp, converted to pixels for this device, and
            // tapping the label then opens the not-editable dialog instead of the editor.
            if (!enableRecurrenceField) {
                requireView().findViewById<TextView>(R.id.tvEventRepeats).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_warning,
                    0
                )
                requireView().findViewById<TextView>(R.id.tvEventRepeats).setPadding(
                    requireView().findViewById<TextView>(R.id.tvEventRepeats).paddingLeft,
                    requireView().findViewById<TextView>(R.id.tvEventRepeats).paddingTop,
                    ViewUtils.dpToPx(requireContext(), 16f),
                    requireView().findViewById<TextView>(R.id.tvEventRepeats).paddingBottom
                )
            }

            // Delete is offered only when both conditions hold, so it stays hidden in create mode
            // even if enableDeleteOption is true.
            requireView().findViewById<MaterialButton>(R.id.btnDelete)
                .setVisible(mode == EVENT_EDIT && enableDeleteOption)
        }
    }

    /**
     * Calls the base version first, then copies the date, time, timezone, recurrence and switch
     * values from vmData into the views. Blank strings are skipped, so a view keeps its previous
     * text.
     */
    override fun setState() {
        super.setState()
        vmData.apply {
            startDate?.takeIf { it.isNotBlank() }?.let {
                requireView().findViewById<TextView>(R.id.tvEventStartDate).text = it
            }
            startTime?.takeIf { it.isNotBlank() }?.let {
                requireView().findViewById<TextView>(R.id.tvEventStartTime).text = it
            }
            endTime?.takeIf { it.isNotBlank() }?.let {
                requireView().findViewById<TextView>(R.id.tvEventEndTime).text = it
            }
            timezoneText?.takeIf { it.isNotBlank() }?.let {
                requireView().findViewById<TextView>(R.id.tvEventTimezone).text = it
            }

            if (enableRecurrenceField) {
                repeatRuleText?.takeIf { it.isNotBlank() }?.let {
                    requireView().findViewById<TextView>(R.id.tvEventRepeats).text = it
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvEventRepeats).setText(R.string.repeats)
            }
            // The cancel-repeat icon shows only while creating and only when a recurrence config
            // exists. Editing an event that has a config therefore still hides it.
            val showHideButton = if (recurringUIConfig == null || mode != EVENT_CREATE) View.GONE else View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivCancelRepeat).visibility = showHideButton

            // Setting isChecked here fires allDayListener or tbdListener whenever the value
            // actually changes.
            requireView().findViewById<SwitchCompat>(R.id.swEventAllDay).isChecked = allDay
            requireView().findViewById<SwitchCompat>(R.id.swEventTbd).isChecked = tbd
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = navArgs<EventCrudFragmentArgs>()
        val id = args.value.teamId
        val eventId = args.value.eventId
        // The string "0" is the only value that means create; any other id switches to edit mode,
        // sets the edit screen name and marks the form valid from the start.
        if (eventId != "0") {
            mode = EVENT_EDIT
            screenName = EDIT_SCREEN_NAME
            valid = true
        }
        // Must run after mode is known, because the status spinner listener is attached only in
        // edit mode. It runs before viewModel is assigned, which works only because the listeners
        // read viewModel when they are invoked.
        setupListeners()
        // Koin builds the view model with teamId and eventId as parameters. It has to exist before
        // bindViewModel subscribes to its LiveData.
        viewModel =
            getViewModel<EventCrudViewModel> {
                parametersOf(
                    id,
                    eventId,
                )
            }

        bindViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = toolbarNavManager.inflateContentView(inflater, R.layout.fragment_event_crud, this)

    /**
     * Every observer is tied to viewLifecycleOwner, so the subscriptions end when the view is
     * destroyed and are added again on the next onViewCreated.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.initStateLiveData.observe(viewLifecycleOwner) {
            initState()
        }

        viewModel.hideEventStatusLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<Spinner>(R.id.spEventStatus).visibility = View.GONE
        }

        viewModel.disableTbdSwitchLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<SwitchCompat>(R.id.swEventTbd).isEnabled = it.not()
        }

        viewModel.disableAllDaySwitchLiveData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwitchCompat>(R.id.swEventAllDay).isEnabled = it.not()
        })

        // Hiding the end time also clears its text. When it is shown again, it stays empty until
        // setState writes a non-blank value.
        viewModel.endTimeVisibilityLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvEventEndTime).visibility = if (it) View.VISIBLE else View.GONE

            if (!it) {
                requireView().findViewById<TextView>(R.id.tvEventEndTime).text = ""
            }
        }

        // The emitted integer decides the dialog variant: only the value 1 passes eventIdChanges
        // as true.
        viewModel.launchRepeatEventDlgLiveData.observe(viewLifecycleOwner) {
            showEditRepeatEventDialog(it)
        }

        viewModel.launchOnlyCurrentEventDlgLiveData.observe(viewLifecycleOwner) {
            showUpdatesAppliedOnlyToCurrentEventDialog()
        }

        // Opens the processing screen with the team, event, series and task ids. The pop-up
        // inclusive of eventCrudFragment removes this form from the back stack, so Back does not
        // return to it.
        viewModel.showInProgressState.observe(viewLifecycleOwner) {
            findNavController()
                .navigate(
                    EventCrudFragmentDirections.actionToProcessingState(it.teamId, it.eventId, it.seriesId, it.taskId),
                    NavOptions.Builder().setPopUpTo(R.id.eventCrudFragment, true).build()
                )
        }
    }

    /**
     * A null view or an id not listed here falls through without doing anything.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvEventStartDate -> {
                val dateChangedListener = object : DatePickerFragment.DateChangedListener {
                    override fun onDateChanged(
                        year: Int,
                        month: Int,
                        dayOfMonth: Int
                    ) {
                        // The start date gets the picked year, month and day, keeping its time.
                        // The end is rebuilt on the new start day with the end's own hour and
                        // minute and zero seconds; for example, an end of 18:30 stays at 18:30 on
                        // the new day, and a null end stays null.
                        vmData.apply {
                            //ZonedDateTime fields are final, so set by copy method
                            startDateTime = startDateTime?.withYear(year)?.withMonth(month)?.withDayOfMonth(dayOfMonth)
                            endDateTime = endDateTime?.let {
                                startDateTime?.withHour(it.hour)?.withMinute(it.minute)?.withSecond(0)?.withNano(0)
                            }
                        }

                        viewModel.inputChanged()
                    }
                }
                // The date picker opens only when a start exists; with a null startDateTime the
                // tap does nothing.
                vmData.startDateTime?.also {
                    DatePickerFragment.createAndShow(
                        it.toLocalDate(), null,
                        dateChangedListener, requireActivity().supportFragmentManager
                    )
                }
            }
            // Choosing a start time zeroes its seconds and always resets the end to one hour
            // later, dropping any end time chosen before. For example, a start of 14:15 gives an
            // end of 15:15.
            R.id.tvEventStartTime -> {
                TimePickerFragment().run {
                    setStart(vmData.startDateTime)
                    setTimeChangedListener { hourOfDay, minuteOfHour ->
                        vmData.startDateTime =
                            vmData.startDateTime?.withHour(hourOfDay)?.withMinute(minuteOfHour)?.withSecond(0)?.withNano(0)
                        vmData.endDateTime = vmData.startDateTime?.plusHours(1)
                        viewModel.inputChanged()
                    }
                    show(this@EventCrudFragment.requireActivity().supportFragmentManager, "timePicker")
                }
            }
            // Only the hour and minute of the existing end change, on the end's own date. If
            // endDateTime is null, it stays null after picking.
            R.id.tvEventEndTime -> {
                TimePickerFragment().run {
                    setStart(vmData.endDateTime)
                    setTimeChangedListener { hourOfDay, minuteOfHour ->
                        vmData.endDateTime =
                            vmData.endDateTime?.withHour(hourOfDay)?.withMinute(minuteOfHour)?.withSecond(0)?.withNano(0)
                        viewModel.inputChanged()
                    }
                    show(this@EventCrudFragment.requireActivity().supportFragmentManager, "timePicker")
                }
            }
            R.id.tvEventTimezone -> showTimeZonePicker()
            R.id.tvEventRepeats -> if (vmData.enableRecurrenceField) showRepeatingEventDialog() else showRecurrenceNotEditableDialog()
            // The duration picker starts from arrivalTimeInt, and the chosen value is written back
            // before the view model is told about the change.
            R.id.tv_event_arrival_time -> {
                TimeDurationSelectFragment.newInstance(
                    requireContext(),
                    TimeDurationSelectFragment.TimeDurationType.EVENT_ARRIVAL_TIME,
                    vmData.arrivalTimeInt
                ).also {
                    it.setChangeListener { time ->
                        vmData.arrivalTimeInt = time
                        viewModel.inputChanged()
                    }
                }.show(requireActivity().supportFragmentManager, "arrivalTimeDialog")
            }
            // Removing the recurrence config makes setState hide this icon on the next refresh,
            // since it needs a non-null config.
            R.id.ivCancelRepeat -> {
                vmData.recurringUIConfig = null
                viewModel.inputChanged()
            }
        }
    }

    /**
     * The event name updates vmData.title on every text change. The description has no listener
     * here and is copied by getState instead.
     */
    override fun setupListeners() {
        super.setupListeners()
        requireView().findViewById<SwitchCompat>(R.id.swEventAllDay).setOnCheckedChangeListener(allDayListener)
        requireView().findViewById<SwitchCompat>(R.id.swEventTbd).setOnCheckedChangeListener(tbdListener)
        requireView().findViewById<TextView>(R.id.tvEventStartDate).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvEventStartTime).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvEventEndTime).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvEventTimezone).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvEventRepeats).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivCancelRepeat).setOnClickListener(this)

        requireView().findViewById<TextInputLayout>(R.id.tilEventName).editText?.afterTextChanged {
            vmData.title = it
            viewModel.inputChanged()
        }
        // The status spinner reports selections only in edit mode. In create mode, statusIndex is
        // not changed from here.
        if (mode == EVENT_EDIT) {
            requireView().findViewById<Spinner>(R.id.spEventStatus).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        vmData.statusIndex = position
                        viewModel.inputChanged()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        }
    }

    /**
     * Copies the current name and description text into vmData after the base class has gathered
     * its own fields.
     */
    override fun getState() {
        super.getState()
        vmData.apply {
            title = requireView().findViewById<TextInputLayout>(R.id.tilEventName).editText?.text.toString()
            description = requireView().findViewById<TextInputLayout>(R.id.tilEventDescription).editText?.text.toString()
        }
    }

    /**
     * The analytics label depends on the mode: creating sends the first notification, while
     * editing resends it.
     */
    override fun onSendTeamNotificationToggleChanged() {
        analyticsUtils.rsvpEvent(true, if (mode == EVENT_CREATE) "Send RSVP Notification" else "Resend RSVP Notification")
    }

    /**
     * An existing recurring config is restored into the dialog. Otherwise the dialog is seeded
     * with the start date. Only the Yes answer stores the new config, and No leaves vmData
     * unchanged.
     */
    private fun showRepeatingEventDialog() {
        val repeatFrag = RepeatingEventFragment(vmData.forcedWDSelectionBasedOnStartDate)
        if (vmData.isRecurring) {
            repeatFrag.setStoredState(vmData.recurringUIConfig)
        } else {
            repeatFrag.setStartDate(vmData.startDateTime?.toLocalDateTime())
        }
        repeatFrag.setRepeatingEventListener(object : RepeatingEventFragment.ReapeatingEventDialogListener {
            override fun onRepeatingEventDialogYes() {
                vmData.recurringUIConfig = repeatFrag.getRecurConfig()
                viewModel.inputChanged()
            }

            override fun onRepeatingEventDialogNo() {
            }
        })
        repeatFrag.show(requireActivity().supportFragmentManager, "repeatDialog")
    }

    private fun showRecurrenceNotEditableDialog() {
        EventEditCannotChangeRecurrenceDialog.show(context = requireContext())
    }

    /**
     * Yes forwards the option picked in the dialog to saveRecurringEvent; No does nothing, so
     * nothing is saved.
     */
    private fun showEditRepeatEventDialog(whatHappensWithEventId: Int) {
        EventEditRecurringDialog.show(
            eventIdChanges = whatHappensWithEventId == 1,
            context = requireContext(),
            listener = object : EventEditRecurringDialog.Listener {
                override fun onEventEditRecurringDialogYes(selectedOption: Int) {
                    viewModel.saveRecurringEvent(selectedOption)
                }

                override fun onEventEditRecurringDialogNo(selectedOption: Int) {
                }
            }
        )
    }

    /**
     * Confirming here always saves with option 0; cancelling leaves the edit unsaved.
     */
    private fun showUpdatesAppliedOnlyToCurrentEventDialog() {
        EventEditWillApplyOnlyToCurrentEventDialog.show(
            context = requireContext(),
            listener = object : EventEditWillApplyOnlyToCurrentEventDialog.Listener {
                override fun onEventEditRecurringDialogUpdate() {
                    viewModel.saveRecurringEvent(0)
                }

                override fun onEventEditRecurringDialogCancel() {}
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The two mode constants are only compared with mode for equality, and the screen names are
     * the values given to screenName.
     */
    companion object {
        private const val EVENT_CREATE = 235
        private const val EVENT_EDIT = 904
        private const val SCREEN_NAME = "Create Event Page"
        private const val EDIT_SCREEN_NAME = "Edit Event Page"
    }
}
