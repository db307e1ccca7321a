/*
 * Shows a platform date picker dialog that starts on a given date, can have an upper bound, and
 * reports the picked date. Callers set it up with setStart, showYearAtStart or the companion
 * create before it is shown. onCreateDialog reads start, max and showYearAtStart only when it
 * builds the dialog. When the user picks a date, onDateSet turns the picker's zero-based month
 * into a 1-based one and sends the date to both the listener and the PublishSubject.
 */
package com.brareno.android.views.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brareno.android.utils.datetime.DateUtils
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Stays at today's date when setStart is never called.
     */
    private var start: LocalDate = DateUtils.nowDate()
    private var max: LocalDate? = null
    private var showYearAtStart = false

    @get:JvmName("getDialog_2")
    var dialog: DatePickerDialog? = null

    // Date changes are reported to both the listener and the observable
    var listener: DateChangedListener? = null
    var dateObservable: PublishSubject<LocalDate> = PublishSubject.create<LocalDate>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val year = start.year
        // DatePickerDialog numbers months 0 to 11, so March (monthValue 3) is passed as 2.
        val month = start.monthValue - 1
        val day = start.dayOfMonth
        return DatePickerDialog(context!!, this, year, month, day).also {
            max?.let { max ->
                it.datePicker.maxDate = DateUtils.dateFromLocalDate(max).time
            }

            // Show the year at start
            if (showYearAtStart) {
                it.datePicker.touchables[0]?.performClick()
            }
            // Kept in the public property so callers can reach the built dialog after it is
            // created.
            dialog = it
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // The picker gives a zero-based month, so December arrives as 11 and is reported as 12.
        listener?.onDateChanged(year, month + 1, day)
        dateObservable.onNext(LocalDate.of(year, month + 1, day))
    }

    fun setStart(start: LocalDate, max: ZonedDateTime?) {
        this.start = LocalDate.from(start)
        // A null max keeps any bound that was already set instead of clearing it.
        max?.let {
            this.max = LocalDate.from(max)
        }
    }

    fun setStart(start: LocalDate, max: LocalDate?) {
        this.start = LocalDate.from(start)
        max?.let {
            this.max = LocalDate.from(max)
        }
    }

    fun showYearAtStart() {
        this.showYearAtStart = true
    }

    interface DateChangedListener {
        fun onDateChanged(year: Int, month: Int, day: Int)
    }

    companion object {

        @JvmStatic
        fun createAndShow(
            start: LocalDate,
            max: LocalDate?,
            listener: DateChangedListener,
            fragmentManager: FragmentManager
        ) {
            val dateFrag = DatePickerFragment.create(start, max).apply {
                this.listener = listener
            }
            dateFrag.show(fragmentManager, "datePicker")
        }

        @JvmStatic
        fun create(start: LocalDate, max: LocalDate?): DatePickerFragment {
            // setStart is called before show, so the values are in place when onCreateDialog runs.
            return DatePickerFragment().also { it.setStart(start, max) }
        }
    }
}
