/*
 * Binds the activity_search layout, whose root is itself a FragmentContainerView, so the binding
 * needs no child lookups and searchFragment is the same object as the root.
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

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView searchFragment;

  private ActivitySearchBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView searchFragment) {
    this.rootView = rootView;
    this.searchFragment = searchFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Only the root needs checking, since no child is looked up; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as searchFragment; a root of any other view class fails this cast with
    // ClassCastException.
    FragmentContainerView searchFragment = (FragmentContainerView) rootView;

    return new ActivitySearchBinding((FragmentContainerView) rootView, searchFragment);
  }
}
