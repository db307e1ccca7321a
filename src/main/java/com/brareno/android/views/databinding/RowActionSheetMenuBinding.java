/*
 * Binds one action sheet menu row, a RelativeLayout root holding a single TextView. Callers
 * inflate a row, either detached or attached to a given parent. bind then resolves the text view
 * by id, throwing with the resource name if it is absent.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class RowActionSheetMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvListviewrowLine1;

  private RowActionSheetMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvListviewrowLine1) {
    this.rootView = rootView;
    this.tvListviewrowLine1 = tvListviewrowLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActionSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActionSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that parent only supplies layout params, and it is added
    // afterwards only if asked; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.row_action_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActionSheetMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_listviewrow_line1;
      TextView tvListviewrowLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvListviewrowLine1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RowActionSheetMenuBinding((RelativeLayout) rootView, tvListviewrowLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
