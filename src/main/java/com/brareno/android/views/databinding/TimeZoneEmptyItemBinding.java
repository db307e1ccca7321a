/*
 * Binds the time zone empty item layout, a FrameLayout root with one TextView. Either inflate
 * overload feeds bind, which finds that TextView by id or throws with its resource name.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class TimeZoneEmptyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyItem;

  private TimeZoneEmptyItemBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyItem) {
    this.rootView = rootView;
    this.emptyItem = emptyItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is inflated detached, with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means parent only shapes layout params; the view is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.time_zone_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneEmptyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_item;
      TextView emptyItem = ViewBindings.findChildViewById(rootView, id);
      if (emptyItem == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is handed a view of another type.
      return new TimeZoneEmptyItemBinding((FrameLayout) rootView, emptyItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
