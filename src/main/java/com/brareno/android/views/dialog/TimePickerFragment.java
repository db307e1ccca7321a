/*
 * Shows a time picker dialog set to the hour and minute of the start given through setStart, or of
 * DateUtils.now() when none was set, and forwards the chosen time to a registered
 * TimeChangedListener.
 */
package com.brareno.android.views.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.brareno.android.utils.datetime.DateUtils;

import org.threeten.bp.ZonedDateTime;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private ZonedDateTime mStart;
    private TimeChangedListener mListener;

    public interface TimeChangedListener {
        void onTimeChanged(int hour, int minute);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The start is only read when the dialog is built, so setStart must come before the dialog
        // is shown to take effect.
        if (mStart == null) {
            mStart = DateUtils.now();
        }
        int hour = mStart.getHour();
        int minute = mStart.getMinute();
        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    /**
     * Only hour and minute are passed on; with no listener set, the choice is dropped.
     */
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (mListener == null) {
            return;
        }
        mListener.onTimeChanged(hourOfDay, minute);
    }

    public void setStart(ZonedDateTime start) {
        mStart = ZonedDateTime.from(start);
    }

    public void setTimeChangedListener(TimeChangedListener listener) {
        mListener = listener;
    }
}
