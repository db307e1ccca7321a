/*
 * Finds the preview layout, photo view and play button of MediaDetailFragment under the given root
 * and assigns them, then sets them to null in unbind. A missing id or a wrong view type throws at
 * bind time, and unbind may be called only once.
 */
package com.brareno.android.app.team.media.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class MediaDetailFragment_ViewBinding implements Unbinder {
  private MediaDetailFragment target;

  @UiThread
  public MediaDetailFragment_ViewBinding(MediaDetailFragment target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredView(source, R.id.view_preview, "field 'mLayout'");
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_detail, "field 'mPhoto'", ImageView.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.iv_play_btn, "field 'mPlayButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDetailFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mPhoto = null;
    target.mPlayButton = null;
  }
}
