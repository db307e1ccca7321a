package com.brareno.android.views.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.views.dialog.DatePickerFragment
import io.reactivex.Observable
import org.threeten.bp.LocalDate

/**
 * Input field to hold the date information
 */
class SEDateInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SETextInput(context, attrs, defStyleAttr) {

    /**
     * Set by initialize(). Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var startDate: LocalDate
    var maxDate: LocalDate? = null
    private var showListener: (()->Unit)? = null

    init {
        // TYPE_NULL keeps the soft keyboard away, so a date can only come from the picker.
        binding.tietSEInput.inputType = InputType.TYPE_NULL
        binding.tietSEInput.imeOptions = EditorInfo.IME_ACTION_NONE
    }

    /**
     * Sets up a date picker for this field; a picked date is written into the field as a short date.
     * If [showYearAtStart] is true the picker starts on the year selection
     */
    fun initialize(start: LocalDate, max: LocalDate?, fragmentManager: FragmentManager, showYearAtStart: Boolean = false): Observable<LocalDate> {
        startDate = start
        maxDate = max
        val datePickerFragment = DatePickerFragment
            .create(start, max)

        if (showYearAtStart) datePickerFragment.showYearAtStart()

        // Set listener
        datePickerFragment.listener = object: DatePickerFragment.DateChangedListener {
            override fun onDateChanged(year: Int, month: Int, dayOfMonth: Int) {
                // LocalDate.of takes a month from 1 to 12 and throws DateTimeException for an
                // impossible date.
                val date = LocalDate.of(year, month, dayOfMonth)
                text = DateUtils.getShortDate(date)
            }
        }

        // Set the follow up actions
        binding.tietSEInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus opens the picker, and the tag registers it with the fragment
                // manager.
                datePickerFragment.show(fragmentManager, DATE_PICKER_TAG)
                showListener?.invoke()
            }
        }

        binding.tietSEInput.setOnClickListener {
            // A tap on a field that already has focus fires no focus change, so a click also opens
            // the picker. This guard keeps the same fragment from being shown twice.
            if (!datePickerFragment.isVisible && !datePickerFragment.isAdded) {
                datePickerFragment.show(fragmentManager, DATE_PICKER_TAG)
                showListener?.invoke()
            }
        }

        return datePickerFragment.dateObservable
    }

    /**
     * Listener invoked when the date picker is shown, so additional interactions can be played
     */
    fun setPickerShowListener(listener: ()->Unit) {
        showListener = listener
    }

    /**
     * Date picker tag that is used in show fragment
     */
    companion object {
        private const val DATE_PICKER_TAG = "datePicker"
    }
}
