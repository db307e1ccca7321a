/*
 * Connects the four view fields of MediaDetailActivity to views found by id under a root view, and
 * clears them in unbind. A lookup throws when a required id is missing or has the wrong type, and
 * unbind may run only once.
 */
package com.brareno.android.app.team.media.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class MediaDetailActivity_ViewBinding implements Unbinder {
  private MediaDetailActivity target;

  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_media, "field 'mViewPager'", ViewPager.class);
    target.mModerationText = Utils.findRequiredViewAsType(source, R.id.tv_requires_moderation, "field 'mModerationText'", TextView.class);
    target.mCreator = Utils.findRequiredViewAsType(source, R.id.tv_poster_name, "field 'mCreator'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_media_description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, which marks this binding as used.
    this.target = null;

    target.mViewPager = null;
    target.mModerationText = null;
    target.mCreator = null;
    target.mDescription = null;
  }
}
