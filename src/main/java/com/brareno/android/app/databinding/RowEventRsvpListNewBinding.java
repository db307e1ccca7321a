/*
 * Binds the row_event_rsvp_list_new layout, whose root is itself an RsvpRowView, so there are no
 * child lookups and getRoot returns that view typed as RsvpRowView.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;
import com.brareno.android.schedule.rsvp.views.RsvpRowView;

public final class RowEventRsvpListNewBinding implements ViewBinding {
  @NonNull
  private final RsvpRowView rootView;

  private RowEventRsvpListNewBinding(@NonNull RsvpRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RsvpRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventRsvpListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventRsvpListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is done by addView on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_event_rsvp_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventRsvpListNewBinding bind(@NonNull View rootView) {
    // Rejects a null root by name; a non-null root of another type fails at the RsvpRowView cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowEventRsvpListNewBinding((RsvpRowView) rootView);
  }
}
