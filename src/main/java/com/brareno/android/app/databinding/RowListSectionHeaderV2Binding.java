/*
 * Binds row_list_section_header_v2, a FrameLayout holding a header label and a header action text.
 * Each inflate overload creates the row and then calls bind. bind looks up both TextViews by id in
 * order and builds the binding only when both exist and the root is a FrameLayout. Any failure
 * ends in an exception rather than a partial binding, so callers never get a binding with a
 * missing field.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowListSectionHeaderV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderAction;

  private RowListSectionHeaderV2Binding(@NonNull FrameLayout rootView, @NonNull TextView tvHeader,
      @NonNull TextView tvHeaderAction) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvHeaderAction = tvHeaderAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListSectionHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListSectionHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; the returned view is always the
    // FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.row_list_section_header_v2, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListSectionHeaderV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Both ids come from com.brareno.android.R. tvHeader is checked first, so it is the one
    // named when both are absent.
    missingId: {
      id = com.brareno.android.R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvHeaderAction;
      TextView tvHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAction == null) {
        break missingId;
      }

      // A root element other than FrameLayout throws ClassCastException here, even though both ids
      // were found.
      return new RowListSectionHeaderV2Binding((FrameLayout) rootView, tvHeader, tvHeaderAction);
    }
    // Only a break reaches this line, so the message names the first id in lookup order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
