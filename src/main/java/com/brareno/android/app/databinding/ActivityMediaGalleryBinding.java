/*
 * Binds the media gallery layout: a FrameLayout root containing a RecyclerView, which bind finds
 * by id and exposes as rvGalleryList. The inflate overloads inflate the layout and pass it to
 * bind, which throws a NullPointerException naming the id when the list is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ActivityMediaGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGalleryList;

  private ActivityMediaGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvGalleryList) {
    this.rootView = rootView;
    this.rvGalleryList = rvGalleryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The only way out of this block without returning is the break taken when the list lookup
    // returns null.
    missingId: {
      id = R.id.rv_gallery_list;
      RecyclerView rvGalleryList = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryList == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast assumes a FrameLayout root and throws
      // ClassCastException otherwise.
      return new ActivityMediaGalleryBinding((FrameLayout) rootView, rvGalleryList);
    }
    // id is always the list's id here, since it is the only lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
