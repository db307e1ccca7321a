/*
 * Binds a layout that consists of a single TextView, so the root and tvZeroStateHelp are the same
 * view object.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class LayoutFavoritesHelpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvZeroStateHelp;

  private LayoutFavoritesHelpBinding(@NonNull TextView rootView,
      @NonNull TextView tvZeroStateHelp) {
    this.rootView = rootView;
    this.tvZeroStateHelp = tvZeroStateHelp;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoritesHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoritesHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_favorites_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoritesHelpBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here rather than passing
    // through the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the bound TextView, so no findViewById lookup is needed; a root of any
    // other type throws ClassCastException.
    TextView tvZeroStateHelp = (TextView) rootView;

    return new LayoutFavoritesHelpBinding((TextView) rootView, tvZeroStateHelp);
  }
}
