/*
 * Ties the chat-page layout to a holder that exposes the channel RecyclerView and a ZeroState
 * view. The inflate overloads load the layout and call bind. bind looks up rvChannels and then
 * zsChatZeroState, and stops at the first one missing with a NullPointerException naming its
 * resource. Any instance therefore has both fields set, so callers need no null checks on them.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.zerostate.ZeroState;

public final class FragmentChatPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final ZeroState zsChatZeroState;

  private FragmentChatPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChannels, @NonNull ZeroState zsChatZeroState) {
    this.rootView = rootView;
    this.rvChannels = rvChannels;
    this.zsChatZeroState = zsChatZeroState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_chat_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its resource name.
    int id;
    missingId: {
      // Looked up first, so when both children are missing the error names rvChannels and
      // zsChatZeroState is never searched.
      id = R.id.rvChannels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.zsChatZeroState;
      ZeroState zsChatZeroState = ViewBindings.findChildViewById(rootView, id);
      if (zsChatZeroState == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new FragmentChatPageBinding((ConstraintLayout) rootView, rvChannels, zsChatZeroState);
    }
    // id holds whichever of the two lookups failed, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
