/*
 * Binds the row_account_email layout, whose root is itself the only bound view: a single TextView
 * exposed both through getRoot and through tvSecondaryEmail.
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

public final class RowAccountEmailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, so a change made through either reference is
   * made to the same view.
   */
  @NonNull
  public final TextView tvSecondaryEmail;

  private RowAccountEmailBinding(@NonNull TextView rootView, @NonNull TextView tvSecondaryEmail) {
    this.rootView = rootView;
    this.tvSecondaryEmail = tvSecondaryEmail;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_account_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountEmailBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root. A root that is not a TextView
    // fails instead with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSecondaryEmail = (TextView) rootView;

    return new RowAccountEmailBinding((TextView) rootView, tvSecondaryEmail);
  }
}
