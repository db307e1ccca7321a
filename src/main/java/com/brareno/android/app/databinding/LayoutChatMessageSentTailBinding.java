/*
 * Wraps the layout_chat_message_sent_tail layout as a plain-View root. The inflate overloads
 * inflate unattached, optionally add the view to the parent, and delegate to bind, which only
 * rejects null before building the binding.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class LayoutChatMessageSentTailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutChatMessageSentTailBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageSentTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageSentTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_message_sent_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageSentTailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null argument fails at once with a NullPointerException whose message is rootView.
      throw new NullPointerException("rootView");
    }

    return new LayoutChatMessageSentTailBinding(rootView);
  }
}
