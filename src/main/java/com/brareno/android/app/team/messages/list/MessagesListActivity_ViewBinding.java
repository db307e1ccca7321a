/*
 * Butter Knife binding that finds the pager and tab strip in the activity's view tree and assigns
 * them to the activity's fields, then clears them on unbind. The one-argument constructor uses the
 * window's decor view as the root to search.
 */
package com.brareno.android.app.team.messages.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;
import com.brareno.android.views.tabview.TabView;

public class MessagesListActivity_ViewBinding implements Unbinder {
  private MessagesListActivity target;

  @UiThread
  public MessagesListActivity_ViewBinding(MessagesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesListActivity_ViewBinding(MessagesListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_messages, "field 'mViewPager'", ViewPager.class);
    target.mPagerStrip = Utils.findRequiredViewAsType(source, R.id.tbv_messages, "field 'mPagerStrip'", TabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPagerStrip = null;
  }
}
