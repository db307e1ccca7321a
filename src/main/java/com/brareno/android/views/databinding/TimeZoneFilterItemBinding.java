/*
 * Binds the time zone filter item layout, a LinearLayout root with one TextView. Inflation,
 * detached or under a parent, ends in bind. bind finds the TextView and throws a
 * NullPointerException carrying its resource name if it is absent.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class TimeZoneFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView value;

  private TimeZoneFilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends only layout params during inflation; the view is attached only on request, and
    // a request with a null parent fails in addView.
    View root = inflater.inflate(R.layout.time_zone_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new TimeZoneFilterItemBinding((LinearLayout) rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
