/*
 * Binds one scrolling table row: a LinearLayout root with a LinearLayout, TextView and ViewStub
 * named for a fixed column, plus a RecyclerView named for the data columns. Inflating, detached or
 * under a parent, leads to bind. bind looks up the four children in a set order and throws naming
 * the first one missing.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class RowScrollingTableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stlLlFixedColumnContainer;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView stlRvDataColumns;

  @NonNull
  public final TextView stlTvFixedColumn;

  /**
   * The field keeps referring to the stub even after the stub is inflated and removed from the
   * hierarchy, so the inflated view has to be taken from the value ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub stlVsFixedColumn;

  private RowScrollingTableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stlLlFixedColumnContainer, @NonNull RecyclerView stlRvDataColumns,
      @NonNull TextView stlTvFixedColumn, @NonNull ViewStub stlVsFixedColumn) {
    this.rootView = rootView;
    this.stlLlFixedColumnContainer = stlLlFixedColumnContainer;
    this.stlRvDataColumns = stlRvDataColumns;
    this.stlTvFixedColumn = stlTvFixedColumn;
    this.stlVsFixedColumn = stlVsFixedColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScrollingTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScrollingTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this point; the row joins parent solely when
    // attachToParent is true, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.row_scrolling_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScrollingTableLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is container, RecyclerView, TextView, stub; with the TextView absent, the
    // message names stl_tv_fixed_column and the stub is never looked up.
    missingId: {
      id = R.id.stl_ll_fixed_column_container;
      LinearLayout stlLlFixedColumnContainer = ViewBindings.findChildViewById(rootView, id);
      if (stlLlFixedColumnContainer == null) {
        break missingId;
      }

      id = R.id.stl_rv_data_columns;
      RecyclerView stlRvDataColumns = ViewBindings.findChildViewById(rootView, id);
      if (stlRvDataColumns == null) {
        break missingId;
      }

      id = R.id.stl_tv_fixed_column;
      TextView stlTvFixedColumn = ViewBindings.findChildViewById(rootView, id);
      if (stlTvFixedColumn == null) {
        break missingId;
      }

      id = R.id.stl_vs_fixed_column;
      ViewStub stlVsFixedColumn = ViewBindings.findChildViewById(rootView, id);
      if (stlVsFixedColumn == null) {
        break missingId;
      }

      return new RowScrollingTableLayoutBinding((LinearLayout) rootView,
          stlLlFixedColumnContainer, stlRvDataColumns, stlTvFixedColumn, stlVsFixedColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
