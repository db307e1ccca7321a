/*
 * Runs a dialog where the user sets how an event repeats: one of four repeat-type indexes,
 * weekdays for types 1 and 2, a monthly rule for type 3, and an end date. onCreateDialog inflates
 * the layout and wires the spinners and checkboxes. Selecting a type runs setupViewsForType, which
 * shows the matching controls and proposes an end date. Pressing Done captures the controls into a
 * RecurringUIConfig before calling the listener; the caller reads it with getRecurConfig. A config
 * passed in through setStoredState is put back into the views when the dialog is built.
 */
package com.brareno.android.app.team.events.crud.event

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridLayout
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.RecurringRules
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.views.dialog.DatePickerFragment

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class RepeatingEventFragment() : DialogFragment() {
    /**
     * The flag goes into the arguments, so the fragment manager can create the dialog again after
     * a rotation or process restore.
     */
    constructor(forcedWDSelectionBasedOnStartDate: Boolean) : this() {
        arguments = Bundle().apply { putBoolean(ARG_FORCED_WD_SELECTION, forcedWDSelectionBasedOnStartDate) }
    }

    /**
     * Reads from the arguments, so the fragment must have arguments by the time this is read; the
     * Boolean constructor sets them.
     */
    val forcedWDSelectionBasedOnStartDate: Boolean
        get() = requireArguments().getBoolean(ARG_FORCED_WD_SELECTION)

    /**
     * Yes is called after storeState has run, so getRecurConfig already holds the chosen values;
     * No leaves any stored config unchanged.
     */
    interface ReapeatingEventDialogListener {
        fun onRepeatingEventDialogYes()
        fun onRepeatingEventDialogNo()
    }
    /**
     * Must be set through setRepeatingEventListener before either button is pressed.
     */
    private lateinit var listener: ReapeatingEventDialogListener
    private var dlgView: View? = null
    /**
     * The last type applied by setupViewsForType; -1 makes the next call treat any type as a
     * change.
     */
    private var previousType: Int = 0
    private var startDate: LocalDate? = null
    private var startDateTime: LocalDateTime? = null
    private var endDate: LocalDate? = null
    private var stored: RecurringUIConfig? = null
    private lateinit var checkBoxes: Array<CheckBox?>
    private lateinit var days: Array<String>
    private var never: String? = null
    private var ofMonth: String? = null


    /**
     * The start date is taken from the config first, so the views built later use the same start
     * date as the restored rule.
     */
    fun setStoredState(recurConfig: RecurringUIConfig?) {
        setStartDate(recurConfig?.startDateTime)
        stored = recurConfig
    }

    /**
     * Without a stored config, this builds one from the current views, which needs the dialog to
     * have been created.
     */
    fun getRecurConfig(): RecurringUIConfig? {
        if (stored == null) {
            storeState()
        }
        return stored
    }

    fun setStartDate(start: LocalDateTime?) {
        startDateTime = start
        startDate = start?.toLocalDate()
        // Kept in the arguments as well, for the dialog created again after recreation
        arguments?.putSerializable(ARG_START_DATE_TIME, start)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // After recreation, only the arguments still hold the start date.
        if (startDateTime == null) setStartDate(arguments?.getSerializable(ARG_START_DATE_TIME) as LocalDateTime?)

        val activity = requireActivity()
        // These strings must be loaded before setupViews runs, because referenceCBViews sizes the
        // checkbox array from days.
        never = activity.getString(R.string.never)
        ofMonth = activity.getString(R.string.ofmonth)
        days = activity.resources.getStringArray(R.array.abbrev_days_week)

        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        dlgView = inflater.inflate(R.layout.dialog_repeat_event, null, false)
        // The view is inflated here rather than in onCreateView, so onViewCreated is called by
        // hand to set up the controls.
        dlgView?.let { onViewCreated(it, savedInstanceState) }
        builder.setTitle(R.string.event_repeats_title)
            .setView(dlgView)
            .setCancelable(false)
            .setPositiveButton(R.string.done) { dialog, id ->
                storeState()
                listener.onRepeatingEventDialogYes()
            }
            .setNegativeButton(R.string.cancel) { dialog, id ->
                listener.onRepeatingEventDialogNo()
            }
        return builder.create()
    }

    /**
     * Returns the layout inflated in onCreateDialog.
     */
    override fun getView(): View? {
        return dlgView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()
        setupViews(context)
    }


    fun setRepeatingEventListener(l: ReapeatingEventDialogListener) {
        listener = l
    }

    private fun setupViews(context:Context) {
        val types = dlgView!!.findViewById<Spinner>(R.id.spEventRepeatType)
        val dataAdapter = ArrayAdapter.createFromResource(context, R.array.repeating_event_types, R.layout.row_spinner_dropdown_item)
        types.setAdapter(dataAdapter)
        referenceCBViews()
        setupListeners()
        if (stored == null) {
            // Set to -1 so setupViewsForType treats the default type as new, proposing an end date
            // and writing it into the field.
            previousType = -1
            types.setSelection(DEFAULT_REPEAT_TYPE, false) //triggers listener logic...
            setupViewsForType(DEFAULT_REPEAT_TYPE)
        } else {
            restoreState()
        }
    }

    private fun referenceCBViews() {
        // Checkbox i is labelled with days[i]; setupDayCheckboxes treats index 0 as Sunday and 1
        // to 6 as Monday to Saturday.
        checkBoxes = arrayOfNulls(days.size)
        checkBoxes[0] = dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).findViewById(R.id.cb_day0)
        checkBoxes[1] = dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).findViewById(R.id.cb_day1)
        checkBoxes[2] = dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).findViewById(R.id.cb_day2)
        checkBoxes[3] = dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).findViewById(R.id.cb_day3)
        checkBoxes[4] = dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).findViewById(R.id.cb_day4)
        checkBoxes[5] = dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).findViewById(R.id.cb_day5)
        checkBoxes[6] = dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).findViewById(R.id.cb_day6)

        for (i in days.indices) { //label each checkbox with its day abbreviation
            if (checkBoxes[i] != null) checkBoxes[i]?.setText(days[i])
        }
    }

    private fun setupListeners() {
        dlgView!!.findViewById<Spinner>(R.id.spEventRepeatType).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                setupViewsForType(position)
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        })

        dlgView!!.findViewById<EditText>(R.id.etEventEndDate).setOnFocusChangeListener() { _, hasFocus ->
            if (hasFocus) {
                // Removing focus at once means a later tap focuses the field again and reopens the
                // picker.
                dlgView!!.findViewById<EditText>(R.id.etEventEndDate).clearFocus()
                val dateF = DatePickerFragment()
                // The picker opens at the current end date, with the start date plus one year as
                // its second bound.
                val startPicker = endDate!!
                val endPicker: LocalDate? = startDate?.plusYears(1)
                dateF.setStart(startPicker , endPicker)
                dateF.listener = object : DatePickerFragment.DateChangedListener {
                    override fun onDateChanged(year: Int, month: Int, day: Int) {
                        endDate = LocalDate.of(year, month, day)
                        setEndDateUI()
                    }
                }
                dateF.show((requireActivity()).getSupportFragmentManager(), "datePicker")
            }
        }
        if (!forcedWDSelectionBasedOnStartDate) {
            for (i in checkBoxes.indices) {
                // Keeps at least one weekday chosen: unchecking the last checked box checks it
                // again. When the start weekday is forced, that box is disabled instead.
                checkBoxes[i]?.setOnCheckedChangeListener{ compoundButton, bChecked -> if (!bChecked && noDayIsChecked()) compoundButton.isChecked = true}
            }
        }
    }

    private fun storeState() {
        stored = RecurringUIConfig()
        stored?.startDateTime = startDateTime
        stored?.recurTypeIndex = dlgView!!.findViewById<Spinner>(R.id.spEventRepeatType).selectedItemPosition
        stored?.monthRepeatTypeIndex = dlgView!!.findViewById<Spinner>(R.id.spEventRepeatMonthlyType).selectedItemPosition
        endDate?.let { stored?.endDate = it }
        // ends follows whether an end date exists; the end date itself is copied only when it is
        // not null.
        stored?.ends = endDate!=null
        // Slot i of daysSelected matches checkbox i, so index 0 is Sunday.
        for (i in checkBoxes.indices) if (checkBoxes[i] !== null) stored?.daysSelected?.set(i, checkBoxes[i]!!.isChecked)
    }

    private fun restoreState() {
        stored?.let {
            // Setting previousType first means that when the spinner listener runs for this same
            // position, setupViewsForType sees no change and keeps the end date restored below.
            previousType =it.recurTypeIndex
            dlgView!!.findViewById<Spinner>(R.id.spEventRepeatType).setSelection(it.recurTypeIndex, false)
            if (it.recurTypeIndex == MONTHLY_REPEAT_TYPE) {
                // Needed here because setupViewsForType fills the monthly options only when the
                // type changes.
                setupMonthlyOptions()
                dlgView!!.findViewById<Spinner>(R.id.spEventRepeatMonthlyType).setSelection(it.monthRepeatTypeIndex)
            }
            if (it.ends==true) {
                endDate = it.endDate
                setEndDateUI()
            } else dlgView!!.findViewById<EditText>(R.id.etEventEndDate).setText(never)
            //The days selected are not explictly restored, they are set in setupDayCheckboxes
        }
    }

    private fun setupViewsForType(type: Int) {
        when (type) {
            0 -> {
                // Each type proposes its own end date only when it differs from the previous type.
                // For example, type 1 gives the start plus 5 weeks (35 days) and type 3 gives the
                // start plus one year. This keeps a user-picked date when the same type is
                // selected again.
                if (previousType != type) endDate = startDate?.plusDays(5)
                dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).setVisibility(View.GONE)
                dlgView!!.findViewById<Spinner>(R.id.spEventRepeatMonthlyType).setVisibility(View.GONE)
            }
            1 -> {
                if (previousType != type) endDate = startDate?.plusWeeks(5)
                dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).setVisibility(View.VISIBLE)
                setupDayCheckboxes(startDate)
                dlgView!!.findViewById<Spinner>(R.id.spEventRepeatMonthlyType).setVisibility(View.GONE)
            }
            2 -> {
                if (previousType != type) endDate = startDate?.plusWeeks(10)
                dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).setVisibility(View.VISIBLE)
                setupDayCheckboxes(startDate)
                dlgView!!.findViewById<Spinner>(R.id.spEventRepeatMonthlyType).setVisibility(View.GONE)
            }
            3 -> {
                if (previousType != type) endDate = startDate?.plusYears(1)
                dlgView!!.findViewById<GridLayout>(R.id.glDayCheckboxes).setVisibility(View.GONE)
                dlgView!!.findViewById<Spinner>(R.id.spEventRepeatMonthlyType).setVisibility(View.VISIBLE)
                if (previousType != type) setupMonthlyOptions()
            }
        }
        if (previousType != type) setEndDateUI()
        previousType = type
    }
    internal fun setEndDateUI()  = dlgView!!.findViewById<EditText>(R.id.etEventEndDate).setText(dateFormatter.format(endDate))

    private fun setupDayCheckboxes(date: LocalDate?) {
        date?.dayOfWeek?.let {
            // ISO values run from Monday = 1 to Sunday = 7. Sunday is moved to 0 below, so a
            // Wednesday start (3) marks checkbox 3.
            var selectedDayOfWeek = it.value
            stored?.let{
                val length = it.daysSelected.size
                for (i in 0..<length) {
                    // Stored choices are applied first, so the start weekday is checked only if
                    // the stored set left every box unchecked.
                    if (checkBoxes[i] !== null) checkBoxes[i]?.isChecked = it.daysSelected[i]
                }
            }
            if (selectedDayOfWeek == 7) selectedDayOfWeek = 0
            if (noDayIsChecked()) checkBoxes[selectedDayOfWeek]?.isChecked = true
            // With the forced flag set, the start weekday cannot be unchecked; any other stored
            // days stay as they were.
            if (forcedWDSelectionBasedOnStartDate) checkBoxes[selectedDayOfWeek]?.setEnabled(false)

        }
    }

    private fun noDayIsChecked(): Boolean {
        // Checkboxes that are null are skipped, so the result is true when none is present.
        for (checkBox in checkBoxes) if (checkBox != null) if (checkBox.isChecked) return false
        return true
    }

    private fun setupMonthlyOptions() {
        // Position 0 repeats on the same day of the month, for example the ordinal of 15 for a
        // start on the 15th. Position 1 repeats on the nth weekday, where n is indexDoWInMonth
        // plus 1. Both entries stay null without a start date.
        val data = arrayOfNulls<String>(2)
        startDate?.let {
            data[0] = DateUtils.ordinal(it.dayOfMonth) + " " + ofMonth
            data[1] = DateUtils.ordinal(RecurringRules.indexDoWInMonth(it) +1) + " " +
                    RecurringRules.weekDayName(it) + " " + ofMonth
        }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, data)
        dlgView!!.findViewById<Spinner>(R.id.spEventRepeatMonthlyType).setAdapter(adapter)
    }

    companion object {
        /**
         * Month comes first, then day, then the four-digit year.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        /**
         * These indexes must match the positions in repeating_event_types and the cases in
         * setupViewsForType; 3 is the only type with monthly options.
         */
        const val DEFAULT_REPEAT_TYPE = 1
        const val MONTHLY_REPEAT_TYPE = 3
        private const val ARG_FORCED_WD_SELECTION = "forced_wd_selection"
        private const val ARG_START_DATE_TIME = "start_date_time"
    }
}
