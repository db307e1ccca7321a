/*
 * Binds the view for one calendar day cell: a RelativeLayout root holding a day number label and
 * three dot views. inflate creates the cell, and bind finds the dots and then the label, returning
 * the binding or throwing with the first missing id. The root is exposed both through getRoot and
 * as ecvDayRoot, which reference the same object.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class ViewEventCalendarDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ecvDayRoot;

  /**
   * Typed as plain View, so callers get only View methods, such as setting visibility, without a
   * cast.
   */
  @NonNull
  public final View ecvDot1;

  @NonNull
  public final View ecvDot2;

  @NonNull
  public final View ecvDot3;

  @NonNull
  public final TextView ecvTvDay;

  private ViewEventCalendarDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ecvDayRoot, @NonNull View ecvDot1, @NonNull View ecvDot2,
      @NonNull View ecvDot3, @NonNull TextView ecvTvDay) {
    this.rootView = rootView;
    this.ecvDayRoot = ecvDayRoot;
    this.ecvDot1 = ecvDot1;
    this.ecvDot2 = ecvDot2;
    this.ecvDot3 = ecvDot3;
    this.ecvTvDay = ecvTvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the cell is created detached and the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before any
      // missing-view check.
      RelativeLayout ecvDayRoot = (RelativeLayout) rootView;

      // Order matters for the error message. With ecv_dot2 and ecv_tv_day both absent, id is
      // R.id.ecv_dot2 at the break, and that is the name reported.
      id = R.id.ecv_dot1;
      View ecvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ecvDot1 == null) {
        break missingId;
      }

      id = R.id.ecv_dot2;
      View ecvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ecvDot2 == null) {
        break missingId;
      }

      id = R.id.ecv_dot3;
      View ecvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ecvDot3 == null) {
        break missingId;
      }

      id = R.id.ecv_tv_day;
      TextView ecvTvDay = ViewBindings.findChildViewById(rootView, id);
      if (ecvTvDay == null) {
        break missingId;
      }

      return new ViewEventCalendarDayBinding((RelativeLayout) rootView, ecvDayRoot, ecvDot1, ecvDot2,
          ecvDot3, ecvTvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
