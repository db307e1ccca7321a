/*
 * Binds the activity_media_upload layout: a LinearLayout root holding an EditText,
 * et_photo_description, and an ImageView, iv_photo_thumbnail. Both inflate overloads end in bind,
 * which looks the two views up in that order and builds an instance only when both are found, so
 * every public field is non-null.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ActivityMediaUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhotoDescription;

  @NonNull
  public final ImageView ivPhotoThumbnail;

  private ActivityMediaUploadBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhotoDescription, @NonNull ImageView ivPhotoThumbnail) {
    this.rootView = rootView;
    this.etPhotoDescription = etPhotoDescription;
    this.ivPhotoThumbnail = ivPhotoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without attaching
    // it; addView attaches afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: with both views absent, the
      // message names et_photo_description, not iv_photo_thumbnail.
      id = R.id.et_photo_description;
      EditText etPhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (etPhotoDescription == null) {
        break missingId;
      }

      id = R.id.iv_photo_thumbnail;
      // The result is cast to ImageView on assignment, so a view with this id but of another type
      // throws ClassCastException instead of being reported as missing.
      ImageView ivPhotoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoThumbnail == null) {
        break missingId;
      }

      return new ActivityMediaUploadBinding((LinearLayout) rootView, etPhotoDescription,
          ivPhotoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
