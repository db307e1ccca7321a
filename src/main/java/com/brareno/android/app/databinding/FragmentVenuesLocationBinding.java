/*
 * Inflates the fragment_venues_location layout and finds eight descendant views by id, storing
 * them in public final fields with a ConstraintLayout as the root. Both inflate overloads inflate
 * without attaching, optionally add the root to the given parent, and hand it to bind. bind looks
 * the views up in field order and throws a NullPointerException naming the first id it cannot
 * find. A binding is therefore only built once every field has a view.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import com.brareno.android.views.zerostate.ZeroState;

public final class FragmentVenuesLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablVenuesLocationActivity;

  @NonNull
  public final ExtendedFloatingActionButton efabAddVenue;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flLoadingState;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvVenues;

  @NonNull
  public final Toolbar tbVenuesLocationActivity;

  @NonNull
  public final ZeroState zsEmptySearchResult;

  /**
   * Reached only through bind, after all eight lookups have succeeded.
   */
  private FragmentVenuesLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablVenuesLocationActivity,
      @NonNull ExtendedFloatingActionButton efabAddVenue, @NonNull EditText etSearch,
      @NonNull FrameLayout flLoadingState, @NonNull ImageView ivClear,
      @NonNull RecyclerView rvVenues, @NonNull Toolbar tbVenuesLocationActivity,
      @NonNull ZeroState zsEmptySearchResult) {
    this.rootView = rootView;
    this.ablVenuesLocationActivity = ablVenuesLocationActivity;
    this.efabAddVenue = efabAddVenue;
    this.etSearch = etSearch;
    this.flLoadingState = flLoadingState;
    this.ivClear = ivClear;
    this.rvVenues = rvVenues;
    this.tbVenuesLocationActivity = tbVenuesLocationActivity;
    this.zsEmptySearchResult = zsEmptySearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenuesLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no container layout params and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenuesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that the inflater returns the inflated root
    // rather than parent. Calling with attachToParent true and a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_venues_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenuesLocationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name the view that was missing.
    int id;
    // A null from any lookup breaks out of this block, and only a full set of views reaches the
    // return.
    missingId: {
      // The ids below come from both this package's R and com.brareno.android.R. Each must name
      // a view inside this layout, or bind fails.
      id = R.id.ablVenuesLocationActivity;
      // findChildViewById searches only below rootView, never rootView itself.
      AppBarLayout ablVenuesLocationActivity = ViewBindings.findChildViewById(rootView, id);
      if (ablVenuesLocationActivity == null) {
        break missingId;
      }

      id = R.id.efabAddVenue;
      ExtendedFloatingActionButton efabAddVenue = ViewBindings.findChildViewById(rootView, id);
      if (efabAddVenue == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flLoadingState;
      FrameLayout flLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingState == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvVenues;
      RecyclerView rvVenues = ViewBindings.findChildViewById(rootView, id);
      if (rvVenues == null) {
        break missingId;
      }

      id = R.id.tbVenuesLocationActivity;
      Toolbar tbVenuesLocationActivity = ViewBindings.findChildViewById(rootView, id);
      if (tbVenuesLocationActivity == null) {
        break missingId;
      }

      id = R.id.zsEmptySearchResult;
      ZeroState zsEmptySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (zsEmptySearchResult == null) {
        break missingId;
      }

      // Casts the root, so the layout's top-level view must be a ConstraintLayout.
      return new FragmentVenuesLocationBinding((ConstraintLayout) rootView,
          ablVenuesLocationActivity, efabAddVenue, etSearch, flLoadingState, ivClear, rvVenues,
          tbVenuesLocationActivity, zsEmptySearchResult);
    }
    // Converts the failing id to its resource name for the exception message. An id these
    // resources do not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
