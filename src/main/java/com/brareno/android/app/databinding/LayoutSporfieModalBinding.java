/*
 * Holds typed references to the views of the layout_sporfie_modal layout: a ConstraintLayout root
 * with two guidelines, an image, two spaces and a title text. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up all six children by ID and throws if any is
 * absent, so a returned binding always has every child field set. Callers reach the tree through
 * getRoot and the public fields, none of which change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutSporfieModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Space spaceTitleHorizontal;

  @NonNull
  public final Space spaceTitleVertical;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found each view; the root is kept
   * for getRoot and is not one of the child fields.
   */
  private LayoutSporfieModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTitle, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivLogo, @NonNull Space spaceTitleHorizontal,
      @NonNull Space spaceTitleVertical, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineTitle = guidelineTitle;
    this.guidelineTop = guidelineTop;
    this.ivLogo = ivLogo;
    this.spaceTitleHorizontal = spaceTitleHorizontal;
    this.spaceTitleVertical = spaceTitleVertical;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSporfieModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSporfieModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root, and attaching
    // is done by hand below. If attachToParent is true while parent is null, the addView call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sporfie_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSporfieModalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.guidelineTitle;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.spaceTitleHorizontal;
      Space spaceTitleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitleHorizontal == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all six children were found.
      return new LayoutSporfieModalBinding((ConstraintLayout) rootView, guidelineTitle,
          guidelineTop, ivLogo, spaceTitleHorizontal, spaceTitleVertical, tvTitle);
    }
    // Only reached through a break, so id holds the first ID that was not found; getResourceName
    // expands it to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
