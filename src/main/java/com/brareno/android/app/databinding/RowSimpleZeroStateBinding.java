/*
 * Wraps the row_simple_zero_state layout, whose root is a LinearLayout holding an ImageView and a
 * TextView, and exposes those views as final fields. Both inflate overloads end in bind. bind
 * looks up each required child by id and then either builds the binding or throws, naming the
 * first id it could not find. The child ids come from com.brareno.android.R, while the layout id
 * comes from the app's R.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowSimpleZeroStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZeroStateIcon;

  /**
   * Holds the same LinearLayout object as the root, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout llNotificationsZeroState;

  @NonNull
  public final TextView tvZeroStateText;

  private RowSimpleZeroStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivZeroStateIcon, @NonNull LinearLayout llNotificationsZeroState,
      @NonNull TextView tvZeroStateText) {
    this.rootView = rootView;
    this.ivZeroStateIcon = ivZeroStateIcon;
    this.llNotificationsZeroState = llNotificationsZeroState;
    this.tvZeroStateText = tvZeroStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSimpleZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSimpleZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view,
    // which is done separately below; attachToParent true with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_simple_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSimpleZeroStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.brareno.android.R.id.ivZeroStateIcon;
      ImageView ivZeroStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivZeroStateIcon == null) {
        break missingId;
      }

      // This field is the root itself, so no lookup can fail here; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llNotificationsZeroState = (LinearLayout) rootView;

      id = com.brareno.android.R.id.tvZeroStateText;
      TextView tvZeroStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroStateText == null) {
        break missingId;
      }

      return new RowSimpleZeroStateBinding((LinearLayout) rootView, ivZeroStateIcon,
          llNotificationsZeroState, tvZeroStateText);
    }
    // For example, if the icon is found but the text view is missing, id still holds
    // tvZeroStateText here, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
