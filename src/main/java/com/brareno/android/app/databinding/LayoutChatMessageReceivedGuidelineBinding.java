/*
 * Wraps the layout_chat_message_received_guideline layout, whose root is a ConstraintLayout
 * Guideline, so callers get it already typed. Both inflate overloads inflate without attaching,
 * optionally call addView on the parent, and finish in bind, which null-checks and casts the root.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class LayoutChatMessageReceivedGuidelineBinding implements ViewBinding {
  @NonNull
  private final Guideline rootView;

  private LayoutChatMessageReceivedGuidelineBinding(@NonNull Guideline rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Guideline getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageReceivedGuidelineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the view
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageReceivedGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_message_received_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageReceivedGuidelineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChatMessageReceivedGuidelineBinding((Guideline) rootView);
  }
}
