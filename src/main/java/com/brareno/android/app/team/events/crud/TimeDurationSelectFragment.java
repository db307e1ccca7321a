/*
 * A dialog lets the user pick a duration in minutes in one of three ways: from a list of preset
 * labels, by typing into manual hour and minute fields, or with an hour wheel and a five-minute
 * wheel on the second page of a view switcher. newInstance turns a TimeDurationType into resolved
 * strings and arrays in the arguments, and onCreateDialog reads them back and builds the
 * AlertDialog. The list click handler, the text watcher and the OK handler all share
 * mSelectedPosition and mDurationTime and keep them in step. On OK the minute total goes to the
 * consumer given to setChangeListener.
 */
package com.brareno.android.app.team.events.crud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;
import com.brareno.android.utils.drawable.ColorUtils;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.recyclerviews.BaseAdapter;
import com.brareno.android.utils.views.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

public class TimeDurationSelectFragment extends DialogFragment {

	/**
	 * Argument keys written by newInstance and read back in onCreateDialog.
	 */
	public static final String ARG_IS_VISIBLE_HOURS = "ARG_IS_VISIBLE_HOURS";
	public static final String ARG_IS_VISIBLE_MINUTES = "ARG_IS_VISIBLE_MINUTES";
	public static final String ARG_SELECTED_TIME = "ARG_SELECTED_TIME";
	public static final String ARG_HINT_MINUTE = "ARG_HINT_MINUTE";
	public static final String ARG_TITLE = "ARG_TITLE";
	public static final String ARG_TITLE_ARRAY = "ARG_TITLE_ARRAY";
	public static final String ARG_VALUES_ARRAY = "ARG_VALUES_ARRAY";

	/**
	 * Step of the minute wheel; with 60 minutes per hour it gives 12 entries, 0 to 55.
	 */
	private static final int INCREMENT_MINUTE = 5;

	@BindView(R.id.view_switcher) ViewSwitcher mViewSwitcher;
	@BindView(R.id.rv_time) RecyclerView mRvTime;
	@BindView(R.id.til_manual_hour) TextInputLayout mTilManualHourLayout;
	@BindView(R.id.til_manual_minute) TextInputLayout mTilManualMinuteLayout;
	@BindView(R.id.np_hours) NumberPicker mNpHours;
	@BindView(R.id.np_minutes) NumberPicker mNpMinutes;

	private TimeSelectAdapter mAdapter;
	/**
	 * Current duration in minutes; 0 means nothing chosen, and a negative value taken from mValues
	 * opens the custom wheels.
	 */
	private int mDurationTime;
	private String mEnteredValueHint;
	private String mTitle;
	private String[] mItems;
	private int[] mValues;

	/**
	 * When both flags are false no manual field is shown, and a missing choice is reported with a
	 * Toast instead of a field error.
	 */
	private boolean mIsVisibleHourField = false;
	private boolean mIsVisibleMinuteField = false;

	// selected position in the items array, -1 if none
	private int mSelectedPosition = -1;

	/**
	 * Receives the confirmed duration; may stay null, in which case OK only closes the dialog.
	 */
	private Consumer<Integer> mSubscriber;

	/**
	 * Chooses the resource set: EVENT_ARRIVAL_TIME shows only the minute field, GAME_DURATION_TIME
	 * shows no manual field.
	 */
	public enum TimeDurationType {
		EVENT_ARRIVAL_TIME,
		GAME_DURATION_TIME
	}

