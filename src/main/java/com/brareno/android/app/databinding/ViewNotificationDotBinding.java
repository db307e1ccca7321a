/*
 * Gives typed access to a notification dot whose layout is a lone FrameLayout with no bound
 * children. inflate builds it detached or attaches it on request. bind only null-checks and casts
 * the root.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class ViewNotificationDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewNotificationDotBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notification_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationDotBinding bind(@NonNull View rootView) {
    // With no child lookups, there is no missing-id path, so a null root is reported by name here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout throws ClassCastException at this cast.
    return new ViewNotificationDotBinding((FrameLayout) rootView);
  }
}
