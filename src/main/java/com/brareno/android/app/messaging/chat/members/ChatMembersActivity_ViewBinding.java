/*
 * Finds the members RecyclerView by id and stores it in the activity's field, then clears it on
 * unbind; a missing id makes the lookup throw.
 */
package com.brareno.android.app.messaging.chat.members;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class ChatMembersActivity_ViewBinding implements Unbinder {
  private ChatMembersActivity target;

  @UiThread
  public ChatMembersActivity_ViewBinding(ChatMembersActivity target) {
    // With no root given, the lookup searches the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMembersActivity_ViewBinding(ChatMembersActivity target, View source) {
    this.target = target;

    target.mRvChatMembers = Utils.findRequiredViewAsType(source, R.id.rv_chat_members, "field 'mRvChatMembers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvChatMembers = null;
  }
}
