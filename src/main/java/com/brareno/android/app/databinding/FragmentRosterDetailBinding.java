/*
 * Binds the fragment_roster_detail layout. inflate builds the view tree and passes its root to
 * bind. bind finds a nested pending-details layout and a RecyclerView under the ConstraintLayout
 * root, and keeps them in final fields. bind either returns a complete binding or throws, so code
 * holding an instance can use every field without null checks.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentRosterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRosterPendingDetailsBinding layoutPendingDetails;

  @NonNull
  public final RecyclerView rosterDetailRecyclerView;

  /**
   * Private and unchecked: every argument reaching it has already passed a null check in bind.
   */
  private FragmentRosterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRosterPendingDetailsBinding layoutPendingDetails,
      @NonNull RecyclerView rosterDetailRecyclerView) {
    this.rootView = rootView;
    this.layoutPendingDetails = layoutPendingDetails;
    this.rosterDetailRecyclerView = rosterDetailRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRosterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRosterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, and when attachToParent is true parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_roster_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRosterDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutPendingDetails;
      View layoutPendingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingDetails == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding class, and the field holds that
      // binding rather than the raw view.
      LayoutRosterPendingDetailsBinding binding_layoutPendingDetails = LayoutRosterPendingDetailsBinding.bind(layoutPendingDetails);

      id = com.brareno.android.R.id.rosterDetailRecyclerView;
      RecyclerView rosterDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rosterDetailRecyclerView == null) {
        break missingId;
      }

      return new FragmentRosterDetailBinding((ConstraintLayout) rootView,
          binding_layoutPendingDetails, rosterDetailRecyclerView);
    }
    // Reached only through a break. id still holds the last ID tried, so the message names the
    // first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
