/*
 * Exposes seven views of R.layout.activity_reset_password, two Buttons, a logo image, an actions
 * container and three TextViews, under a ConstraintLayout root. The inflate overloads create the
 * view tree and hand its root to bind; bind can also wrap a tree that already exists. It looks the
 * views up one by one in field order, stopping at the first ID with no view and reporting that
 * ID's resource name in a NullPointerException. The private constructor runs only after all seven
 * are found, so every public field is set to a non-null view.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

/**
 * Holds the views of R.layout.activity_reset_password. IDs come from both the app's R and
 * com.brareno.android.R, and the layout must use the matching resource for each one.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The view bind was called with, returned unchanged by getRoot after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnTakeMeToEmail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llActionsContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNotNow, @NonNull Button btnTakeMeToEmail, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llActionsContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvEmail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnTakeMeToEmail = btnTakeMeToEmail;
    this.ivLogo = ivLogo;
    this.llActionsContainer = llActionsContainer;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so the returned view is always the layout root
    // that bind casts; adding it to parent afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // btnNotNow, btnTakeMeToEmail, tvDescription and tvEmail use com.brareno.android.R IDs.
      // ivLogo, ll_actions_container and tvTitle use the app's R.
      id = com.brareno.android.R.id.btnNotNow;
      // If btnNotNow is absent the block is left at once, and id still names
      // com.brareno.android.R.id.btnNotNow for the message.
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.btnTakeMeToEmail;
      Button btnTakeMeToEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeMeToEmail == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_actions_container;
      LinearLayout llActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionsContainer == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; a root that is not a ConstraintLayout fails here with
      // ClassCastException, after the view checks.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnNotNow,
          btnTakeMeToEmail, ivLogo, llActionsContainer, tvDescription, tvEmail, tvTitle);
    }
    // Example: a layout with every view except tvEmail reaches this line with id equal to
    // com.brareno.android.R.id.tvEmail, and the message ends with that ID's package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
