/*
 * Binds a layout whose root is a FrameLayout with no child views referenced, so the binding
 * exposes only that root. Both inflate overloads end in bind, which checks for null and casts.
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

public final class ActivityIndependentTeamsCrudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityIndependentTeamsCrudBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndependentTeamsCrudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndependentTeamsCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_independent_teams_crud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndependentTeamsCrudBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check is the only guard against a null
    // argument before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ActivityIndependentTeamsCrudBinding((FrameLayout) rootView);
  }
}
