/*
 * Binds the roster pending-details layout, exposing seven `TextView`s for email and invite details
 * held in a `ConstraintLayout` root. `inflate` produces the tree from this module's layout and
 * optionally adds it to a parent. `bind` then resolves each view in a fixed order before building
 * the holder. Five IDs come from `com.brareno.android.R` and two from this module's `R`, so the
 * lookups draw on two resource sets.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutRosterPendingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmailAction;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEmailAddressLabel;

  @NonNull
  public final TextView tvInviteAction;

  @NonNull
  public final TextView tvMissingEmail;

  @NonNull
  public final TextView tvTeamInvite;

  @NonNull
  public final TextView tvTeamInviteLabel;

  private LayoutRosterPendingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmailAction, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvEmailAddressLabel, @NonNull TextView tvInviteAction,
      @NonNull TextView tvMissingEmail, @NonNull TextView tvTeamInvite,
      @NonNull TextView tvTeamInviteLabel) {
    this.rootView = rootView;
    this.tvEmailAction = tvEmailAction;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailAddressLabel = tvEmailAddressLabel;
    this.tvInviteAction = tvInviteAction;
    this.tvMissingEmail = tvMissingEmail;
    this.tvTeamInvite = tvTeamInvite;
    this.tvTeamInviteLabel = tvTeamInviteLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRosterPendingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the details view detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRosterPendingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the returned view is the details root itself; the optional attach
    // happens below.
    View root = inflater.inflate(R.layout.layout_roster_pending_details, parent, false);
    // A true flag needs a non-null `parent`, otherwise `addView` throws a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRosterPendingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order `tvEmailAction`, `tvEmailAddress`, `tvEmailAddressLabel`,
    // `tvInviteAction`, `tvMissingEmail`, `tvTeamInvite`, `tvTeamInviteLabel`. The first that
    // returns null stops the search. For example, if only `tvMissingEmail` and `tvTeamInviteLabel`
    // were absent, the message would name `tvMissingEmail`.
    missingId: {
      TextView tvEmailAction = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.tvEmailAction);
      if (tvEmailAction == null) {
        id = com.brareno.android.R.id.tvEmailAction;
        break missingId;
      }
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.tvEmailAddress);
      if (tvEmailAddress == null) {
        id = com.brareno.android.R.id.tvEmailAddress;
        break missingId;
      }
      // tvEmailAddressLabel and tvTeamInviteLabel use this module's R IDs, while the other five
      // use com.brareno.android.R. Renaming one of them means updating the matching class.
      TextView tvEmailAddressLabel = ViewBindings.findChildViewById(rootView,
          R.id.tvEmailAddressLabel);
      if (tvEmailAddressLabel == null) {
        id = R.id.tvEmailAddressLabel;
        break missingId;
      }
      TextView tvInviteAction = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.tvInviteAction);
      if (tvInviteAction == null) {
        id = com.brareno.android.R.id.tvInviteAction;
        break missingId;
      }
      TextView tvMissingEmail = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.tvMissingEmail);
      if (tvMissingEmail == null) {
        id = com.brareno.android.R.id.tvMissingEmail;
        break missingId;
      }
      TextView tvTeamInvite = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.tvTeamInvite);
      if (tvTeamInvite == null) {
        id = com.brareno.android.R.id.tvTeamInvite;
        break missingId;
      }
      TextView tvTeamInviteLabel = ViewBindings.findChildViewById(rootView, R.id.tvTeamInviteLabel);
      if (tvTeamInviteLabel == null) {
        id = R.id.tvTeamInviteLabel;
        break missingId;
      }
      // The root must be a `ConstraintLayout`; this cast runs only after all seven lookups have
      // found their views.
      return new LayoutRosterPendingDetailsBinding((ConstraintLayout) rootView, tvEmailAction,
          tvEmailAddress, tvEmailAddressLabel, tvInviteAction, tvMissingEmail, tvTeamInvite,
          tvTeamInviteLabel);
    }
    // `id` holds whichever of the two `R` classes' IDs failed, and `getResourceName` reports its
    // full name in either case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
