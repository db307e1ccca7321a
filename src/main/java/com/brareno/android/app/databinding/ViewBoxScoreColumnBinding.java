/*
 * Holds typed references to a header text and two row texts that the box score column layout puts
 * into a caller-supplied parent. inflate adds the layout's views under that parent and then passes
 * the parent to bind. As a result, the parent, not a newly created view, becomes the binding's
 * root.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ViewBoxScoreColumnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvColHeader;

  @NonNull
  public final TextView tvRow1;

  @NonNull
  public final TextView tvRow2;

  private ViewBoxScoreColumnBinding(@NonNull View rootView, @NonNull TextView tvColHeader,
      @NonNull TextView tvRow1, @NonNull TextView tvRow2) {
    this.rootView = rootView;
    this.tvColHeader = tvColHeader;
    this.tvRow1 = tvRow1;
    this.tvRow2 = tvRow2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxScoreColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the inflated views must go into the parent
    // and the parent is the only root this binding can have.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_box_score_column, parent);
    // Binds against parent, so the lookups search all of parent's children. If parent already
    // holds a view with one of these ids, the first match in child order is the one bound.
    return bind(parent);
  }

  @NonNull
  public static ViewBoxScoreColumnBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_col_header;
      TextView tvColHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvColHeader == null) {
        break missingId;
      }

      id = R.id.tv_row1;
      TextView tvRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow1 == null) {
        break missingId;
      }

      id = R.id.tv_row2;
      TextView tvRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow2 == null) {
        break missingId;
      }

      return new ViewBoxScoreColumnBinding(rootView, tvColHeader, tvRow1, tvRow2);
    }
    // This line is reached only through a break, and id still holds the last id tried. For
    // example, a missing tv_row1 gives a message ending in id/tv_row1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
