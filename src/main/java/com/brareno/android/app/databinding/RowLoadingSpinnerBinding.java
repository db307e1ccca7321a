/*
 * Binds row_loading_spinner, a FrameLayout that wraps a single ProgressBar. Callers inflate the
 * row, optionally attaching it to a parent, or bind an existing view. bind checks that the
 * progress bar exists and that the root is a FrameLayout before building the binding, which then
 * holds only those two views.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingSchedule;

  private RowLoadingSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoadingSchedule) {
    this.rootView = rootView;
    this.pbLoadingSchedule = pbLoadingSchedule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout root itself; the parent, when given, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.row_loading_spinner, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoadingSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Unlike the section header rows, this id comes from this app's R, so the spinner layout
      // must declare pb_loading_schedule in this module.
      id = R.id.pb_loading_schedule;
      ProgressBar pbLoadingSchedule = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingSchedule == null) {
        break missingId;
      }

      // If the root element is not a FrameLayout, this cast throws after the progress bar lookup
      // has succeeded.
      return new RowLoadingSpinnerBinding((FrameLayout) rootView, pbLoadingSchedule);
    }
    // Only one id is checked, so a failure here always names pb_loading_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
