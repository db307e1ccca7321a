/*
 * Wraps the row_media_list_moderation_divider layout, whose root is itself a TextView, so getRoot
 * and tvMediaModerationDivider return the same view. inflate creates the view detached, adds it to
 * the parent if asked, and calls bind, which casts the root instead of looking up any child.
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

public final class RowMediaListModerationDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMediaModerationDivider;

  private RowMediaListModerationDividerBinding(@NonNull TextView rootView,
      @NonNull TextView tvMediaModerationDivider) {
    this.rootView = rootView;
    this.tvMediaModerationDivider = tvMediaModerationDivider;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMediaListModerationDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMediaListModerationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.row_media_list_moderation_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMediaListModerationDividerBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check makes a null root throw with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the exposed field are one TextView; a root of another type fails this cast.
    TextView tvMediaModerationDivider = (TextView) rootView;

    return new RowMediaListModerationDividerBinding((TextView) rootView, tvMediaModerationDivider);
  }
}
