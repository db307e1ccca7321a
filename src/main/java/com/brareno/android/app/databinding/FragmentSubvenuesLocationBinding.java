/*
 * Binds the sub-venue location screen's layout to typed fields, one for each of its five views,
 * with the root ConstraintLayout kept private behind getRoot. Both inflate overloads end in bind,
 * which finds each child by id in declaration order. bind either returns a complete binding or
 * throws, naming the first absent id. Fields are final and set once in the private constructor, so
 * a binding always refers to the views of a single inflated tree.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.brareno.android.app.R;

public final class FragmentSubvenuesLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablSubVenuesLocation;

  @NonNull
  public final ExtendedFloatingActionButton efabAddSubVenue;

  @NonNull
  public final FrameLayout flLoadingState;

  @NonNull
  public final RecyclerView rvSubVenues;

  @NonNull
  public final Toolbar tbSubVenuesLocation;

  private FragmentSubvenuesLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablSubVenuesLocation,
      @NonNull ExtendedFloatingActionButton efabAddSubVenue,
      @NonNull FrameLayout flLoadingState, @NonNull RecyclerView rvSubVenues,
      @NonNull Toolbar tbSubVenuesLocation) {
    this.rootView = rootView;
    this.ablSubVenuesLocation = ablSubVenuesLocation;
    this.efabAddSubVenue = efabAddSubVenue;
    this.flLoadingState = flLoadingState;
    this.rvSubVenues = rvSubVenues;
    this.tbSubVenuesLocation = tbSubVenuesLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubvenuesLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating a detached tree; the caller attaches getRoot() later, for example by
    // returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubvenuesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // goes through addView, so the value returned is still this layout's root.
    View root = inflater.inflate(R.layout.fragment_subvenues_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubvenuesLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // A lookup failure breaks out of the labelled block, which skips the return and falls
      // through to the throw, with id still set to the failing view.
      id = R.id.ablSubVenuesLocation;
      AppBarLayout ablSubVenuesLocation = ViewBindings.findChildViewById(rootView, id);
      if (ablSubVenuesLocation == null) {
        break missingId;
      }

      id = R.id.efabAddSubVenue;
      ExtendedFloatingActionButton efabAddSubVenue = ViewBindings.findChildViewById(rootView, id);
      if (efabAddSubVenue == null) {
        break missingId;
      }

      id = R.id.flLoadingState;
      FrameLayout flLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingState == null) {
        break missingId;
      }

      id = R.id.rvSubVenues;
      RecyclerView rvSubVenues = ViewBindings.findChildViewById(rootView, id);
      if (rvSubVenues == null) {
        break missingId;
      }

      id = R.id.tbSubVenuesLocation;
      Toolbar tbSubVenuesLocation = ViewBindings.findChildViewById(rootView, id);
      if (tbSubVenuesLocation == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentSubvenuesLocationBinding((ConstraintLayout) rootView,
          ablSubVenuesLocation, efabAddSubVenue, flLoadingState, rvSubVenues, tbSubVenuesLocation);
    }
    // Builds the error text from the resource name of the last id tried, for example a name ending
    // in id/rvSubVenues if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
