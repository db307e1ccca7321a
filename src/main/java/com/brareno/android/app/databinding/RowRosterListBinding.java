/*
 * Holds typed handles to the three children of the row_roster_list layout: two TextViews and a
 * UserProfileImage. Either inflate overload produces the row and hands it to bind. bind looks the
 * children up by id in field order and builds the instance, or throws naming the first absent id.
 * The layout's root is kept private and returned by getRoot.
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

public final class RowRosterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRosterMemberLine2;

  @NonNull
  public final TextView tvRosterMemberName;

  @NonNull
  public final UserProfileImage upiUserMember;

  private RowRosterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRosterMemberLine2, @NonNull TextView tvRosterMemberName,
      @NonNull UserProfileImage upiUserMember) {
    this.rootView = rootView;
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
  public static RowRosterListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row comes back detached and without parent-resolved layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is always the row root, which bind expects; the optional
    // attach happens next.
    View root = inflater.inflate(R.layout.row_roster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRosterListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, which decides the id reported
      // below.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RowRosterListBinding((ConstraintLayout) rootView, tvRosterMemberLine2,
          tvRosterMemberName, upiUserMember);
    }
    // For example, if only upiUserMember is missing, both text lookups pass and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
