/*
 * Wraps the row_media_thumbnail layout, whose root is an ImageView exposed both by getRoot and as
 * ivGalleryMediaThumbnail. inflate builds the view detached, adds it to the parent only when
 * asked, and passes it to bind, which casts rather than searching children.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class RowMediaThumbnailBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivGalleryMediaThumbnail;

  private RowMediaThumbnailBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivGalleryMediaThumbnail) {
    this.rootView = rootView;
    this.ivGalleryMediaThumbnail = ivGalleryMediaThumbnail;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMediaThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMediaThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the addView below does that instead. A
    // null parent with attachToParent true therefore throws.
    View root = inflater.inflate(R.layout.row_media_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMediaThumbnailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the thumbnail view itself; a non-ImageView root
    // fails this cast.
    ImageView ivGalleryMediaThumbnail = (ImageView) rootView;

    return new RowMediaThumbnailBinding((ImageView) rootView, ivGalleryMediaThumbnail);
  }
}
