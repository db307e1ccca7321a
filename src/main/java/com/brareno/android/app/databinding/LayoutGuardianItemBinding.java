/*
 * Holds typed references to the views of one guardian list item: a check box, name, status, phone
 * and email texts with their icons, a resend label with its progress bar, a spacer, a constraint
 * Group and a profile image. Callers get an instance from inflate, or from bind on a view that is
 * already inflated. Either way bind looks up twelve children by ID in a fixed order, and the
 * resulting fields never change afterwards. A root that lacks any of them yields no binding, only
 * a NullPointerException naming the first missing ID.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.userprofileview.UserProfileImage;

public final class LayoutGuardianItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * A ConstraintLayout Group ties together the visibility of the views it references, so changing
   * visibility on this field can show or hide several views at once.
   */
  @NonNull
  public final Group groupPhoneEmail;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final View leftSpacer;

  @NonNull
  public final ProgressBar pbResendProgress;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvStatus;

  /**
   * The layout element with this ID must be a UserProfileImage or a subclass of it; otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final UserProfileImage upiGuardian;

  private LayoutGuardianItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull Group groupPhoneEmail, @NonNull ImageView ivEmailIcon,
      @NonNull ImageView ivPhoneIcon, @NonNull View leftSpacer,
      @NonNull ProgressBar pbResendProgress, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvFullName, @NonNull TextView tvPhoneNumber, @NonNull TextView tvResend,
      @NonNull TextView tvStatus, @NonNull UserProfileImage upiGuardian) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.groupPhoneEmail = groupPhoneEmail;
    this.ivEmailIcon = ivEmailIcon;
    this.ivPhoneIcon = ivPhoneIcon;
    this.leftSpacer = leftSpacer;
    this.pbResendProgress = pbResendProgress;
    this.tvEmailAddress = tvEmailAddress;
    this.tvFullName = tvFullName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResend = tvResend;
    this.tvStatus = tvStatus;
    this.upiGuardian = upiGuardian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // attaching the root. Attaching, when asked, is done by addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_guardian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // These IDs come from com.brareno.android.R while the layout comes from the app R. Each
      // lookup succeeds only if the inflated layout's views carry exactly these IDs.
      id = com.brareno.android.R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.groupPhoneEmail;
      Group groupPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupPhoneEmail == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.ivEmailIcon;
      ImageView ivEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.ivPhoneIcon;
      ImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.leftSpacer;
      View leftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (leftSpacer == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.pbResendProgress;
      ProgressBar pbResendProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbResendProgress == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvResend;
      // If this view is absent, id still holds tvResend's ID when the break leaves the block. The
      // exception therefore reports tvResend even though the ten lookups before it succeeded.
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.upiGuardian;
      UserProfileImage upiGuardian = ViewBindings.findChildViewById(rootView, id);
      if (upiGuardian == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root cast means the item
      // layout must have a ConstraintLayout root.
      return new LayoutGuardianItemBinding((ConstraintLayout) rootView, cbCheck, groupPhoneEmail,
          ivEmailIcon, ivPhoneIcon, leftSpacer, pbResendProgress, tvEmailAddress, tvFullName,
          tvPhoneNumber, tvResend, tvStatus, upiGuardian);
    }
    // getResourceName converts the numeric ID into its full package:type/name string, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
