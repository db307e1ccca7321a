/*
 * Finds the gallery RecyclerView by id and assigns it to the activity, searching from the window's
 * decor view when only the activity is given. findRequiredViewAsType throws if the view is missing
 * or is not a RecyclerView. unbind clears the field and throws if it is called twice.
 */
package com.brareno.android.app.team.media.gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class MediaGalleryActivity_ViewBinding implements Unbinder {
  private MediaGalleryActivity target;

  @UiThread
  public MediaGalleryActivity_ViewBinding(MediaGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaGalleryActivity_ViewBinding(MediaGalleryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gallery_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
