/*
 * Wraps a layout made of a single TextView: the root and stlTvDataColumn are the same view. The
 * inflate overloads funnel into bind, which checks for null and casts the root.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.views.R;

public final class ColHeaderScrollingTableLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stlTvDataColumn;

  private ColHeaderScrollingTableLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView stlTvDataColumn) {
    this.rootView = rootView;
    this.stlTvDataColumn = stlTvDataColumn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColHeaderScrollingTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the view keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColHeaderScrollingTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent only on request, so the result is
    // always the layout's own root. A request to attach needs a non-null parent.
    View root = inflater.inflate(R.layout.col_header_scrolling_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColHeaderScrollingTableLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is not a TextView.
    TextView stlTvDataColumn = (TextView) rootView;

    return new ColHeaderScrollingTableLayoutBinding((TextView) rootView, stlTvDataColumn);
  }
}
