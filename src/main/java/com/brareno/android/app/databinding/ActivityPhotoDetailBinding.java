/*
 * Binds R.layout.activity_photo_detail, a ConstraintLayout holding three TextViews and a
 * ViewPager, to final fields. The inflate overloads inflate the layout and hand its root to bind,
 * which looks up the four views in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.brareno.android.app.R;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMediaDescription;

  @NonNull
  public final TextView tvPosterName;

  @NonNull
  public final TextView tvRequiresModeration;

  @NonNull
  public final ViewPager vpMedia;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMediaDescription, @NonNull TextView tvPosterName,
      @NonNull TextView tvRequiresModeration, @NonNull ViewPager vpMedia) {
    this.rootView = rootView;
    this.tvMediaDescription = tvMediaDescription;
    this.tvPosterName = tvPosterName;
    this.tvRequiresModeration = tvRequiresModeration;
    this.vpMedia = vpMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand rather than through the inflater so that bind receives
    // the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // All four IDs here come from the app's R.
      id = R.id.tv_media_description;
      TextView tvMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDescription == null) {
        break missingId;
      }

      id = R.id.tv_poster_name;
      TextView tvPosterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterName == null) {
        break missingId;
      }

      id = R.id.tv_requires_moderation;
      TextView tvRequiresModeration = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiresModeration == null) {
        break missingId;
      }

      id = R.id.vp_media;
      ViewPager vpMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMedia == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPhotoDetailBinding((ConstraintLayout) rootView, tvMediaDescription,
          tvPosterName, tvRequiresModeration, vpMedia);
    }
    // Example: if tv_requires_moderation is absent, the two earlier views were found but are
    // dropped, and the message names tv_requires_moderation's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
