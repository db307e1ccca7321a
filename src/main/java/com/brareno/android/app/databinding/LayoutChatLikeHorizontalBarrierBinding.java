/*
 * Wraps the layout_chat_like_horizontal_barrier layout, binding only its Barrier root with no
 * child lookups. inflate hands the unattached root to bind, which checks it for null and casts it.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class LayoutChatLikeHorizontalBarrierBinding implements ViewBinding {
  @NonNull
  private final Barrier rootView;

  private LayoutChatLikeHorizontalBarrierBinding(@NonNull Barrier rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Barrier getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatLikeHorizontalBarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatLikeHorizontalBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the Barrier root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_chat_like_horizontal_barrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatLikeHorizontalBarrierBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this check is what rejects a null root. The cast below
    // accepts null and would otherwise build a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Barrier fails here with a ClassCastException.
    return new LayoutChatLikeHorizontalBarrierBinding((Barrier) rootView);
  }
}
