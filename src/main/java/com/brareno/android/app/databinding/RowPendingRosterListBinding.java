/*
 * Wraps an inflated row_pending_roster_list view tree and keeps direct, typed handles to its seven
 * required children. Both inflate overloads end in bind, which looks each child up by id in field
 * order. bind then either builds the instance through the private constructor or throws, naming
 * the first id it could not find. All fields are final and assigned once, so a binding stays tied
 * to the one tree it was created from.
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
import com.brareno.android.views.userprofileview.UserProfileImage;

public final class RowPendingRosterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmailAction;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvInviteAction;

  @NonNull
  public final TextView tvMissingEmail;

  @NonNull
  public final TextView tvRosterMemberLine2;

  @NonNull
  public final TextView tvRosterMemberName;

  @NonNull
  public final UserProfileImage upiUserMember;

  private RowPendingRosterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmailAction, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvInviteAction, @NonNull TextView tvMissingEmail,
      @NonNull TextView tvRosterMemberLine2, @NonNull TextView tvRosterMemberName,
      @NonNull UserProfileImage upiUserMember) {
    this.rootView = rootView;
    this.tvEmailAction = tvEmailAction;
    this.tvEmailAddress = tvEmailAddress;
    this.tvInviteAction = tvInviteAction;
    this.tvMissingEmail = tvMissingEmail;
    this.tvRosterMemberLine2 = tvRosterMemberLine2;
    this.tvRosterMemberName = tvRosterMemberName;
    this.upiUserMember = upiUserMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPendingRosterListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new row detached, and the inflater then has no parent to resolve
    // the root's layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPendingRosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the row itself rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.row_pending_roster_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPendingRosterListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // These ids come from com.brareno.android.R although the layout is from the app's R; each
      // lookup searches only the descendants of rootView.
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

      id = com.brareno.android.R.id.tvRosterMemberLine2;
      TextView tvRosterMemberLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRosterMemberLine2 == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvRosterMemberName;
      TextView tvRosterMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvRosterMemberName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.upiUserMember;
      UserProfileImage upiUserMember = ViewBindings.findChildViewById(rootView, id);
      if (upiUserMember == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the layout's root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new RowPendingRosterListBinding((ConstraintLayout) rootView, tvEmailAction,
          tvEmailAddress, tvInviteAction, tvMissingEmail, tvRosterMemberLine2, tvRosterMemberName,
          upiUserMember);
    }
    // Reached only by a break, so id is the first missing one in lookup order. With tvEmailAction
    // present but tvEmailAddress absent, the message names tvEmailAddress in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
