/*
 * Binds the launch pop-up ad layout: a ConstraintLayout root with a button, a FrameLayout
 * container, two linear progress indicators and a plain overlay view. bind looks up the five
 * children in a fixed order and throws with the first missing id's name before any binding is
 * built. The inflate overloads only inflate the layout, attach it on request, and delegate to
 * bind.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brareno.android.app.R;

public final class ActivityLaunchPopupAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final FrameLayout flPopupAdContainer;

  @NonNull
  public final LinearProgressIndicator lpiLeftProgressBar;

  @NonNull
  public final LinearProgressIndicator lpiRightProgressBar;

  /**
   * Typed as plain View, so this field places no constraint on the overlay's class in the layout.
   */
  @NonNull
  public final View vNonClickableOverlay;

  private ActivityLaunchPopupAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSkip, @NonNull FrameLayout flPopupAdContainer,
      @NonNull LinearProgressIndicator lpiLeftProgressBar,
      @NonNull LinearProgressIndicator lpiRightProgressBar, @NonNull View vNonClickableOverlay) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.flPopupAdContainer = flPopupAdContainer;
    this.lpiLeftProgressBar = lpiLeftProgressBar;
    this.lpiRightProgressBar = lpiRightProgressBar;
    this.vNonClickableOverlay = vNonClickableOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchPopupAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchPopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching manually afterwards keeps bind
    // working on the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_launch_popup_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchPopupAdBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported after the block.
    int id;
    missingId: {
      // These ids come from com.brareno.android.R, except vNonClickableOverlay, which uses this
      // app's R.
      id = com.brareno.android.R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.flPopupAdContainer;
      FrameLayout flPopupAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPopupAdContainer == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.lpiLeftProgressBar;
      // Each progress indicator has its own id and lookup, so either one missing is reported
      // separately.
      LinearProgressIndicator lpiLeftProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lpiLeftProgressBar == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.lpiRightProgressBar;
      LinearProgressIndicator lpiRightProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lpiRightProgressBar == null) {
        break missingId;
      }

      id = R.id.vNonClickableOverlay;
      View vNonClickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vNonClickableOverlay == null) {
        break missingId;
      }

      // Reached only when all five views are non-null. The cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityLaunchPopupAdBinding((ConstraintLayout) rootView, btnSkip,
          flPopupAdContainer, lpiLeftProgressBar, lpiRightProgressBar, vNonClickableOverlay);
    }
    // For example, if both progress indicators are absent, the left one's lookup fails first. id
    // then holds lpiLeftProgressBar's id, and the right indicator and overlay are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
