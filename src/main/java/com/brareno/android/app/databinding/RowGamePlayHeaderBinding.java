/*
 * Binds row_game_play_header, a layout whose root element is itself the section header TextView.
 * Both inflate overloads call bind, which does no id lookup and simply casts the root. getRoot and
 * tvSectionHeader therefore return the same object.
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

public final class RowGamePlayHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSectionHeader;

  private RowGamePlayHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGamePlayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGamePlayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_game_play_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGamePlayHeaderBinding bind(@NonNull View rootView) {
    // This check makes a null view fail with a message naming rootView instead of failing later at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the header, so the view passed in must itself be a TextView; any other type
    // throws ClassCastException here.
    TextView tvSectionHeader = (TextView) rootView;
    // The same view fills both slots, so a change made through tvSectionHeader also shows on
    // getRoot.
    return new RowGamePlayHeaderBinding((TextView) rootView, tvSectionHeader);
  }
}