	/**
	 * Resolves resource ids into concrete strings and arrays here, so the fragment reads plain
	 * values later. The label array and the values array must have the same length and order,
	 * because one list position indexes both.
	 */
	public static TimeDurationSelectFragment newInstance (@NonNull Context context, @NonNull TimeDurationType type, int selectedTime) {
		TimeDurationSelectFragment fragment = new TimeDurationSelectFragment();
		Bundle bundle = new Bundle();

		int arrayResId = 0;
		int valuesArrayResId = 0;
		int enteredValueHint = 0;
		int titleResId = 0;

		boolean isVisibleHours = false;
		boolean isVisibleMinutes = false;

		switch (type) {
			case EVENT_ARRIVAL_TIME:
				isVisibleHours = false;
				isVisibleMinutes = true;
				arrayResId = R.array.event_arrival_time;
				valuesArrayResId = R.array.event_arrival_time_values;
				enteredValueHint = R.string.event_arrival_time_hint;
				titleResId = R.string.event_arrival_time;
				break;
			case GAME_DURATION_TIME:
				isVisibleHours = false;
				isVisibleMinutes = false;
				arrayResId = R.array.game_duration_time;
				valuesArrayResId = R.array.game_duration_time_values;
				enteredValueHint = R.string.game_duration_minute_hint;
				titleResId = R.string.event_duration_time;
				break;
		}

		bundle.putBoolean(ARG_IS_VISIBLE_HOURS, isVisibleHours);
		bundle.putBoolean(ARG_IS_VISIBLE_MINUTES, isVisibleMinutes);
		bundle.putInt(ARG_SELECTED_TIME, selectedTime);
		bundle.putStringArray(ARG_TITLE_ARRAY, context.getResources().getStringArray(arrayResId));
		bundle.putIntArray(ARG_VALUES_ARRAY, context.getResources().getIntArray(valuesArrayResId));
		bundle.putString(ARG_HINT_MINUTE, context.getString(enteredValueHint));
		bundle.putString(ARG_TITLE, context.getString(titleResId));

		fragment.setArguments(bundle);
		return fragment;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			mIsVisibleHourField = args.getBoolean(ARG_IS_VISIBLE_HOURS);
			mIsVisibleMinuteField = args.getBoolean(ARG_IS_VISIBLE_MINUTES);
			// Defaults to 0, meaning no preselection, when the key is absent.
			mDurationTime = args.getInt(ARG_SELECTED_TIME, 0);
			mEnteredValueHint = args.getString(ARG_HINT_MINUTE);
			mTitle = args.getString(ARG_TITLE);
			mItems = args.getStringArray(ARG_TITLE_ARRAY);
			mValues = args.getIntArray(ARG_VALUES_ARRAY);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_select_time, null, false);
		// Needs mItems and mValues from the arguments, so the fragment must be made through
		// newInstance.
		setupView(view, mDurationTime);
		return builder
				.setView(view)
				.setTitle(mTitle)
				.setPositiveButton(R.string.ok, null)
				.setNegativeButton(R.string.cancel, null)
				.create();
	}

	/**
	 * The positive button exists only once the dialog is shown, so its handler is replaced here;
	 * the replaced handler closes the dialog only on valid input.
	 */
	@Override
	public void onStart() {
		super.onStart();

		AlertDialog dialog = (AlertDialog) getDialog();
		Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isError = false;

				// On the wheel page the result comes from the wheels, e.g. hour 1 and minute index
				// 6 give 60 + 30 = 90.
				if (isVisibleCustomTab()) {
					int hours = mNpHours.getValue();
					int minute = mNpMinutes.getValue() * INCREMENT_MINUTE; // increment is 5 minutes
					mDurationTime = hours * 60 + minute;
				} else {
					// On the list page, zero means no row is selected and no usable manual entry
					// exists; the error goes to every visible field.
					if (mDurationTime <= 0) {
						if (mIsVisibleHourField) mTilManualHourLayout.setError(getString(R.string.game_duration_zero_error));
						if (mIsVisibleMinuteField) mTilManualMinuteLayout.setError(getString(R.string.game_duration_zero_error));
						if (!mIsVisibleMinuteField && !mIsVisibleHourField)
							Toast.makeText(getContext(), getString(R.string.game_duration_selected_error), Toast.LENGTH_SHORT).show();
						isError = true;
					}
				}

				if (!isError) {
					if (mSubscriber != null) {
						try {
							// An exception from the consumer is printed and the dialog still
							// closes.
							mSubscriber.accept(mDurationTime);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (getDialog() != null) getDialog().dismiss();
				}
			}
		});
		// Sets the title for whichever page the switcher currently shows.
		updateDialogTitle();
	}

	public void setChangeListener (Consumer<Integer> subscriber) {
		mSubscriber = subscriber;
	}

	/**
	 * Touches only the fields that are visible.
	 */
	private void cleanErrors() {
		if (mIsVisibleHourField) mTilManualHourLayout.setError(null);
		if (mIsVisibleMinuteField) mTilManualMinuteLayout.setError(null);
	}

	private void setupView(View view, int selectedTime) {
		ButterKnife.bind(this, view);

		mTilManualMinuteLayout.setHint(mEnteredValueHint);

		Drawable drawable = ViewUtils.getDrawableFromVectorDrawable(view.getContext(), R.drawable.ic_done_black);
		ColorUtils.setDrawableTintColor(drawable, ContextCompat.getColor(view.getContext(), R.color.colorAccent));

		// First preset whose value equals the given time becomes the selected row.
		for (int i = 0; i < mValues.length; i++) {
			if (selectedTime == mValues[i]) {
				mSelectedPosition = i;
				break;
			}
		}

		// A positive time with no matching preset is put into the manual fields instead. With the
		// hour field shown, 135 gives hours "2" and minutes "15"; with only the minute field, it
		// gives "135".
		if (mSelectedPosition < 0 && mDurationTime > 0) {
			if (mIsVisibleHourField || mIsVisibleMinuteField) {
				if (mIsVisibleHourField) {
					mTilManualMinuteLayout.getEditText().setText(String.valueOf(mDurationTime % 60));
					mTilManualHourLayout.getEditText().setText(String.valueOf(mDurationTime / 60));
				} else {
					mTilManualMinuteLayout.getEditText().setText(String.valueOf(mDurationTime));
				}
			}
		}

		final LinearLayoutManager manager = new LinearLayoutManager(getContext());
		mRvTime.setLayoutManager(manager);
		mAdapter = new TimeSelectAdapter(view.getContext());
		mAdapter.setItems(Arrays.asList(mItems));
		mRvTime.setAdapter(mAdapter);

		mTilManualHourLayout.setVisibility(mIsVisibleHourField ? View.VISIBLE : View.GONE);
		mTilManualMinuteLayout.setVisibility(mIsVisibleMinuteField ? View.VISIBLE : View.GONE);

		// Watchers are attached after the prefill, so filling the fields above does not run
		// onTextChanged.
		if (mIsVisibleHourField) mTilManualHourLayout.getEditText().addTextChangedListener(mTextWather);
		if (mIsVisibleMinuteField) mTilManualMinuteLayout.getEditText().addTextChangedListener(mTextWather);
	}

	/**
	 * Each row shows a label, with a check mark on the row at mSelectedPosition.
	 */
	class TimeSelectAdapter extends BaseAdapter<String, TimeSelectAdapter.Holder> {
		/**
		 * One tinted check icon shared by every row.
		 */
		private final Drawable mCheckDrawable;

		TimeSelectAdapter(Context context) {
			mCheckDrawable = ViewUtils.getDrawableFromVectorDrawable(context, R.drawable.ic_done_black);
			ColorUtils.setDrawableTintColor(mCheckDrawable, ContextCompat.getColor(context, R.color.colorAccent));
		}

		@Override
		public void onBindViewData(Holder holder, int position, String item) {
			String title = mItems.get(position);
			holder.mTvTitle.setText(title);
			// INVISIBLE rather than GONE keeps row widths equal whether checked or not.
			holder.mIvCheck.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.INVISIBLE);
		}

		@Override
		public Holder getViewHolder(View view, int viewType) {
			return new Holder(view);
		}

		@Override
		public int getItemLayoutId(int viewType) {
			return R.layout.row_select_time;
		}

		class Holder extends RecyclerView.ViewHolder {
			TextView mTvTitle;
			ImageView mIvCheck;

			Holder(View itemView) {
				super(itemView);
				mTvTitle = itemView.findViewById(R.id.tv_name);
				mIvCheck = itemView.findViewById(R.id.iv_check);
				mIvCheck.setImageDrawable(mCheckDrawable);

				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Tapping the selected row clears the selection and sets the duration to
						// 0; tapping any other row selects it, copies its value and clears field
						// errors. With values {30, 60, -1}, tapping row 1 gives 60, then tapping
						// row 2 gives -1 and opens the wheels preset to 60.
						int pos = getAdapterPosition();
						int prevPosition = mSelectedPosition;
						if (mSelectedPosition >= 0 && mSelectedPosition == pos) {
							mSelectedPosition = -1;
							mDurationTime = 0;
						} else {
							mSelectedPosition = pos;
						}

						if (mSelectedPosition >= 0) {
							mDurationTime = mValues[mSelectedPosition];
							cleanErrors();
						}

						// Redraws all rows so the old check mark disappears.
						notifyDataSetChanged();

						if (mSelectedPosition >= 0) {
							// Clearing the fields runs the watcher with zero inserted characters,
							// so the selection is kept and the duration is not overwritten.
							mTilManualMinuteLayout.getEditText().setText("");
							mTilManualHourLayout.getEditText().setText("");

							final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(mTilManualMinuteLayout.getEditText().getWindowToken(), 0);

							mRvTime.requestFocus();
						}

						// a negative value opens the custom picker, preset with the previously selected time
						if (mDurationTime < 0) {
							// Only a positive value from a valid earlier row is used as the
							// preset; otherwise the wheels keep their defaults.
							int prevSelectedTime = 0;
							if (prevPosition >= 0 && prevPosition < mValues.length && mValues[prevPosition] > 0)
								prevSelectedTime = mValues[prevPosition];

							openCustomTimePicker(prevSelectedTime);
						}
					}
				});
			}
		}
	}

	/**
	 * Typing at least one character deselects any list row. Deleting alone does not deselect.
	 * While no row is selected, every change recomputes the duration from the fields.
	 */
	private final TextWatcher mTextWather = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// if the user types in a manual field while a position is selected, clear the selected position
			if (count > 0 && mSelectedPosition >= 0) {
				mSelectedPosition = -1;
				mAdapter.notifyDataSetChanged();
			}
			if (mSelectedPosition < 0) {
				mDurationTime = readManualTime();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any edit removes shown errors.
			cleanErrors();
		}
	};

	/**
	 * An empty or unparsable field counts as 0 and is logged, e.g. hour "1" with an empty minute
	 * field gives 60. Only visible fields are read.
	 */
	private int readManualTime() {
		int minutes = 0;
		int hours = 0;
		if (mIsVisibleMinuteField) {
			try {
				minutes = Integer.parseInt(mTilManualMinuteLayout.getEditText().getText().toString());
			} catch (NumberFormatException e) {
				SNLog.e(TimeDurationSelectFragment.class.getSimpleName(), "Error parsing minutes");
			}
		}

		if (mIsVisibleHourField) {
			try {
				hours = Integer.parseInt(mTilManualHourLayout.getEditText().getText().toString());
			} catch (NumberFormatException e) {
				SNLog.e(TimeDurationSelectFragment.class.getSimpleName(), "Error parsing hours");
			}
		}
		return (minutes + hours * 60);
	}

	private void updateDialogTitle() {
		if (getDialog() != null) {
			if (isVisibleCustomTab()) {
				getDialog().setTitle(R.string.event_duration_custom_title);
			} else {
				getDialog().setTitle(mTitle);
			}
		}
	}

	/**
	 * The custom wheel page is the switcher child with id view2.
	 */
	private boolean isVisibleCustomTab() {
		return mViewSwitcher.getCurrentView().getId() == R.id.view2;
	}

	/**
	 * Moves the switcher to the next page, updates the title, then sets up the wheels. A preset of
	 * 97 gives hour 1 and 37 minutes, so minute index 7 (shown as 35); minutes round down to the
	 * step.
	 */
	private void openCustomTimePicker(int presetTime) {
		mViewSwitcher.showNext();

		updateDialogTitle();

		mNpHours.setMinValue(0);
		mNpHours.setMaxValue(23);

		mNpMinutes.setMinValue(0);
		// 60 / 5 - 1 = 11, matching the 12 labels built below.
		mNpMinutes.setMaxValue(60 / INCREMENT_MINUTE - 1);

		String[] displayHoursValues = new String[24];
		String[] displayMinuteValues = new String[12];

		for (int i = 0; i < 24; i++) {
			// Each label is the plural string for its own count, e.g. 1 uses the singular form.
			displayHoursValues[i] = getResources().getQuantityString(R.plurals.durationHourFormat, i, i);
		}

		for (int i = 0; i < 12; i++) {
			int minute = i * INCREMENT_MINUTE;
			displayMinuteValues[i] = getResources().getQuantityString(R.plurals.durationMinuteFormat, minute, minute);
		}

		// The label arrays match each wheel's range exactly, 24 for hours and 12 for minutes.
		mNpHours.setDisplayedValues(displayHoursValues);
		mNpMinutes.setDisplayedValues(displayMinuteValues);

		if (presetTime > 0) {
			int hours = presetTime / 60;
			int minutes = presetTime % 60;

			mNpHours.setValue(hours);
			mNpMinutes.setValue(minutes / INCREMENT_MINUTE);
		}
	}
}
