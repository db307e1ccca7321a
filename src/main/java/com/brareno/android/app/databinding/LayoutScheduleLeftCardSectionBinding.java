/*
 * Binds the left section of a schedule card, exposing three `AppCompatTextView`s from a
 * `LinearLayout` root. Inflation uses this module's layout and optionally adds the result to a
 * parent. `bind` resolves all three children before returning the holder. The resource IDs are
 * snake_case while the fields are camelCase.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutScheduleLeftCardSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvScheduleEventDate;

  @NonNull
  public final AppCompatTextView tvScheduleEventDay;

  @NonNull
  public final AppCompatTextView tvScheduleEventMonth;

  private LayoutScheduleLeftCardSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvScheduleEventDate,
      @NonNull AppCompatTextView tvScheduleEventDay,
      @NonNull AppCompatTextView tvScheduleEventMonth) {
    this.rootView = rootView;
    this.tvScheduleEventDate = tvScheduleEventDate;
    this.tvScheduleEventDay = tvScheduleEventDay;
    this.tvScheduleEventMonth = tvScheduleEventMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleLeftCardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached section with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduleLeftCardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent matters because `bind` casts it to
    // `LinearLayout`.
    View root = inflater.inflate(R.layout.layout_schedule_left_card_section, parent, false);
    // `parent` must not be null when this is true, or `addView` throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleLeftCardSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each camelCase field maps to a snake_case ID in this module's `R`; for example
      // `tvScheduleEventDate` is `tv_schedule_event_date`.
      AppCompatTextView tvScheduleEventDate = ViewBindings.findChildViewById(rootView,
          R.id.tv_schedule_event_date);
      if (tvScheduleEventDate == null) {
        id = R.id.tv_schedule_event_date;
        break missingId;
      }
      AppCompatTextView tvScheduleEventDay = ViewBindings.findChildViewById(rootView,
          R.id.tv_schedule_event_day);
      if (tvScheduleEventDay == null) {
        id = R.id.tv_schedule_event_day;
        break missingId;
      }
      AppCompatTextView tvScheduleEventMonth = ViewBindings.findChildViewById(rootView,
          R.id.tv_schedule_event_month);
      if (tvScheduleEventMonth == null) {
        id = R.id.tv_schedule_event_month;
        break missingId;
      }
      // Throws a `ClassCastException` if the layout's root is not a `LinearLayout`.
      return new LayoutScheduleLeftCardSectionBinding((LinearLayout) rootView, tvScheduleEventDate,
          tvScheduleEventDay, tvScheduleEventMonth);
    }
    // Reached only after a `break`, naming the first of date, day or month that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
