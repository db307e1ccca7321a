/*
 * Binds a layout whose root view is itself a TextView, so getRoot() and stlTvDataColumn return the
 * same object. inflate always inflates detached, attaches to the parent by hand if asked, and then
 * hands the root to bind, which casts it.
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

public final class ColDataScrollingTableLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stlTvDataColumn;

  private ColDataScrollingTableLayoutBinding(@NonNull TextView rootView,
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
  public static ColDataScrollingTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColDataScrollingTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view rather than the parent. addView then attaches it
    // when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.col_data_scrolling_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColDataScrollingTableLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView stlTvDataColumn = (TextView) rootView;

    return new ColDataScrollingTableLayoutBinding((TextView) rootView, stlTvDataColumn);
  }
}
