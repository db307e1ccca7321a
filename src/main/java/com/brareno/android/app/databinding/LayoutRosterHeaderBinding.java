/*
 * Binds the roster header layout, exposing its title and subtitle `TextView`s from a
 * `ConstraintLayout` root. `inflate` creates the tree from this module's layout resource,
 * optionally adds it to a parent, and hands the root to `bind`. `bind` resolves both views by ID
 * and fails with a named error on the first one missing.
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

/**
 * Binds the roster header's title and subtitle. Both IDs come from com.brareno.android.R rather
 * than this module's R.
 */
public final class LayoutRosterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRosterHeaderSubtitle;

  @NonNull
  public final TextView tvRosterHeaderTitle;

  private LayoutRosterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRosterHeaderSubtitle, @NonNull TextView tvRosterHeaderTitle) {
    this.rootView = rootView;
    this.tvRosterHeaderSubtitle = tvRosterHeaderSubtitle;
    this.tvRosterHeaderTitle = tvRosterHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRosterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the header is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRosterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is this module's while the view IDs `bind` uses are not, so both
    // resources must stay in step for `bind` to succeed.
    View root = inflater.inflate(R.layout.layout_roster_header, parent, false);
    // `parent.addView` is reached only when the flag is true, so a null parent is allowed only
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRosterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle is looked up first, so if both views are missing the message names
    // `tvRosterHeaderSubtitle`.
    missingId: {
      TextView tvRosterHeaderSubtitle = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.tvRosterHeaderSubtitle);
      if (tvRosterHeaderSubtitle == null) {
        id = com.brareno.android.R.id.tvRosterHeaderSubtitle;
        break missingId;
      }
      TextView tvRosterHeaderTitle = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.tvRosterHeaderTitle);
      if (tvRosterHeaderTitle == null) {
        id = com.brareno.android.R.id.tvRosterHeaderTitle;
        break missingId;
      }
      // Field order in the constructor is subtitle then title, matching the lookup order above.
      return new LayoutRosterHeaderBinding((ConstraintLayout) rootView, tvRosterHeaderSubtitle,
          tvRosterHeaderTitle);
    }
    // Turns the failing numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
