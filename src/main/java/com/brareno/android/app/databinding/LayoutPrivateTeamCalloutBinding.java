/*
 * Inflates the private-team callout layout directly into a given parent and binds its single card,
 * with the parent acting as the binding's root. Only an overload that requires a parent exists.
 * The card is located by searching that parent after inflation.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutPrivateTeamCalloutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvPrivateTeamCallout;

  private LayoutPrivateTeamCalloutBinding(@NonNull View rootView,
      @NonNull CardView cvPrivateTeamCallout) {
    this.rootView = rootView;
    this.cvPrivateTeamCallout = cvPrivateTeamCallout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateTeamCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time; this check throws before `inflate` is
    // reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` adds the callout's views to `parent`, so `bind(parent)` can find
    // the card among them.
    inflater.inflate(R.layout.layout_private_team_callout, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPrivateTeamCalloutBinding bind(@NonNull View rootView) {
    int id;
    // A missing card leaves the block through the `break` with `id` set; otherwise the `return`
    // inside the block is taken.
    missingId: {
      CardView cvPrivateTeamCallout = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.cvPrivateTeamCallout);
      if (cvPrivateTeamCallout == null) {
        id = com.brareno.android.R.id.cvPrivateTeamCallout;
        break missingId;
      }
      return new LayoutPrivateTeamCalloutBinding(rootView, cvPrivateTeamCallout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
