/*
 * Binds the layout_chat_new_message layout, a ConstraintLayout root holding one title TextView.
 * inflate produces the root and hands it to bind. bind finds the title by ID and stores it in
 * newMessagesTitle, so callers can set its text without searching the tree again.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutChatNewMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newMessagesTitle;

  private LayoutChatNewMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newMessagesTitle) {
    this.rootView = rootView;
    this.newMessagesTitle = newMessagesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatNewMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single exit by break, taken when the lookup returns null. Code after
    // the block runs only on a missing view, and id still names it.
    missingId: {
      id = R.id.new_messages_title;
      TextView newMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesTitle == null) {
        break missingId;
      }

      return new LayoutChatNewMessageBinding((ConstraintLayout) rootView, newMessagesTitle);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
