/*
 * Binds a roster-guardians contact feature layout whose ConstraintLayout root holds a Barrier, a
 * logo ImageView, a Space, a title TextView and two plain Views. Every ID here comes from the app
 * R class, which also supplies the layout. bind looks the six children up in order and builds the
 * holder, or throws with the resource name of the first one missing.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutNewFeatureRosterGuardiansContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed at the outer edge of the views it references; it
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrierTextViews;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Space only takes up room and draws nothing.
   */
  @NonNull
  public final Space spaceTitleVertical;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private LayoutNewFeatureRosterGuardiansContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTextViews, @NonNull ImageView ivLogo,
      @NonNull Space spaceTitleVertical, @NonNull TextView tvTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.barrierTextViews = barrierTextViews;
    this.ivLogo = ivLogo;
    this.spaceTitleVertical = spaceTitleVertical;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFeatureRosterGuardiansContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFeatureRosterGuardiansContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters. Attaching happens
    // through addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_feature_roster_guardians_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFeatureRosterGuardiansContactBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrierTextViews;
      Barrier barrierTextViews = ViewBindings.findChildViewById(rootView, id);
      if (barrierTextViews == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.spaceTitleVertical;
      Space spaceTitleVertical = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitleVertical == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here after all six lookups succeed.
      return new LayoutNewFeatureRosterGuardiansContactBinding((ConstraintLayout) rootView,
          barrierTextViews, ivLogo, spaceTitleVertical, tvTitle, view1, view2);
    }
    // With view1 missing, for example, the first four lookups succeed, view2 is never checked and
    // the message names view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
