/*
 * Binds row_location_result, a LinearLayout showing a location's name and address in two
 * TextViews. Both inflate overloads inflate the row and then call bind. bind looks up the address
 * first and the name second, and throws on the first one missing. The root must be a LinearLayout
 * for the binding to be built.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowLocationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationName;

  private RowLocationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLocationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and its XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLocationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is the row root; any attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.row_location_result, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLocationResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The ids come from two packages: tvLocationAddress from com.brareno.android.R, and
      // tvLocationName from this app's R. The layout must match both.
      id = com.brareno.android.R.id.tvLocationAddress;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // A root element other than LinearLayout throws ClassCastException here.
      return new RowLocationResultBinding((LinearLayout) rootView, tvLocationAddress,
          tvLocationName);
    }
    // Because the address is looked up first, a layout missing both views reports only
    // tvLocationAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
