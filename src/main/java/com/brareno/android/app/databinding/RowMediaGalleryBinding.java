/*
 * Wraps an inflated row_media_gallery layout, holding its LinearLayout root and two TextViews so
 * callers can reach them without repeated lookups. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent if asked, and hand the root to bind. bind looks up
 * each child id in turn and either builds the holder or throws.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowMediaGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGalleryDate;

  @NonNull
  public final TextView tvGalleryName;

  private RowMediaGalleryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGalleryDate,
      @NonNull TextView tvGalleryName) {
    this.rootView = rootView;
    this.tvGalleryDate = tvGalleryDate;
    this.tvGalleryName = tvGalleryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout params. The
    // addView below does the attaching, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.row_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMediaGalleryBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the code after the labeled block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.tv_gallery_date;
      TextView tvGalleryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryDate == null) {
        break missingId;
      }

      id = R.id.tv_gallery_name;
      TextView tvGalleryName = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryName == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RowMediaGalleryBinding((LinearLayout) rootView, tvGalleryDate, tvGalleryName);
    }
    // Reached only through a break. getResourceName gives the package, type and entry of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
