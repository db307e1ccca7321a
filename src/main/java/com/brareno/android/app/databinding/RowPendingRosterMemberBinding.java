/*
 * Wraps an inflated row_pending_roster_member view tree, holding typed handles to a divider View
 * and seven TextViews. The two inflate overloads delegate to bind, which resolves the eight
 * children by id in the order the fields are declared and passes them to the private constructor.
 * If any child is absent, bind stops at that one and throws with its resource name. Nothing here
 * changes after construction, so the binding mirrors exactly the tree handed to bind.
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

public final class RowPendingRosterMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods for the divider.
   */
  @NonNull
  public final View rowDivider;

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

  private RowPendingRosterMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rowDivider, @NonNull TextView tvEmailAction, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvEmailAddressLabel, @NonNull TextView tvInviteAction,
      @NonNull TextView tvMissingEmail, @NonNull TextView tvTeamInvite,
      @NonNull TextView tvTeamInviteLabel) {
    this.rootView = rootView;
    this.rowDivider = rowDivider;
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
  public static RowPendingRosterMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned unattached and its root layout_ attributes
    // are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPendingRosterMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row's own root; when a parent is given, it only
    // supplies layout parameters until addView below attaches the row.
    View root = inflater.inflate(R.layout.row_pending_roster_member, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPendingRosterMemberBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // rowDivider, tvEmailAddressLabel and tvTeamInviteLabel use ids from the app's R; the others
      // use com.brareno.android.R. All of them must exist under this root.
      id = R.id.rowDivider;
      // Lookups cover only views below rootView, so a view with this id that is the root itself
      // would not be found.
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEmailAction;
      TextView tvEmailAction = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAction == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvEmailAddressLabel;
      TextView tvEmailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddressLabel == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvInviteAction;
      TextView tvInviteAction = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAction == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvMissingEmail;
      TextView tvMissingEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingEmail == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTeamInvite;
      TextView tvTeamInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInvite == null) {
        break missingId;
      }

      id = R.id.tvTeamInviteLabel;
      TextView tvTeamInviteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInviteLabel == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the cast assumes the layout's root is a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new RowPendingRosterMemberBinding((ConstraintLayout) rootView, rowDivider,
          tvEmailAction, tvEmailAddress, tvEmailAddressLabel, tvInviteAction, tvMissingEmail,
          tvTeamInvite, tvTeamInviteLabel);
    }
    // id still holds the lookup that failed, so the exception names that view. If rowDivider were
    // absent, no later lookup would run and the message would report rowDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
