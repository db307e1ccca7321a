/*
 * Binds a FrameLayout and a RecyclerView found under a given root. inflate adds the layout's views
 * to the parent and then binds that parent, so getRoot returns the parent rather than a newly
 * created view. bind checks both ids in order and throws with the name of the first one missing.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class ViewScrollingTableLayoutContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flStlFixedTableRow;

  @NonNull
  public final RecyclerView rvStlMainView;

  private ViewScrollingTableLayoutContainerBinding(@NonNull View rootView,
      @NonNull FrameLayout flStlFixedTableRow, @NonNull RecyclerView rvStlMainView) {
    this.rootView = rootView;
    this.flStlFixedTableRow = flStlFixedTableRow;
    this.rvStlMainView = rvStlMainView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollingTableLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected early, because the layout is added into parent and parent then
    // becomes the root that bind searches and stores.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_scrolling_table_layout_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewScrollingTableLayoutContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, the FrameLayout first and then the RecyclerView. If both are
    // absent, the message names only fl_stl_fixed_table_row, because that is the first one
    // checked.
    missingId: {
      id = R.id.fl_stl_fixed_table_row;
      FrameLayout flStlFixedTableRow = ViewBindings.findChildViewById(rootView, id);
      if (flStlFixedTableRow == null) {
        break missingId;
      }

      id = R.id.rv_stl_main_view;
      RecyclerView rvStlMainView = ViewBindings.findChildViewById(rootView, id);
      if (rvStlMainView == null) {
        break missingId;
      }

      return new ViewScrollingTableLayoutContainerBinding(rootView, flStlFixedTableRow,
          rvStlMainView);
    }
    // This is reached only through a break. At that point id is the missing view's id, which is
    // converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
