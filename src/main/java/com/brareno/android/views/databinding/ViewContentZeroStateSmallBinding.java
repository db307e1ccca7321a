/*
 * Binds a smaller variant of the zero state layout that has an icon, a title and an explanation
 * but no call-to-action view. The view is inflated into a required parent. bind then checks the
 * three ids in order and either builds the binding or throws with the resource name of the first
 * missing id.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class ViewContentZeroStateSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivZeroStateIcon;

  @NonNull
  public final TextView tvZeroStateExplanation;

  @NonNull
  public final TextView tvZeroStateTitle;

  private ViewContentZeroStateSmallBinding(@NonNull View rootView,
      @NonNull ImageView ivZeroStateIcon, @NonNull TextView tvZeroStateExplanation,
      @NonNull TextView tvZeroStateTitle) {
    this.rootView = rootView;
    this.ivZeroStateIcon = ivZeroStateIcon;
    this.tvZeroStateExplanation = tvZeroStateExplanation;
    this.tvZeroStateTitle = tvZeroStateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentZeroStateSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the parent is both where the views are attached and the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_content_zero_state_small, parent);
    // bind receives parent, so getRoot later returns the container the caller supplied.
    return bind(parent);
  }

  @NonNull
  public static ViewContentZeroStateSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivZeroStateIcon;
      ImageView ivZeroStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivZeroStateIcon == null) {
        break missingId;
      }

      id = R.id.tvZeroStateExplanation;
      TextView tvZeroStateExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroStateExplanation == null) {
        break missingId;
      }

      id = R.id.tvZeroStateTitle;
      TextView tvZeroStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroStateTitle == null) {
        break missingId;
      }

      // Unlike the larger variant, no button is required here, so a layout lacking tvCTAButton
      // binds successfully.
      return new ViewContentZeroStateSmallBinding(rootView, ivZeroStateIcon, tvZeroStateExplanation,
          tvZeroStateTitle);
    }
    // Reached only through a break; the normal path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
