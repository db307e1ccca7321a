/*
 * Gives typed access to a location block inflated inside a FrameLayout root. The block holds a
 * ConstraintLayout container, a Material TextInputLayout for the event location, three TextViews
 * for address, details and a TBD label, and a divider view. bind collects all six by ID, taking
 * every ID from com.brareno.android.R rather than the app R that supplies the layout. It builds
 * the holder only when each view is found; otherwise it throws with the name of the first absent
 * ID.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class LayoutLocationFieldsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  /**
   * The inner text field is not kept as a separate field here; it is reached through this layout's
   * getEditText.
   */
  @NonNull
  public final TextInputLayout tilEventLocation;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationDetails;

  @NonNull
  public final TextView tvLocationTBD;

  @NonNull
  public final View vLocationDivider;

  private LayoutLocationFieldsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLocation, @NonNull TextInputLayout tilEventLocation,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationDetails,
      @NonNull TextView tvLocationTBD, @NonNull View vLocationDivider) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.tilEventLocation = tilEventLocation;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationDetails = tvLocationDetails;
    this.tvLocationTBD = tvLocationTBD;
    this.vLocationDivider = vLocationDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. addView then attaches the root when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_location_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationFieldsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the views below rootView, so these views may sit at any depth, for
      // example inside clLocation.
      id = com.brareno.android.R.id.clLocation;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilEventLocation;
      TextInputLayout tilEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilEventLocation == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvLocationAddress;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvLocationDetails;
      TextView tvLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetails == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvLocationTBD;
      TextView tvLocationTBD = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTBD == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.vLocationDivider;
      View vLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLocationDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching getRoot's return type.
      return new LayoutLocationFieldsBinding((FrameLayout) rootView, clLocation, tilEventLocation,
          tvLocationAddress, tvLocationDetails, tvLocationTBD, vLocationDivider);
    }
    // id still holds the ID that failed. If only tvLocationTBD is absent, the first four lookups
    // succeed and the message names tvLocationTBD.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
