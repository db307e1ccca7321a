/*
 * Looks up MessagesFragment's empty-list text, message list and pull-to-refresh layout in the
 * given root view and stores them in the fragment's fields; unbind clears those fields.
 */
package com.brareno.android.app.team.messages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyList'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyList = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
