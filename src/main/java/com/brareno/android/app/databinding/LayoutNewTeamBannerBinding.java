/*
 * Gives typed access to the new-team banner card by inflating its layout straight into a
 * caller-supplied parent and then binding against that parent. Because `bind` receives the parent,
 * `getRoot` returns the container passed in, not a view created by the inflation. The card is
 * found among the parent's children by ID.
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

public final class LayoutNewTeamBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvNewTeamBanner;

  private LayoutNewTeamBannerBinding(@NonNull View rootView, @NonNull CardView cvNewTeamBanner) {
    this.rootView = rootView;
    this.cvNewTeamBanner = cvNewTeamBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewTeamBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The `@NonNull` annotation is not enforced at run time, so this explicit test fails fast with
    // the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` attaches the layout to `parent`, which is why the card can then
    // be found by searching `parent` itself.
    inflater.inflate(R.layout.layout_new_team_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNewTeamBannerBinding bind(@NonNull View rootView) {
    int id;
    // On success the block returns early, so the statements after it run only when a `break` has
    // stored the missing ID.
    missingId: {
      CardView cvNewTeamBanner = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.cvNewTeamBanner);
      if (cvNewTeamBanner == null) {
        id = com.brareno.android.R.id.cvNewTeamBanner;
        break missingId;
      }
      return new LayoutNewTeamBannerBinding(rootView, cvNewTeamBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
