/*
 * Binds the location map layout: a FrameLayout root holding a FragmentContainerView for the map
 * and a LinearLayout zero-state panel. bind finds both by ID and returns the holder when both
 * exist. Otherwise it throws with the resource name of the missing one.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutLocationMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final LinearLayout mapZeroState;

  private LayoutLocationMapBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView map,
      @NonNull LinearLayout mapZeroState) {
    this.rootView = rootView;
    this.map = map;
    this.mapZeroState = mapZeroState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows the parent's layout parameters. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationMapBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // map takes its ID from the app R, but mapZeroState below takes its ID from
      // com.brareno.android.R. The layout must use the matching ID for each.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.mapZeroState;
      LinearLayout mapZeroState = ViewBindings.findChildViewById(rootView, id);
      if (mapZeroState == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a FrameLayout or this cast fails with
      // ClassCastException.
      return new LayoutLocationMapBinding((FrameLayout) rootView, map, mapZeroState);
    }
    // If map is absent, mapZeroState is never looked up and the message names map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
