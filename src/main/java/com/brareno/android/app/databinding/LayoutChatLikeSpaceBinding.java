/*
 * Wraps the inflated layout_chat_like_space layout, whose root is a Space, behind the ViewBinding
 * interface. Both inflate overloads end in bind, which rejects a null view and casts the root to
 * Space; the layout exposes no child views.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class LayoutChatLikeSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private LayoutChatLikeSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatLikeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatLikeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards makes inflate return the layout's own root
    // rather than the parent, so the Space cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.layout_chat_like_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatLikeSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChatLikeSpaceBinding((Space) rootView);
  }
}
