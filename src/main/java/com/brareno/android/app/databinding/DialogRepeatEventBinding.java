/*
 * Binds the repeat-event dialog layout: seven day checkboxes, the grid holding them, an end-date
 * field and two spinners for repeat type and monthly repeat type. The inflate overloads build
 * R.layout.dialog_repeat_event and pass its root to bind, which looks up the eleven children by id
 * in field order and returns a binding only when every one is present. The root must be a
 * LinearLayout, and getRoot returns that same object.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class DialogRepeatEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbDay0 to cbDay6 are seven separate fields, one per cb_dayN id, not an array; code that wants
   * to loop over them has to list them itself.
   */
  @NonNull
  public final CheckBox cbDay0;

  @NonNull
  public final CheckBox cbDay1;

  @NonNull
  public final CheckBox cbDay2;

  @NonNull
  public final CheckBox cbDay3;

  @NonNull
  public final CheckBox cbDay4;

  @NonNull
  public final CheckBox cbDay5;

  @NonNull
  public final CheckBox cbDay6;

  @NonNull
  public final EditText etEventEndDate;

  @NonNull
  public final GridLayout glDayCheckboxes;

  @NonNull
  public final Spinner spEventRepeatMonthlyType;

  @NonNull
  public final Spinner spEventRepeatType;

  /**
   * Private, so bind is the only way to make an instance, and every field it sets has been checked
   * non-null there.
   */
  private DialogRepeatEventBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDay0,
      @NonNull CheckBox cbDay1, @NonNull CheckBox cbDay2, @NonNull CheckBox cbDay3,
      @NonNull CheckBox cbDay4, @NonNull CheckBox cbDay5, @NonNull CheckBox cbDay6,
      @NonNull EditText etEventEndDate, @NonNull GridLayout glDayCheckboxes,
      @NonNull Spinner spEventRepeatMonthlyType, @NonNull Spinner spEventRepeatType) {
    this.rootView = rootView;
    this.cbDay0 = cbDay0;
    this.cbDay1 = cbDay1;
    this.cbDay2 = cbDay2;
    this.cbDay3 = cbDay3;
    this.cbDay4 = cbDay4;
    this.cbDay5 = cbDay5;
    this.cbDay6 = cbDay6;
    this.etEventEndDate = etEventEndDate;
    this.glDayCheckboxes = glDayCheckboxes;
    this.spEventRepeatMonthlyType = spEventRepeatMonthlyType;
    this.spEventRepeatType = spEventRepeatType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_repeat_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatEventBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // The cb_dayN ids come from the app R class and the rest from com.brareno.android.R.
      // Renaming an id in the layout without matching it here makes the lookup return null and
      // bind throw.
      id = R.id.cb_day0;
      CheckBox cbDay0 = ViewBindings.findChildViewById(rootView, id);
      if (cbDay0 == null) {
        break missingId;
      }

      id = R.id.cb_day1;
      CheckBox cbDay1 = ViewBindings.findChildViewById(rootView, id);
      if (cbDay1 == null) {
        break missingId;
      }

      id = R.id.cb_day2;
      CheckBox cbDay2 = ViewBindings.findChildViewById(rootView, id);
      if (cbDay2 == null) {
        break missingId;
      }

      id = R.id.cb_day3;
      CheckBox cbDay3 = ViewBindings.findChildViewById(rootView, id);
      if (cbDay3 == null) {
        break missingId;
      }

      id = R.id.cb_day4;
      CheckBox cbDay4 = ViewBindings.findChildViewById(rootView, id);
      if (cbDay4 == null) {
        break missingId;
      }

      id = R.id.cb_day5;
      CheckBox cbDay5 = ViewBindings.findChildViewById(rootView, id);
      if (cbDay5 == null) {
        break missingId;
      }

      id = R.id.cb_day6;
      CheckBox cbDay6 = ViewBindings.findChildViewById(rootView, id);
      if (cbDay6 == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etEventEndDate;
      EditText etEventEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEventEndDate == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.glDayCheckboxes;
      GridLayout glDayCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (glDayCheckboxes == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.spEventRepeatMonthlyType;
      Spinner spEventRepeatMonthlyType = ViewBindings.findChildViewById(rootView, id);
      if (spEventRepeatMonthlyType == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.spEventRepeatType;
      Spinner spEventRepeatType = ViewBindings.findChildViewById(rootView, id);
      if (spEventRepeatType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogRepeatEventBinding((LinearLayout) rootView, cbDay0, cbDay1, cbDay2, cbDay3,
          cbDay4, cbDay5, cbDay6, etEventEndDate, glDayCheckboxes, spEventRepeatMonthlyType,
          spEventRepeatType);
    }
    // Example: if all checkboxes and the end-date field are found but the grid is missing, id
    // equals com.brareno.android.R.id.glDayCheckboxes here, and getResourceName turns it into a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
