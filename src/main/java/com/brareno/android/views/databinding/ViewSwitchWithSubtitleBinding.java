/*
 * Binds a SwitchCompat plus title and subtitle TextViews under a ConstraintLayout root. Both
 * inflate overloads inflate the layout as its own root and add it to a parent only when
 * attachToParent is true. They then pass the view to bind, which finds the three children in order
 * and either builds the holder or throws.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class ViewSwitchWithSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat swToggle;

  @NonNull
  public final TextView tvToggleSubTitle;

  @NonNull
  public final TextView tvToggleTitle;

  private ViewSwitchWithSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat swToggle, @NonNull TextView tvToggleSubTitle,
      @NonNull TextView tvToggleTitle) {
    this.rootView = rootView;
    this.swToggle = swToggle;
    this.tvToggleSubTitle = tvToggleSubTitle;
    this.tvToggleTitle = tvToggleTitle;
  }

  /**
   * The narrower ConstraintLayout return type is allowed as a covariant override of the
   * ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the inflated layout itself. Attaching is
    // left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_switch_with_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchWithSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view. For example, a layout lacking only
    // tvToggleTitle passes the first two checks and reports tvToggleTitle.
    missingId: {
      id = R.id.swToggle;
      SwitchCompat swToggle = ViewBindings.findChildViewById(rootView, id);
      if (swToggle == null) {
        break missingId;
      }

      id = R.id.tvToggleSubTitle;
      TextView tvToggleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleSubTitle == null) {
        break missingId;
      }

      id = R.id.tvToggleTitle;
      TextView tvToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSwitchWithSubtitleBinding((ConstraintLayout) rootView, swToggle,
          tvToggleSubTitle, tvToggleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
