/*
 * Wraps the layout_chat_message_received_tail layout, keeping its root as a plain View. inflate
 * creates the view, adds it to the parent only when asked, and passes it to bind, which does
 * nothing beyond a null check.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class LayoutChatMessageReceivedTailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutChatMessageReceivedTailBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageReceivedTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageReceivedTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_message_received_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageReceivedTailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made here, so bind accepts any view type as the root.
    return new LayoutChatMessageReceivedTailBinding(rootView);
  }
}
