/*
 * Binds the row_crud_spinner layout, whose root is a single TextView with no children to look up;
 * getRoot returns that TextView.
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

public final class RowCrudSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RowCrudSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCrudSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCrudSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching, when asked, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_crud_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCrudSpinnerBinding bind(@NonNull View rootView) {
    // The null check runs before the cast; a non-null root that is not a TextView throws
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowCrudSpinnerBinding((TextView) rootView);
  }
}
