/*
 * Binds the layout_fan_dialog layout: a ConstraintLayout root containing a title TextView. inflate
 * creates the views without attaching, adds them to the parent when asked, and passes the root to
 * bind. bind finds tvTeamDialogTitle by ID, builds the binding, and throws with the view's
 * resource name if the title is absent.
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

public final class LayoutFanDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTeamDialogTitle;

  private LayoutFanDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTeamDialogTitle) {
    this.rootView = rootView;
    this.tvTeamDialogTitle = tvTeamDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's ConstraintLayout, not the parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.layout_fan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFanDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTeamDialogTitle;
      TextView tvTeamDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is some other view type.
      return new LayoutFanDialogBinding((ConstraintLayout) rootView, tvTeamDialogTitle);
    }
    // Reached only after the lookup returned null, so id is R.id.tvTeamDialogTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
