/*
 * Turns an inflated or existing row_subprofile_list_item view tree into a binding that exposes its
 * three TextViews and its UserProfileImage as final fields. inflate creates the views from the
 * app's layout resource and passes the root to bind. bind checks the children one at a time and
 * throws with the resource name of the first one it cannot find.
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

/**
 * Binding for row_subprofile_list_item. All four child views are required, and their ids come from
 * com.brareno.android.R, not the app's R.
 */
public final class RowSubprofileListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGuardians;

  @NonNull
  public final TextView tvGuardiansMore;

  @NonNull
  public final TextView tvProfileFullName;

  @NonNull
  public final UserProfileImage upiSubProfileImage;

  private RowSubprofileListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGuardians, @NonNull TextView tvGuardiansMore,
      @NonNull TextView tvProfileFullName, @NonNull UserProfileImage upiSubProfileImage) {
    this.rootView = rootView;
    this.tvGuardians = tvGuardians;
    this.tvGuardiansMore = tvGuardiansMore;
    this.tvProfileFullName = tvProfileFullName;
    this.upiSubProfileImage = upiSubProfileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubprofileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubprofileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row_subprofile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubprofileListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order tvGuardians, tvGuardiansMore, tvProfileFullName, upiSubProfileImage;
      // id is reassigned before each lookup, so a break always leaves it on the view that failed.
      id = com.brareno.android.R.id.tvGuardians;
      TextView tvGuardians = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardians == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvGuardiansMore;
      TextView tvGuardiansMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardiansMore == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvProfileFullName;
      TextView tvProfileFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileFullName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.upiSubProfileImage;
      // findChildViewById is generic, so the UserProfileImage type comes from this declaration; a
      // view with this id but another type throws ClassCastException here rather than a
      // missing-view error.
      UserProfileImage upiSubProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (upiSubProfileImage == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so every field is non-null; the root must be a
      // ConstraintLayout or the cast throws.
      return new RowSubprofileListItemBinding((ConstraintLayout) rootView, tvGuardians,
          tvGuardiansMore, tvProfileFullName, upiSubProfileImage);
    }
    // If tvGuardians and upiSubProfileImage are both missing, the first check breaks, so id is
    // tvGuardians and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
