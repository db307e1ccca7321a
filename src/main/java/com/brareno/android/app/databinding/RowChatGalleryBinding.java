/*
 * Binds the row_chat_gallery layout, a ConstraintLayout holding a guideline and three image views,
 * to typed fields. Either inflate overload builds the tree and passes it to bind. bind finds the
 * four children by ID in field order and throws on the first absent one, naming it. The resulting
 * object only holds references and changes nothing in the views it wraps.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowChatGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gradientGuideline;

  @NonNull
  public final ImageView ivGalleryImage;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivImageType;

  /**
   * Only bind calls this, once the guideline and all three images have been found.
   */
  private RowChatGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gradientGuideline, @NonNull ImageView ivGalleryImage,
      @NonNull ImageView ivGradient, @NonNull ImageView ivImageType) {
    this.rootView = rootView;
    this.gradientGuideline = gradientGuideline;
    this.ivGalleryImage = ivGalleryImage;
    this.ivGradient = ivGradient;
    this.ivImageType = ivImageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the root itself; a non-null parent still shapes
    // its layout params, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.row_chat_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.gradientGuideline;
      Guideline gradientGuideline = ViewBindings.findChildViewById(rootView, id);
      if (gradientGuideline == null) {
        break missingId;
      }

      id = R.id.ivGalleryImage;
      ImageView ivGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImage == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.ivImageType;
      ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      // All four lookups succeeded, but the cast to ConstraintLayout can still throw if bind was
      // given a root of another class.
      return new RowChatGalleryBinding((ConstraintLayout) rootView, gradientGuideline,
          ivGalleryImage, ivGradient, ivImageType);
    }
    // id holds the first missing ID: for example, ivGradient when the guideline and gallery image
    // were found but the gradient view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
