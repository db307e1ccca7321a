/*
 * Looks up the caption field and thumbnail by id and stores them on the activity, then clears them
 * again on unbind. The one-argument constructor searches from the window's decor view. A missing
 * or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.brareno.android.app.team.media.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class MediaEditActivity_ViewBinding implements Unbinder {
  private MediaEditActivity target;

  @UiThread
  public MediaEditActivity_ViewBinding(MediaEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaEditActivity_ViewBinding(MediaEditActivity target, View source) {
    this.target = target;

    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.et_media_description, "field 'mDescriptionView'", EditText.class);
    target.mMediaThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_media_thumbnail, "field 'mMediaThumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaEditActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionView = null;
    target.mMediaThumbnail = null;
  }
}
