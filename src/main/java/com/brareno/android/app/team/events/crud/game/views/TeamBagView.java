/*
 * Compound view that inflates a layout holding an arrival-time label and two text fields, one for
 * uniform and one for team notes, keeps their current values in public fields, and reports each
 * edit to one optional OnChangeListener. Tapping the arrival time opens a
 * TimeDurationSelectFragment dialog. Its callback stores the chosen value, refreshes the label and
 * notifies the listener, and the two TextWatchers do the same for typed text. setData pushes
 * values into the fields and views. SavedState carries the values across an instance-state save
 * and restore, and the restore replays them through setData.
 */
package com.brareno.android.app.team.events.crud.game.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;
import com.brareno.android.app.team.events.crud.TimeDurationSelectFragment;

import java.util.Locale;

public class TeamBagView extends FrameLayout {

  /**
   * Duration value behind the arrival-time label; zero or less means none is set, and the label
   * then falls back to a placeholder string.
   */
  public int mArrivalTime;
  /**
   * Last text put on the arrival-time label by updateArrivalTimeUI, either the formatted duration
   * or the placeholder.
   */
  public String mArrivalTimeText;
  public String mUniform;
  public String mTeamNotes;

  /**
   * Assigned by ButterKnife.bind in init; null before that and after unbinding.
   */
  @BindView(R.id.tv_event_arrival_time)
  TextView mTvArrivalTime;
  @BindView(R.id.til_event_uniform)
  TextInputLayout mTilUniform;
  @BindView(R.id.til_event_notes)
  TextInputLayout mTilNotes;
  /**
   * Opens the duration picker seeded with the current value; the cast at the show call requires
   * the view's context to be a FragmentActivity, otherwise it throws ClassCastException.
   */
  private final OnClickListener mArrivalTimeOnClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      final TimeDurationSelectFragment durationFragment = TimeDurationSelectFragment.newInstance(
          getContext(), TimeDurationSelectFragment.TimeDurationType.EVENT_ARRIVAL_TIME, mArrivalTime);

      // The label is refreshed before the listener runs, so a listener that reads mArrivalTimeText
      // sees the new text.
      durationFragment.setChangeListener(value -> {
        mArrivalTime = value;
        updateArrivalTimeUI();
        if (mOnChangeListener != null) {
          mOnChangeListener.onChangeArrivalTime(mArrivalTime);
        }
      });
      durationFragment.show(((FragmentActivity)getContext()).getSupportFragmentManager(),
          "arrivalTimeDialog");
    }
  };
  private final TextWatcher mTeamNotesTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Runs for both typing and setText calls, so setData also reaches the listener through here.
    @Override
    public void afterTextChanged(Editable s) {
      mTeamNotes = s.toString();
      if (mOnChangeListener != null) {
        mOnChangeListener.onChangeTeamNotes(mTeamNotes);
      }
    }
  };
  private final TextWatcher mUniformTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      mUniform = s.toString();
      if (mOnChangeListener != null) {
        mOnChangeListener.onChangeUniform(mUniform);
      }
    }
  };
  /**
   * Single listener slot; setting it again replaces the old one, and null silences all callbacks.
   */
  private OnChangeListener mOnChangeListener;

  public TeamBagView(Context context) {
    this(context, null);
  }

  public TeamBagView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TeamBagView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The shorter constructors delegate here, so every instance inflates its layout and binds its
    // views.
    init(context, attrs, defStyleAttr, 0);
  }

  /**
   * Copies the four public fields into a SavedState. The label text is saved too, although restore
   * recomputes it through setData.
   */
  @Override
  public Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    final SavedState ss = new SavedState(superState);

    ss.arrivalTime = mArrivalTime;
    ss.arrivalTimeText = mArrivalTimeText;
    ss.uniform = mUniform;
    ss.teamNotes = mTeamNotes;
    return ss;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // The super state is restored first. setData then rewrites the fields and views, which also
    // fires the uniform and notes callbacks through the TextWatchers.
    final SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    setData(ss.arrivalTime, ss.uniform, ss.teamNotes);
  }

  /**
   * Sets all three values and updates the views. The setText calls trigger the TextWatchers, so
   * the listener is told about the uniform and notes values being set here.
   */
  public void setData(int arrivalTime, String uniform, String teamNotes) {
    mArrivalTime = arrivalTime;
    mUniform = uniform;
    mTeamNotes = teamNotes;
    updateArrivalTimeUI();
    mTilUniform.getEditText().setText(mUniform);
    mTilNotes.getEditText().setText(mTeamNotes);
  }

  public void setOnChangeListener(OnChangeListener onChangeListener) {
    mOnChangeListener = onChangeListener;
  }

  /**
   * Style arguments are accepted but not used; only the context matters.
   */
  protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    init(context);
  }

  private void init(Context context) {
    LayoutInflater layoutInflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Attaches the inflated layout to this FrameLayout, so the ids bound below must exist in
    // view_team_bag or binding throws.
    layoutInflater.inflate(R.layout.view_team_bag, this, true);
    // Must run before the listeners are attached, since it assigns the three view fields used on
    // the next lines.
    ButterKnife.bind(this, this);
    mTvArrivalTime.setOnClickListener(mArrivalTimeOnClickListener);
    mTilUniform.getEditText().addTextChangedListener(mUniformTextWatcher);
    mTilNotes.getEditText().addTextChangedListener(mTeamNotesTextWatcher);
  }

  /**
   * Example: mArrivalTime 0 makes getArrivalString return null, so the label shows the
   * event_arrival_time string resource.
   */
  private void updateArrivalTimeUI() {
    String arrivalTime = getArrivalString(mArrivalTime, getContext());

    if (arrivalTime == null) {
      arrivalTime = getResources().getString(R.string.event_arrival_time);
    }
    mArrivalTimeText = arrivalTime;
    mTvArrivalTime.setText(arrivalTime);
  }

  /**
   * Returns null for values of zero or less. Otherwise the plural resource is chosen by the count,
   * so 1 and 5 can select different wordings, and the value is formatted into it with the default
   * locale.
   */
  @Nullable
  private String getArrivalString(int arrivalTime, Context context) {
    String arrivalTimeString = null;
    if (arrivalTime > 0) {
      String formatStr = context.getResources().getQuantityString(R.plurals.arrivalTimeFormat, arrivalTime);
      arrivalTimeString = String.format(Locale.getDefault(), formatStr, arrivalTime);
    }
    return arrivalTimeString;
  }

  /**
   * Each callback fires after the view's own field has already been updated.
   */
  public interface OnChangeListener {

    void onChangeArrivalTime(int value);

    void onChangeUniform(String text);

    void onChangeTeamNotes(String text);
  }

  /**
   * Parcel layout is an int followed by three strings; the reading constructor and writeToParcel
   * must keep the same order or the fields shift.
   */
  static class SavedState extends BaseSavedState {
    int arrivalTime;
    String arrivalTimeText;
    String uniform;
    String teamNotes;

    SavedState(Parcelable superState) {
      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      this.arrivalTime = in.readInt();
      this.arrivalTimeText = in.readString();
      this.uniform = in.readString();
      this.teamNotes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(this.arrivalTime);
      out.writeString(this.arrivalTimeText);
      out.writeString(this.uniform);
      out.writeString(this.teamNotes);
    }

    /**
     * Used by the platform to rebuild a SavedState from a parcel during restore.
     */
    public static final Parcelable.Creator<SavedState> CREATOR
        = new Parcelable.Creator<SavedState>() {
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }
}
