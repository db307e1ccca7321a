/*
 * Wraps R.layout.activity_quick_score, whose root is itself a FragmentContainerView. bind does no
 * child lookup: it checks rootView for null, casts it, and uses the same object both as the root
 * and as quickScoreFragment.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class ActivityQuickScoreBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final FragmentContainerView quickScoreFragment;

  private ActivityQuickScoreBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView quickScoreFragment) {
    this.rootView = rootView;
    this.quickScoreFragment = quickScoreFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickScoreBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and end up stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FragmentContainerView throws ClassCastException here.
    FragmentContainerView quickScoreFragment = (FragmentContainerView) rootView;

    return new ActivityQuickScoreBinding((FragmentContainerView) rootView, quickScoreFragment);
  }
}
