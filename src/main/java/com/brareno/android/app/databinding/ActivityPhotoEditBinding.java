/*
 * Binds the EditText and ImageView of R.layout.activity_photo_edit, whose root must be a
 * LinearLayout. inflate turns the layout into views and passes the root to bind; bind finds the
 * two children by ID and either builds the instance or throws a NullPointerException naming the ID
 * that was not found.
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

public final class ActivityPhotoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMediaDescription;

  @NonNull
  public final ImageView ivMediaThumbnail;

  private ActivityPhotoEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMediaDescription, @NonNull ImageView ivMediaThumbnail) {
    this.rootView = rootView;
    this.etMediaDescription = etMediaDescription;
    this.ivMediaThumbnail = ivMediaThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_media_description;
      // If et_media_description is missing, the thumbnail is never looked up and the exception
      // names et_media_description.
      EditText etMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (etMediaDescription == null) {
        break missingId;
      }

      id = R.id.iv_media_thumbnail;
      ImageView ivMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaThumbnail == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new ActivityPhotoEditBinding((LinearLayout) rootView, etMediaDescription,
          ivMediaThumbnail);
    }
    // getResourceName turns the failed int ID back into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
