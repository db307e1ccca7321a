/*
 * Wraps row_subvenue, a LinearLayout root with a required ImageView and TextView whose ids come
 * from the app's R. Both inflate overloads go through bind. bind looks up the two children in
 * order and either returns the binding or throws, naming the first id not found.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowSubvenueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubVenueSelected;

  @NonNull
  public final TextView tvSubVenueName;

  private RowSubvenueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubVenueSelected, @NonNull TextView tvSubVenueName) {
    this.rootView = rootView;
    this.ivSubVenueSelected = ivSubVenueSelected;
    this.tvSubVenueName = tvSubVenueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubvenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubvenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.row_subvenue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubvenueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSubVenueSelected;
      // Searched among the root's descendants; a null here skips the second lookup and goes
      // straight to the name lookup.
      ImageView ivSubVenueSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSubVenueSelected == null) {
        break missingId;
      }

      id = R.id.tvSubVenueName;
      TextView tvSubVenueName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubVenueName == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new RowSubvenueBinding((LinearLayout) rootView, ivSubVenueSelected, tvSubVenueName);
    }
    // For example, if ivSubVenueSelected is present but tvSubVenueName is absent, id is
    // R.id.tvSubVenueName at this point and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
