/*
 * Maps R.layout.activity_play_store_rating onto typed fields: a ConstraintLayout root with a
 * guideline, two FrameLayouts, a close icon and two TextViews. Inflating goes through bind, which
 * checks each of the six IDs in field order and throws a NullPointerException naming the first one
 * it cannot resolve; only when all are present does it build the binding.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ActivityPlayStoreRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View subclass that ConstraintLayout uses for positioning, so it is required
   * and found by the same lookup as the visible views.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final FrameLayout frameNo;

  @NonNull
  public final FrameLayout frameYes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityPlayStoreRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull FrameLayout frameNo,
      @NonNull FrameLayout frameYes, @NonNull ImageView ivClose, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.frameNo = frameNo;
    this.frameYes = frameYes;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayStoreRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayStoreRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the returned view the
    // layout root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_play_store_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayStoreRatingBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The labelled block lets every failed lookup jump to the single throw after it; no other path
    // leaves the block, because its last statement returns.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.frame_no;
      FrameLayout frameNo = ViewBindings.findChildViewById(rootView, id);
      if (frameNo == null) {
        break missingId;
      }

      id = R.id.frame_yes;
      FrameLayout frameYes = ViewBindings.findChildViewById(rootView, id);
      if (frameYes == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivityPlayStoreRatingBinding((ConstraintLayout) rootView, centerGuideline,
          frameNo, frameYes, ivClose, tvMessage, tvTitle);
    }
    // Example: with frame_yes missing, center_guideline and frame_no were already found but are
    // discarded, iv_close and later IDs are never checked, and the message names frame_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
