/*
 * Binds the rating activity's yes, no and close views by id, and the one-argument constructor
 * searches the window's decor view. Each lookup throws if the view is missing or has another type.
 * unbind nulls the three fields and may run once; a second call throws.
 */
package com.brareno.android.app.rating;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class PlayStoreRatingActivity_ViewBinding implements Unbinder {
  private PlayStoreRatingActivity target;

  @UiThread
  public PlayStoreRatingActivity_ViewBinding(PlayStoreRatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayStoreRatingActivity_ViewBinding(PlayStoreRatingActivity target, View source) {
    this.target = target;

    target.mFrameYes = Utils.findRequiredViewAsType(source, R.id.frame_yes, "field 'mFrameYes'", FrameLayout.class);
    target.mFrameNo = Utils.findRequiredViewAsType(source, R.id.frame_no, "field 'mFrameNo'", FrameLayout.class);
    target.mCloseX = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseX'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayStoreRatingActivity target = this.target;
    // The target field serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameYes = null;
    target.mFrameNo = null;
    target.mCloseX = null;
  }
}
