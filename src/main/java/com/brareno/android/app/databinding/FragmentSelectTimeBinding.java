/*
 * Binds the fragment_select_time layout. Its root is a ViewSwitcher, and it contains a Guideline,
 * two NumberPickers, a RecyclerView, two TextInputLayouts and a ConstraintLayout. inflate creates
 * the views and bind resolves the seven children in field order, throwing for the first one
 * absent. The root is exposed both through getRoot and through the viewSwitcher field.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class FragmentSelectTimeBinding implements ViewBinding {
  /**
   * Typed as ViewSwitcher, so getRoot hands callers the switcher itself with no cast needed.
   */
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextInputLayout tilManualHour;

  @NonNull
  public final TextInputLayout tilManualMinute;

  @NonNull
  public final ConstraintLayout view2;

  /**
   * Same reference as rootView. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  private FragmentSelectTimeBinding(@NonNull ViewSwitcher rootView,
      @NonNull Guideline centerGuideline, @NonNull NumberPicker npHours,
      @NonNull NumberPicker npMinutes, @NonNull RecyclerView rvTime,
      @NonNull TextInputLayout tilManualHour, @NonNull TextInputLayout tilManualMinute,
      @NonNull ConstraintLayout view2, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.rvTime = rvTime;
    this.tilManualHour = tilManualHour;
    this.tilManualMinute = tilManualMinute;
    this.view2 = view2;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent-specific layout params are built and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens in the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The snake_case IDs such as center_guideline and np_hours map to camelCase fields. All
      // seven come from the app module's R.
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.np_hours;
      NumberPicker npHours = ViewBindings.findChildViewById(rootView, id);
      if (npHours == null) {
        break missingId;
      }

      id = R.id.np_minutes;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.til_manual_hour;
      TextInputLayout tilManualHour = ViewBindings.findChildViewById(rootView, id);
      if (tilManualHour == null) {
        break missingId;
      }

      id = R.id.til_manual_minute;
      TextInputLayout tilManualMinute = ViewBindings.findChildViewById(rootView, id);
      if (tilManualMinute == null) {
        break missingId;
      }

      // view2 is typed ConstraintLayout, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      id = R.id.view2;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // findChildViewById does not match rootView itself, so the root is cast instead. A root of
      // any other type throws ClassCastException here, after all seven lookups succeeded.
      ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;

      return new FragmentSelectTimeBinding((ViewSwitcher) rootView, centerGuideline, npHours,
          npMinutes, rvTime, tilManualHour, tilManualMinute, view2, viewSwitcher);
    }
    // Reached only by a break. id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
